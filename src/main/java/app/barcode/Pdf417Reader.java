/*
 * Finds PDF417 symbols in a binary image with ZXing's Detector and decodes each one with
 * PDF417ScanningDecoder. Each decoded symbol becomes a ZXing Result holding the text, the raw
 * bytes and the corner points. decodeAll does the work: one detection pass yields a shared bit
 * matrix plus one eight-point array per symbol. Each array's codeword-area corners and its
 * estimated column widths feed the decoder. The width helpers pair outer and inner corners to
 * bound the module column width. copyOf turns the decoder's metadata into this package's
 * Pdf417ResultMetadata before it is attached, and the class keeps no per-call state.
 */
package app.barcode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;

public final class Pdf417Reader implements Reader {

    /**
     * Zero-length template for List.toArray, which then allocates a new array of the list's size;
     * sharing it is harmless because an empty array has no elements to change.
     */
    public static final Result[] EMPTY_RESULTS = new Result[0];

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        return decode(image, null);
    }

    /**
     * @param hints 可选的 {@link DecodeHintType} 映射用于决定如何查找和解码条形码
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException, ChecksumException {
        // Passes false as the detector flag, then keeps only the first decoded symbol; an empty
        // array and a null first entry both end in NotFoundException.
        Result[] result = decodeAll(image, hints, false);
        if (result.length != 0 && result[0] != null) {
            return result[0];
        }

        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * 尝试查找并解码图像中的所有条形码
     *
     * @param image 要解码的图像
     * @param hints 可选的 {@link DecodeHintType} 映射用于决定如何查找和解码条形码
     * @return {@link Result} 编码 {@link BarcodeFormat#PDF_417} 或空数组
     * @throws NotFoundException 当找不到任何代码时
     * @throws FormatException 找到了 PDF_417 代码，但解码失败
     * @throws ChecksumException 抛出找到了一段代码，但不能被解码
     */
    public static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType,?> hints, boolean isTryDecode)
            throws NotFoundException, FormatException, ChecksumException {
        List<Result> results = new ArrayList<>();
        PDF417DetectorResult detectorResult;

        // 检测
        detectorResult = Detector.detect(image, hints, isTryDecode);

        // Each points array follows ZXing's detector layout, where indexes 0 to 3 are the outer
        // corners and 4 to 7 the corners of the codeword area, so 4 through 7 are the bounds
        // handed to the scanning decoder.
        for (ResultPoint[] points : detectorResult.getPoints()) {
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7],
                    minColumnWidth(points), maxColumnWidth(points));
            Result result = new Result(decoderResult.getText(),
                    decoderResult.getRawBytes(),
                    points,
                    BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            // getOther is cast to ZXing's PDF417ResultMetadata; when it is null no
            // PDF417_EXTRA_METADATA entry is added to the result.
            Pdf417ResultMetadata pdf417ResultMetadata = copyOf((PDF417ResultMetadata) decoderResult.getOther());
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }
        return results.toArray(EMPTY_RESULTS);
    }

    public static int maxColumnWidth(ResultPoint[] points) {
        int w1 = columnDistance(points[0], points[4]);
        // Points 6 and 2 span the stop pattern, which is 18 modules wide against 17 for the start
        // pattern and for each codeword, so the distance is scaled by 17/18 with integer division:
        // a 36-pixel stop gives 34, and a 35-pixel one gives 595/18 = 33.
        int w2 = columnDistance(points[6], points[2]) * 17 / 18;
        int w3 = columnDistance(points[1], points[5]);
        int w4 = columnDistance(points[7], points[3]) * 17 / 18;

        // Taking the largest of the four estimates gives an upper bound; a missing corner
        // contributes 0 and so never wins unless all four are missing.
        return Math.max(Math.max(w1, w2), Math.max(w3, w4));
    }

    public static int columnDistance(ResultPoint p1, ResultPoint p2) {
        // The float distance is truncated toward zero by the int cast, so 12.7 pixels becomes 12.
        return (p1 == null || p2 == null) ? 0 : (int)Math.abs(p1.getX() - p2.getX());
    }

    public static int minColumnWidth(ResultPoint[] points) {
        int w1 = columnDistanceOrMax(points[0], points[4]);
        int w2 = columnDistanceOrMax(points[6], points[2]) * 17 / 18;
        int w3 = columnDistanceOrMax(points[1], points[5]);
        int w4 = columnDistanceOrMax(points[7], points[3]) * 17 / 18;

        // Smallest of the two start estimates and the two scaled stop estimates, a lower bound
        // that pairs with maxColumnWidth's upper bound.
        return Math.min(Math.min(w1, w2), Math.min(w3, w4));
    }

    public static int columnDistanceOrMax(ResultPoint p1, ResultPoint p2) {
        // Returns Integer.MAX_VALUE when either point is null so that, unlike columnDistance, a
        // missing pair does not pull a minimum down to 0.
        return (p1 == null || p2 == null) ? Integer.MAX_VALUE : (int)Math.abs(p1.getX() - p2.getX());
    }

    /**
     * ZXing's decoder sets its own PDF417ResultMetadata; the caller gets it as this app's class.
     */
    private static Pdf417ResultMetadata copyOf(PDF417ResultMetadata m) {
        if (m == null) {
            return null;
        }
        // Copies each of the eleven fields the decoder exposes through this class's setters.
        Pdf417ResultMetadata r = new Pdf417ResultMetadata();
        r.setSegmentIndex(m.getSegmentIndex());
        r.setFileId(m.getFileId());
        r.setLastSegment(m.isLastSegment());
        r.setSegmentCount(m.getSegmentCount());
        r.setSender(m.getSender());
        r.setAddressee(m.getAddressee());
        r.setFileName(m.getFileName());
        r.setFileSize(m.getFileSize());
        r.setChecksum(m.getChecksum());
        r.setTimestamp(m.getTimestamp());
        r.setOptionalData(m.getOptionalData());
        return r;
    }

    /**
     * The reader has no instance fields, so there is nothing to clear between decodes.
     */
    @Override
    public void reset() {
        // doesn't matter
    }

}
