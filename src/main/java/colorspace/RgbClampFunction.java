/*
 * Wraps the transfer functions held by an Rgb color space so that a value is clamped into the
 * range [rgb.e, rgb.f], either after the function runs (mode 0) or before it (any other mode).
 */
package colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbClampFunction implements DoubleFunction {
    public final Rgb rgb;
    public final int mode;

    public RgbClampFunction(Rgb rgb, int mode) {
        this.mode = mode;
        this.rgb = rgb;
    }

    @Override
    public final double e(double d) {
        switch (this.mode) {
            case 0:
                // coerceIn throws IllegalArgumentException if rgb.e is greater than rgb.f.
                return RangesKt.coerceIn(rgb.k.e(d), rgb.e, rgb.f);
            default:
                return rgb.n.e(RangesKt.coerceIn(d, rgb.e, rgb.f));
        }
    }
}
