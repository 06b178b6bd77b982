/*
 * Gives a view a ShapeDrawable background that paints a filled rounded rectangle with a blurred
 * shadow layer.
 */
package background;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.view.View;

/**
 * A rounded card background with a drop shadow.
 */
public final class ViewBackgroundHelper {
    public static void setShadowBackground(View view, int bgColor, int cornerPx, int shadowColor, int shadowRadiusPx, int offsetX, int offsetY) {
        ShapeDrawable drawable = new ShapeDrawable(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // Inset by the shadow radius on every side, so the blur stays inside the view's
                // bounds. For example, a 100x60 view with radius 8 draws from (8, 8) to (92, 52).
                RectF rect = new RectF(shadowRadiusPx, shadowRadiusPx, getWidth() - shadowRadiusPx, getHeight() - shadowRadiusPx);
                canvas.drawRoundRect(rect, cornerPx, cornerPx, paint);
            }
        });
        drawable.getPaint().setColor(bgColor);
        drawable.getPaint().setShadowLayer(shadowRadiusPx, offsetX, offsetY, shadowColor);
        // Software layering makes the paint's shadow layer render in software rather than rely on
        // hardware support for it.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }
}
