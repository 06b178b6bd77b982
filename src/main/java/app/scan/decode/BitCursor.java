package app.scan.decode;

/** Read position and current mode (numeric, alphanumeric or ISO/IEC 646 symbol) of a BitStreamDecoder. */
final class BitCursor {
    private static final int NUMERIC = 0, ALPHANUMERIC = 1, SYMBOL = 2;
    private int position;
    private int mode = NUMERIC;

    int getPosition() { return position; }
    void setPosition(int position) { this.position = position; }
    void incrementPosition(int delta) { position += delta; }
    boolean isAlphanumeric() { return mode == ALPHANUMERIC; }
    boolean isSymbol() { return mode == SYMBOL; }
    void setNumeric() { mode = NUMERIC; }
    void setAlphanumeric() { mode = ALPHANUMERIC; }
    void setSymbol() { mode = SYMBOL; }
}
