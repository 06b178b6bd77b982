package app.scan.decode;

/** A decoded character; '$' is the FNC1 marker that ends a segment. */
final class CharResult {
    private final int newPosition;
    private final char value;

    CharResult(int newPosition, char value) {
        this.newPosition = newPosition;
        this.value = value;
    }

    int getNewPosition() { return newPosition; }
    char getValue() { return value; }
    boolean isTerminator() { return value == '$'; }
}
