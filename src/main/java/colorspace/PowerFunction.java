/*
 * Serves as a color-space transfer function that raises its input to a power set by the gamma
 * fixed at construction; mode 0 uses the exponent 1/gamma, and any other mode uses gamma itself.
 */
package colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class PowerFunction implements DoubleFunction {
    public final double gamma;
    public final int mode;

    public PowerFunction(double gamma, int mode) {
        this.mode = mode;
        this.gamma = gamma;
    }

    @Override
    public final double e(double v) {
        switch (this.mode) {
            case 0:
                double base = v;
                // Negative inputs become 0 before pow, since a fractional exponent on a negative
                // base gives NaN; with gamma 2.2, mode 0 maps 0.25 to about 0.533.
                if (v < 0.0d) {
                    base = 0.0d;
                }
                return Math.pow(base, 1.0d / this.gamma);
            default:
                double base2 = v;
                if (v < 0.0d) {
                    base2 = 0.0d;
                }
                return Math.pow(base2, this.gamma);
        }
    }
}
