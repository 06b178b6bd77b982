package app.scan.decode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitArray;

import org.junit.Test;

public class BitStreamDecoderTest {

    @Test
    public void decodesNumericAlphanumericAndIso646Fields() throws Exception {
        BitArray bits = new BitArray();
        // numeric: (01) and (3103) are fixed-length, (10) is variable; pairs are 8 + 11 * first + second
        String digits = "0109501101020917" + "3103000750" + "10";
        for (int i = 0; i < digits.length(); i += 2) {
            bits.appendBits(8 + 11 * (digits.charAt(i) - '0') + (digits.charAt(i + 1) - '0'), 7);
        }
        bits.appendBits(0, 4); // latch to alphanumeric: 'A' = 32 and '-' = 60 in 6 bits, digits 5.. in 5 bits
        bits.appendBits(32, 6);
        bits.appendBits(33, 6);
        bits.appendBits(60, 6);
        bits.appendBits(5 + 1, 5);
        bits.appendBits(5 + 2, 5);
        bits.appendBits(15, 5); // FNC1 ends the variable-length field
        bits.appendBits(5 + 2, 5);
        bits.appendBits(5 + 1, 5);
        bits.appendBits(4, 5); // latch to ISO/IEC 646: 'a'.. = 90.. in 7 bits, '!' = 232 in 8 bits
        for (char c : "xyz".toCharArray()) {
            bits.appendBits(c - 7, 7);
        }
        bits.appendBits(232, 8);
        assertEquals("(01)09501101020917(3103)000750(10)AB-12(21)xyz!",
                new BitStreamDecoder(bits).decode(new StringBuilder(), 0));
    }
}
