/*
 * Decodes a ZXing BitArray into text by moving a shared bit cursor through three modes: numeric
 * digit pairs, alphanumeric characters and symbol characters. decode loops over segments, and each
 * decodeSegment call runs decodeMode from a start position. decodeMode keeps dispatching to the
 * segment decoder for the cursor's current mode until a segment finishes or no bits are consumed.
 * A segment decoder changes mode only after its read loop stops, when padding or a latch pattern
 * follows. Each segment's text passes through CharsetHelper.parse before it is appended to the
 * caller's buffer, and a remaining value carries into the next segment as its prefix.
 */
package app.scan.decode;

import com.google.zxing.common.BitArray;

import com.google.zxing.NotFoundException;

import com.google.zxing.FormatException;

public final class BitStreamDecoder {

    public final BitArray bits;
    public final BitCursor cursor = new BitCursor();
    /**
     * Reused across segments and cleared at the start of each decodeSegment, so a segment's text
     * must be taken with toString before the next segment begins.
     */
    public final StringBuilder result = new StringBuilder();

    public BitStreamDecoder(BitArray bits) {
        this.bits = bits;
    }

    /**
     * initialBits doubles as the running start position. The loop ends once a segment finishes
     * where it began. That last segment consumed no bits, so its text is at most the carried
     * prefix, and it is still appended before the break.
     */
    public String decode(StringBuilder resultTrailer, int initialBits)
            throws NotFoundException, FormatException {

        String resultPrefix = null;
        while (true) {
            DecodedText segment = decodeSegment(initialBits, resultPrefix);
            String decoded = CharsetHelper.parse(segment.getText());
            if (decoded != null) {
                resultTrailer.append(decoded);
            }
            resultPrefix = segment.isRemaining() ? String.valueOf(segment.getRemainingValue()) : null;
            if (initialBits == segment.getNewPosition()) {
                break;
            }
            initialBits = segment.getNewPosition();
        }
        return resultTrailer.toString();
    }

    /**
     * Only the cursor position is reset here; the mode left by the previous segment stays in
     * effect. A remaining value from the last decoded text is passed on so that decode can turn it
     * into the next prefix.
     */
    public DecodedText decodeSegment(int initialBits, String resultPrefix)
            throws FormatException {
        result.setLength(0);
        if (resultPrefix != null) {
            result.append(resultPrefix);
        }
        cursor.setPosition(initialBits);
        DecodedText lastDecodedText = decodeMode();
        if (lastDecodedText != null && lastDecodedText.isRemaining()) {
            return new DecodedText(
                cursor.getPosition(),
                result.toString(),
                lastDecodedText.getRemainingValue());
        }
        return new DecodedText(cursor.getPosition(), result.toString());
    }

    /**
     * Reads digit pairs while canReadNumeric allows. If NumericResult reports the first digit as a
     * terminator, the segment ends and keeps the second digit as its remaining value, unless that
     * digit is a terminator too. A terminator in the second digit ends the segment after the first
     * digit is appended. If the loop runs out without a terminator and the latch of zero bits
     * follows, the cursor switches to alphanumeric and skips four bits.
     */
    public final SegmentResult decodeNumericSegment() throws FormatException {
        while (canReadNumeric(cursor.getPosition())) {
            NumericResult numericResult = readNumericPair(cursor.getPosition());
            cursor.setPosition(numericResult.getNewPosition());
            if (numericResult.isFirstTerminator()) {
                return new SegmentResult(
                    numericResult.isSecondTerminator()
                        ? new DecodedText(cursor.getPosition(), result.toString())
                        : new DecodedText(cursor.getPosition(), result.toString(), numericResult.getSecondDigit()),
                    true);
            }
            result.append(numericResult.getFirstDigit());
            if (numericResult.isSecondTerminator()) {
                return new SegmentResult(
                    new DecodedText(cursor.getPosition(), result.toString()),
                    true);
            }
            result.append(numericResult.getSecondDigit());
        }
        if (isLatchToNumeric(cursor.getPosition())) {
            cursor.setAlphanumeric();
            cursor.incrementPosition(4);
        }
        return new SegmentResult(false);
    }

    /**
     * After the characters run out, three zero bits switch the cursor to numeric, and the 00100
     * latch switches it to symbol mode. With neither, the mode and position stay as the loop left
     * them, and decodeMode stops.
     */
    public final SegmentResult decodeAlphanumericSegment() {
        while (canReadAlphanumeric(cursor.getPosition())) {
            CharResult charResult = readAlphanumericChar(cursor.getPosition());
            cursor.setPosition(charResult.getNewPosition());
            if (charResult.isTerminator()) {
                return new SegmentResult(
                    new DecodedText(cursor.getPosition(), result.toString()),
                    true);
            }
            result.append(charResult.getValue());
        }
        if (isPadding(cursor.getPosition())) {
            cursor.incrementPosition(3);
            cursor.setNumeric();
        } else if (isLatchToByte(cursor.getPosition())) {
            // A truncated latch at the end would move the cursor past bits.getSize(), so the position is
            // clamped there.
            if (cursor.getPosition() + 5 < bits.getSize()) {
                cursor.incrementPosition(5);
            } else {
                cursor.setPosition(bits.getSize());
            }
            cursor.setSymbol();
        }
        return new SegmentResult(false);
    }

    /**
     * A pass that finishes a segment ends the loop. A pass that neither finishes nor moves the
     * cursor also ends it, which happens when the current mode can read nothing more. A pass that
     * moves without finishing, for example across a latch, starts another pass in the new mode.
     */
    public final DecodedText decodeMode() throws FormatException {
        boolean endOfSegment;
        SegmentResult segmentResult;
        int oldPosition;
        do {
            oldPosition = cursor.getPosition();
            if (cursor.isAlphanumeric()) {
                segmentResult = decodeAlphanumericSegment();
                endOfSegment = segmentResult.isFinished();
            } else if (cursor.isSymbol()) {
                segmentResult = decodeSymbolSegment();
                endOfSegment = segmentResult.isFinished();
            } else {
                segmentResult = decodeNumericSegment();
                endOfSegment = segmentResult.isFinished();
            }
            boolean modeChange = oldPosition != cursor.getPosition();
            if (!modeChange && !endOfSegment) {
                break;
            }
        } while (!endOfSegment);
        return segmentResult.getDecodedText();
    }

    /**
     * Tries 5-bit, then 7-bit, then 8-bit codes. A 5-bit 15 gives '$', and 5..14 give '0'..'9' (7
     * gives 7 + 48 - 5 = 50, '2'). A 7-bit 64..89 adds 1 for 'A'..'Z' (64 gives 'A'), and 90..115
     * adds 7 for 'a'..'z' (90 gives 97, 'a'). An 8-bit 232..252 uses the table below, and any
     * other value throws FormatException.
     */
    public final CharResult readSymbolChar(int pointer) throws FormatException {
        int tempBits = readBitsAt(pointer, 5);
        if (tempBits == 15) {
            return new CharResult(pointer + 5, '$');
        }
        if (tempBits >= 5 && tempBits < 15) {
            return new CharResult(pointer + 5, (char) (tempBits + 48 - 5));
        }
        tempBits = readBitsAt(pointer, 7);
        if (tempBits >= 64 && tempBits < 90) {
            return new CharResult(pointer + 7, (char) (tempBits + 1));
        }
        if (tempBits >= 90 && tempBits < 116) {
            return new CharResult(pointer + 7, (char) (tempBits + 7));
        }
        tempBits = readBitsAt(pointer, 8);
        char c;
        switch (tempBits) {
            case 232: c = '!'; break;
            case 233: c = '"'; break;
            case 234: c = '%'; break;
            case 235: c = '&'; break;
            case 236: c = '\''; break;
            case 237: c = '('; break;
            case 238: c = ')'; break;
            case 239: c = '*'; break;
            case 240: c = '+'; break;
            case 241: c = ','; break;
            case 242: c = '-'; break;
            case 243: c = '.'; break;
            case 244: c = '/'; break;
            case 245: c = ':'; break;
            case 246: c = ';'; break;
            case 247: c = '<'; break;
            case 248: c = '='; break;
            case 249: c = '>'; break;
            case 250: c = '?'; break;
            case 251: c = '_'; break;
            case 252: c = ' '; break;
            default: throw FormatException.getFormatInstance();
        }
        return new CharResult(pointer + 8, c);
    }

    /**
     * Same structure as decodeAlphanumericSegment, except that the 00100 latch here switches back
     * to alphanumeric. Three zero bits still switch to numeric.
     */
    public final SegmentResult decodeSymbolSegment() throws FormatException {
        while (canReadSymbol(cursor.getPosition())) {
            CharResult charResult = readSymbolChar(cursor.getPosition());
            cursor.setPosition(charResult.getNewPosition());
            if (charResult.isTerminator()) {
                return new SegmentResult(
                        new DecodedText(cursor.getPosition(), result.toString()),
                        true);
            }
            result.append(charResult.getValue());
        }
        if (isPadding(cursor.getPosition())) {
            cursor.incrementPosition(3);
            cursor.setNumeric();
        } else if (isLatchToByte(cursor.getPosition())) {
            if (cursor.getPosition() + 5 < bits.getSize()) {
                cursor.incrementPosition(5);
            } else {
                cursor.setPosition(bits.getSize());
            }
            cursor.setAlphanumeric();
        }
        return new SegmentResult(false);
    }

    /**
     * A full pair is 7 bits holding 8 + 11 * first + second. For example, raw 45 gives 37, which
     * yields digits 3 and 4. With fewer than 7 bits left, 4 bits give one digit plus 1, and 0
     * yields 10 for both digits. In either short case the cursor moves to bits.getSize().
     */
    public final NumericResult readNumericPair(int pointer) throws FormatException {
        int endBit = pointer + 7;
        if (endBit > bits.getSize()) {
            int lastDigit = readBitsAt(pointer, 4);
            if (lastDigit == 0) {
                return new NumericResult(bits.getSize(), 10, 10);
            }
            return new NumericResult(bits.getSize(), lastDigit - 1, 10);
        }
        int pairValue = readBitsAt(pointer, 7) - 8;
        return new NumericResult(
                endBit,
                pairValue / 11,
                pairValue % 11);
    }

    public int readBitsAt(int start, int numBits) {
        return readBits(bits, start, numBits);
    }

    // Reads numBits bits starting at start, most significant bit first
    public static int readBits(BitArray bits, int start, int numBits) {
        // Example: bits 1, 0, 1 with numBits 3 set the weights 4 and 1, which gives 5.
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            if (bits.get(start + i)) {
                value |= 1 << numBits - i - 1;
            }
        }
        return value;
    }

    /**
     * True only for three zero bits that all lie before bits.getSize().
     */
    public final boolean isPadding(int start) {
        int end = start + 3;
        if (end > bits.getSize()) {
            return false;
        }
        for (int i = start; i < end; i++) {
            if (bits.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks for 00100, but only over the bits before bits.getSize(). A tail shorter than three bits
     * therefore counts if it is all zero. At least one bit must remain.
     */
    public final boolean isLatchToByte(int start) {
        int end = start + 1;
        if (end > bits.getSize()) {
            return false;
        }
        // Bit 2 must be set and bits 0, 1, 3 and 4 clear. Because the loop stops at the end of the
        // array, a 3-bit tail must read 001 and a 4-bit tail must read 0010.
        for (int i = 0; i < 5; i++) {
            if (i + start >= bits.getSize()) {
                break;
            }
            // Latch pattern 00100
            if (i == 2) {
                if (!bits.get(start + 2)) {
                    return false;
                }
            } else if (bits.get(i + start)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the next bits, up to four, are all zero and at least one bit remains. A shorter
     * zero tail, such as two zero bits at the end, also counts.
     */
    public final boolean isLatchToNumeric(int start) {
        int end = start + 1;
        if (end > bits.getSize()) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if (i + start >= bits.getSize()) {
                break;
            }
            // Latch on up to four 0 bits
            if (bits.get(i + start)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A 6-bit value of 16..31 never reaches the second test, because its first five bits give
     * 8..15 and are already accepted by the first. In practice the 6-bit branch therefore accepts
     * 32..62, the range readAlphanumericChar decodes.
     */
    public final boolean canReadAlphanumeric(int pointer) {
        if (pointer + 5 > bits.getSize()) {
            return false;
        }
        int shortTest = readBitsAt(pointer, 5);
        if (shortTest >= 5 && shortTest < 16) {
            return true;
        }
        if (pointer + 6 > bits.getSize()) {
            return false;
        }
        int longTest = readBitsAt(pointer, 6);
        return longTest >= 16 && longTest < 63;
    }

    /**
     * The ranges match readSymbolChar: 5-bit 5..15, 7-bit 64..115 and 8-bit 232..252. Each longer
     * test runs only when enough bits remain for it.
     */
    public final boolean canReadSymbol(int pointer) {
        if (pointer + 5 > bits.getSize()) {
            return false;
        }
        int shortTest = readBitsAt(pointer, 5);
        if (shortTest >= 5 && shortTest < 16) {
            return true;
        }
        if (pointer + 7 > bits.getSize()) {
            return false;
        }
        int longTest = readBitsAt(pointer, 7);
        if (longTest >= 64 && longTest < 116) {
            return true;
        }
        if (pointer + 8 > bits.getSize()) {
            return false;
        }
        int rightShortTest = readBitsAt(pointer, 8);
        return rightShortTest >= 232 && rightShortTest < 253;
    }

    /**
     * With fewer than seven bits left, reading is allowed if at least four remain, which matches
     * the short case of readNumericPair. Otherwise the first four bits must not all be zero; four
     * zeros would give a 7-bit value below 8 and a negative pair value. Those zeros instead end
     * the loop, and decodeNumericSegment then tests them as its latch.
     */
    public final boolean canReadNumeric(int pointer) {
        if (pointer + 7 > bits.getSize()) {
            return (pointer + 4) <= bits.getSize();
        }
        for (int i = pointer; i < pointer + 3; ++i) {
            if (bits.get(i)) {
                return true;
            }
        }
        return bits.get(pointer + 3);
    }

    /**
     * The 5-bit codes match readSymbolChar. A 6-bit 32..57 adds 33 for 'A'..'Z' (32 gives 65,
     * 'A'), and 58..62 come from the table. Anything else throws IllegalStateException, not
     * FormatException.
     */
    public final CharResult readAlphanumericChar(int pointer) {
        int tempBits = readBitsAt(pointer, 5);
        if (tempBits == 15) {
            return new CharResult(pointer + 5, '$');
        }
        if (tempBits >= 5 && tempBits < 15) {
            return new CharResult(pointer + 5, (char) (tempBits + 48 - 5));
        }
        tempBits = readBitsAt(pointer, 6);
        if (tempBits >= 32 && tempBits < 58) {
            return new CharResult(pointer + 6, (char) (tempBits + 33));
        }
        char c;
        switch (tempBits) {
            case 58: c = '*'; break;
            case 59: c = ','; break;
            case 60: c = '-'; break;
            case 61: c = '.'; break;
            case 62: c = '/'; break;
            default: throw new IllegalStateException("Decoding invalid alphanumeric value: " + tempBits);
        }
        return new CharResult(pointer + 6, c);
    }
}
