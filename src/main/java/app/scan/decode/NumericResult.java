/*
 * Holds one decoded pair of digits and the bit position after them, where either member may be the
 * FNC1 value 10 instead of a digit.
 */
package app.scan.decode;

import com.google.zxing.FormatException;

/** A decoded digit pair; the value 10 stands for FNC1. */
final class NumericResult {
    private static final int FNC1 = 10;
    private final int newPosition;
    private final int firstDigit;
    private final int secondDigit;

    NumericResult(int newPosition, int firstDigit, int secondDigit) throws FormatException {
        // Both values must lie in 0 to 10; anything else throws FormatException, so the getters
        // only return values in that range.
        if (firstDigit < 0 || firstDigit > FNC1 || secondDigit < 0 || secondDigit > FNC1) {
            throw FormatException.getFormatInstance();
        }
        this.newPosition = newPosition;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
    }

    int getNewPosition() { return newPosition; }
    int getFirstDigit() { return firstDigit; }
    int getSecondDigit() { return secondDigit; }
    boolean isFirstTerminator() { return firstDigit == FNC1; }
    boolean isSecondTerminator() { return secondDigit == FNC1; }
}
