package app.barcode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import n5.j_2;

import w4.d_2;
import w4.e_2;
import w4.f_2;
import w4.i_2;
import w4.k_2;
import w4.m_2;
import w4.n_2;
import w4.o_2;

/**
 * Stateless PDF417 reader: every call runs detection and decoding from scratch.
 */
public final class Pdf417Reader implements k_2 {

    public static final m_2[] EMPTY_RESULTS = new m_2[0];

    /**
     * @param hints 可选的 {@link e_2} 映射用于决定如何查找和解码条形码
     */
    @Override
    public m_2 a(w4.c_2 image, Map<e_2,?> hints) throws i_2, f_2, d_2 {
        // Returns only the first barcode; any others found are dropped.
        m_2[] result = decodeAll(image, hints, false);
        // An empty array or a null first entry both end in the not-found exception.
        if (result.length != 0 && result[0] != null) {
            return result[0];
        }

        throw i_2.getNotFoundInstance();
    }

    /**
     * 尝试查找并解码图像中的所有条形码
     *
     * @param image 要解码的图像
     * @param hints 可选的 {@link e_2} 映射用于决定如何查找和解码条形码
     * @return {@link m_2} 编码 {@link w4.a_2#PDF_417} 或空数组
     * @throws i_2 当找不到任何代码时
     * @throws f_2 找到了 PDF_417 代码，但解码失败
     * @throws d_2 抛出找到了一段代码，但不能被解码
     */
    public static m_2[] decodeAll(w4.c_2 image, Map<e_2,?> hints, boolean isTryDecode)
            throws i_2, f_2, d_2 {
        // Detection or decode exceptions propagate, so one bad symbol discards results already
        // decoded.
        List<m_2> results = new ArrayList<>();
        p5.b_2 detectorResult;

        // 检测
        detectorResult = p5.a_2.c(image, hints, isTryDecode);

        for (o_2[] points : detectorResult.b()) {
            // Each point set must have at least eight entries; indices 4 to 7 go to the decoder.
            a5.e_2 decoderResult = j_2.i(detectorResult.a(), points[4], points[5], points[6], points[7],
                    minColumnWidth(points), maxColumnWidth(points));
            m_2 result = new m_2(decoderResult.h(),
                    decoderResult.e(),
                    points,
                    w4.a_2.PDF_417);
            result.h(n_2.ERROR_CORRECTION_LEVEL, decoderResult.b());
            Pdf417ResultMetadata pdf417ResultMetadata = (Pdf417ResultMetadata) decoderResult.d();
            if (pdf417ResultMetadata != null) {
                result.h(n_2.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }
        // The zero-length array makes toArray size a new one; an empty list returns EMPTY_RESULTS
        // itself.
        return results.toArray(EMPTY_RESULTS);
    }

    /**
     * Largest of four point-pair distances; pairs 6-2 and 7-3 are scaled by 17/18.
     */
    public static int maxColumnWidth(o_2[] points) {
        int with1 = columnDistance(points[0], points[4]);
        // Multiplies before dividing, e.g. a distance of 36 gives 612 / 18 = 34.
        int with2 = columnDistance(points[6], points[2]) * 17 / 18;
        int with3 = columnDistance(points[1], points[5]);
        int with4 = columnDistance(points[7], points[3]) * 17 / 18;

        return Math.max(Math.max(with1, with2), Math.max(with3, with4));
    }

    public static int columnDistance(o_2 p1, o_2 p2) {
        // A missing point counts as 0, so that pair cannot raise the maximum.
        int columnDistance = (p1 == null || p2 == null) ? 0 : (int)Math.abs(p1.c() - p2.c());
        return columnDistance;
    }

    /**
     * Smallest of the same four pair distances, with the same 17/18 scaling on two pairs.
     */
    public static int minColumnWidth(o_2[] points) {
        int w1 = columnDistanceOrMax(points[0], points[4]);
        // Integer division truncates, e.g. 20 gives 340 / 18 = 18.
        int w2 = columnDistanceOrMax(points[6], points[2]) * 17 / 18;
        int w3 = columnDistanceOrMax(points[1], points[5]);
        int w4 = columnDistanceOrMax(points[7], points[3]) * 17 / 18;

        return Math.min(Math.min(w1, w2), Math.min(w3, w4));
    }

    /**
     * A missing point gives Integer.MAX_VALUE here rather than the 0 used by columnDistance.
     */
    public static int columnDistanceOrMax(o_2 p1, o_2 p2) {
        return (p1 == null || p2 == null) ? Integer.MAX_VALUE : (int)Math.abs(p1.c() - p2.c());
    }

    /**
     * The reader holds no fields, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // doesn't matter
    }

}
