package app.scan.decode;

/** Text decoded up to a position, with an optional digit left over from a numeric pair. */
final class DecodedText {
    private final int newPosition;
    private final String text;
    private final int remainingValue;

    DecodedText(int newPosition, String text) { this(newPosition, text, -1); }

    DecodedText(int newPosition, String text, int remainingValue) {
        this.newPosition = newPosition;
        this.text = text;
        this.remainingValue = remainingValue;
    }

    int getNewPosition() { return newPosition; }
    String getText() { return text; }
    boolean isRemaining() { return remainingValue >= 0; }
    int getRemainingValue() { return remainingValue; }
}
