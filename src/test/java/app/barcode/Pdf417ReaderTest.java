/*
 * Tests the app's Pdf417Reader against symbols made with ZXing. One test round-trips plain text
 * through ZXing's PDF417Writer. The other builds a Macro PDF417 symbol from raw codewords through
 * ZXing's encoder internals, then checks that the reader returns both the text and the macro
 * fields in its result metadata. Both tests first turn the BitMatrix into a binarised bitmap.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.pdf417.encoder.BarcodeMatrix;
import com.google.zxing.pdf417.encoder.PDF417;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.junit.Test;

public class Pdf417ReaderTest {

    @Test
    public void decodesTextWrittenByZxing() throws Exception {
        // 400 by 200 is the requested symbol size in pixels.
        BitMatrix symbol = new PDF417Writer().encode("Episode 12, season 3", BarcodeFormat.PDF_417, 400, 200);
        Result result = new Pdf417Reader().decode(bitmap(symbol));
        assertEquals("Episode 12, season 3", result.getText());
        assertEquals(BarcodeFormat.PDF_417, result.getBarcodeFormat());
    }

    /** ZXing's writer makes no Macro PDF417, so its low-level encoder renders the codewords. */
    @Test
    public void macroMetadataReachesCaller() throws Exception {
        // "HI" in text compaction, macro block: segment index 1, file id 017 042, last segment
        Result result = new Pdf417Reader().decode(bitmap(render(218, 928, 111, 101, 17, 42, 922)));
        assertEquals("HI", result.getText());
        Pdf417ResultMetadata meta =
                (Pdf417ResultMetadata) result.getResultMetadata().get(ResultMetadataType.PDF417_EXTRA_METADATA);
        assertEquals(1, meta.segmentIndex);
        assertEquals("017042", meta.fileId);
        assertTrue(meta.isLastSegment());
    }

    /** 4 columns, error correction level 2 (8 codewords); data plus length must fill whole rows. */
    private static BitMatrix render(int... data) throws Exception {
        // For the seven codewords passed here, rows = (7 + 1 + 8) / 4 = 4, a full 4 by 4 grid of
        // 16 codewords; any other count must keep data plus 9 a multiple of 4.
        int cols = 4, level = 2, rows = (data.length + 1 + 8) / cols;
        // The first codeword is the length: itself plus the data, 8 here, not counting error
        // correction.
        StringBuilder cw = new StringBuilder().append((char) (data.length + 1));
        for (int d : data) {
            cw.append((char) d);
        }
        // These encoder members are not public, so setAccessible is needed before the test can
        // call them.
        Method ec = Class.forName("com.google.zxing.pdf417.encoder.PDF417ErrorCorrection")
                .getDeclaredMethod("generateErrorCorrection", CharSequence.class, int.class);
        ec.setAccessible(true);
        Constructor<BarcodeMatrix> newMatrix = BarcodeMatrix.class.getDeclaredConstructor(int.class, int.class);
        newMatrix.setAccessible(true);
        BarcodeMatrix matrix = newMatrix.newInstance(rows, cols);
        Method low = PDF417.class.getDeclaredMethod("encodeLowLevel",
                CharSequence.class, int.class, int.class, int.class, BarcodeMatrix.class);
        low.setAccessible(true);
        // The low-level encoder receives the data codewords followed by the error-correction
        // codewords produced for the same level.
        low.invoke(new PDF417(), cw.toString() + ec.invoke(null, cw, level), cols, rows, level, matrix);
        // Each module is scaled 2 pixels wide and 8 pixels tall.
        byte[][] cells = matrix.getScaledMatrix(2, 8);
        // A 20-pixel white border on every side gives the reader a quiet zone around the symbol.
        BitMatrix image = new BitMatrix(cells[0].length + 40, cells.length + 40);
        for (int y = 0; y < cells.length; y++) {
            for (int x = 0; x < cells[y].length; x++) {
                if (cells[y][x] == 1) { // bottom row first, as ZXing's writer lays it out
                    image.set(x + 20, image.getHeight() - 21 - y);
                }
            }
        }
        return image;
    }

    private static BinaryBitmap bitmap(BitMatrix m) {
        int w = m.getWidth(), h = m.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Set bits become opaque black pixels and clear bits opaque white.
                pixels[y * w + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // HybridBinarizer turns the luminance back into black and white before decoding.
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }
}
