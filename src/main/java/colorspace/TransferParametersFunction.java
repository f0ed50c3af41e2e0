/*
 * Evaluates one of eight piecewise transfer curves built from the TransferParameters fields a to
 * g, with the mode fixed at construction choosing the curve; modes 0, 1, 4 and 5 delegate to
 * ColorSpaces helpers and the rest compute inline.
 */
package colorspace;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferParametersFunction implements DoubleFunction {
    public final TransferParameters parameters;
    public final int mode;

    public TransferParametersFunction(TransferParameters parameters, int mode) {
        this.mode = mode;
        this.parameters = parameters;
    }

    @Override
    public final double e(double d) {
        TransferParameters transferParameters = this.parameters;
        switch (this.mode) {
            case 0:
                return ColorSpaces.a(transferParameters, d);
            case 1:
                return ColorSpaces.c(transferParameters, d);
            case 2:
                // Above the threshold e the value is (b*d+c)^a, below it the linear d*d; with a=2,
                // b=1, c=0, d=0.5, e=0.1, input 0.5 gives 0.25 and 0.05 gives 0.025.
                if (d >= transferParameters.e) {
                    return Math.pow((transferParameters.b * d) + transferParameters.c, transferParameters.a);
                }
                return d * transferParameters.d;
            case 3:
                // Same split as mode 2, with f added to the power branch and g to the linear
                // branch.
                if (d >= transferParameters.e) {
                    return Math.pow((transferParameters.b * d) + transferParameters.c, transferParameters.a) + transferParameters.f;
                }
                return (transferParameters.d * d) + transferParameters.g;
            case 4:
                return ColorSpaces.b(transferParameters, d);
            case 5:
                return ColorSpaces.d(transferParameters, d);
            case 6:
                // Inverts mode 2: the threshold is e*d because that is the linear branch's output
                // at e; with the numbers above, 0.25 maps back to 0.5.
                if (d >= transferParameters.e * transferParameters.d) {
                    return (Math.pow(d, 1.0d / transferParameters.a) - transferParameters.c) / transferParameters.b;
                }
                return d / transferParameters.d;
            default:
                // Inverts mode 3 by removing f before the root and g before dividing by d.
                if (d >= transferParameters.e * transferParameters.d) {
                    return (Math.pow(d - transferParameters.f, 1.0d / transferParameters.a) - transferParameters.c) / transferParameters.b;
                }
                return (d - transferParameters.g) / transferParameters.d;
        }
    }
}
