/*
 * Serves as a transfer function whose mode picks between evaluating ColorSpaces.c with the
 * parameters in ColorSpaces.d (mode 0) and an identity mapping (any other mode).
 */
package colorspace;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class SrgbTransfer implements DoubleFunction {
    public final int mode;

    public SrgbTransfer(int mode) {
        this.mode = mode;
    }

    @Override
    public final double e(double v) {
        switch (this.mode) {
            case 0:
                return ColorSpaces.c(ColorSpaces.d, v);
            default:
                // Any nonzero mode returns the input unchanged.
                return v;
        }
    }
}
