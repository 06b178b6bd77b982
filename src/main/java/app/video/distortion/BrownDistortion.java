package app.video.distortion;

import logging.LogUtil;

import java.util.Arrays;

/**
 * Radial lens distortion model: a point is scaled by 1 plus a polynomial in its squared radius.
 */
public class BrownDistortion {
    public float[] coefficients;
    public int logId;

    public BrownDistortion(float[] radialDistortionCoefficients, int loggerId) {
        logId = loggerId;
        // Copied so that later changes to the caller's array do not alter this model. A null array
        // throws here.
        this.coefficients = Arrays.copyOf(radialDistortionCoefficients, radialDistortionCoefficients.length);
        LogUtil.log(logId, "TR_BrownDistortion", "new BrownDistortion:" + Arrays.toString(coefficients));
    }

    /**
     * Example: coefficients {0.1, 0.01} and point (1, 1) give r² = 2, scale 1 + 0.2 + 0.04 = 1.24,
     * and result (1.24, 1.24).
     */
    public float[] distortPoint(float x, float y) {
        float sr2 = x * x + y * y;
        float scale = this.radialScale(sr2);
        return new float[]{x * scale, y * scale};
    }

    /**
     * Get 2d point coordinates in image space after discarding radial image distortion
     * @param x float x position in distorted image space
     * @param y float y position in distorted image space
     * @return 2d float point coordinates in undistorted image space
     */
    public float[] undistortPoint(float x, float y) {
        float initial;
        float root;
        float radp = (float) Math.sqrt(x * x + y * y);

        // A zero radius maps to itself; it would otherwise make root / radp divide by zero.
        if (Math.abs((radp - 0.0f)) < Math.ulp(0.0f)) {
            return new float[]{x, y};
        }
        // The secant method solves r * radialScale(r²) = radp for r, starting from radp/2 and
        // radp/3.
        initial = radp / 2.0f;
        root = radp / 3.0f;
        float initialResidual = radp - this.radialScale(initial * initial) * initial;
        // secant iterations until two successive roots converge
        while (Math.abs((root - initial)) > 1.0E-4f) {
            float rootResidual = radp - this.radialScale(root * root) * root;
            float nextRoot = root - (root - initial) / (rootResidual - initialResidual) * rootResidual;
            initial = root;
            root = nextRoot;
            initialResidual = rootResidual;
        }
        // Scaling both coordinates by root / radp keeps the point's direction from the centre.
        float scalar = root / radp;
        return new float[]{x * scalar, y * scalar};
    }

     /**
     *                      [a5 * (r^2)^5] + [a4 * (r^2)^4] + [a3 * r^6] + [a2 * r^4] + [a1 * r^2] + a0 (ie, a0 = 1.0)
     */
    public final float radialScale(float radiusSquared) {
        // Coefficient i multiplies radiusSquared raised to i + 1. With no coefficients the scale
        // stays 1 and points are unchanged.
        float scale = 1.0f;
        float sr2n = 1.0f;
        for (Float param : coefficients) {
            sr2n *= radiusSquared;
            scale += param * sr2n;
        }
        return scale;
    }
}
