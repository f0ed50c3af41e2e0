package colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbClampFunction implements DoubleFunction {
    public final Rgb rgb;
    public final int mode;

    public RgbClampFunction(Rgb rgb, int i) {
        this.mode = i;
        this.rgb = rgb;
    }

    @Override
    public final double e(double d) {
        switch (this.mode) {
            // Mode 0 converts first and then clamps the output. Other modes clamp the input before
            // converting. Order matters at out-of-range values.
            case 0:
                Rgb rgb = this.rgb;
                double dE = rgb.k.e(d);
                // coerceIn throws IllegalArgumentException if rgb.e exceeds rgb.f.
                return RangesKt.coerceIn(dE, rgb.e, rgb.f);
            default:
                Rgb rgb2 = this.rgb;
                double clamped = RangesKt.coerceIn(d, rgb2.e, rgb2.f);
                return rgb2.n.e(clamped);
        }
    }
}
