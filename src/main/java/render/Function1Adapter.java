/*
 * Adapts a Kotlin Function1 to a DoubleUnaryOperator by boxing the operand, invoking the function
 * and unboxing its result; both mode branches behave the same way.
 */
package render;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class Function1Adapter implements DoubleUnaryOperator {
    public final int mode;
    public final Function1 function;

    public Function1Adapter(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        switch (this.mode) {
            case 0:
                // The function must return a Number, or the cast throws ClassCastException; a null
                // result throws NullPointerException.
                return ((Number) this.function.invoke(Double.valueOf(operand))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(operand))).doubleValue();
        }
    }
}
