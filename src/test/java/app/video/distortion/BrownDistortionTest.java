/*
 * Checks BrownDistortion with coefficients 0.1 and 0.01: the point (1, 1) moves to (1.24, 1.24),
 * and undistortPoint brings distorted points back within 1e-4.
 */
package app.video.distortion;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class BrownDistortionTest {

    @Test
    public void distortsAsTheWorkedExampleAndUndistortsBack() {
        BrownDistortion lens = new BrownDistortion(new float[]{0.1f, 0.01f}, 7);
        float[] distorted = lens.distortPoint(1f, 1f);
        // For (1, 1), r² is 2, so the factor is 1 + 0.1·2 + 0.01·4 = 1.24.
        assertArrayEquals(new float[]{1.24f, 1.24f}, distorted, 1e-5f);
        assertArrayEquals(new float[]{1f, 1f}, lens.undistortPoint(distorted[0], distorted[1]), 1e-4f);
        float[] p = lens.distortPoint(-0.3f, 0.8f);
        assertArrayEquals(new float[]{-0.3f, 0.8f}, lens.undistortPoint(p[0], p[1]), 1e-4f);
    }
}
