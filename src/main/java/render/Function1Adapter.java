package render;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to DoubleUnaryOperator by boxing the input. The function must return a
 * Number, or the cast throws.
 */
public final class Function1Adapter implements DoubleUnaryOperator {
    public final int mode;
    public final Function1 function;

    public Function1Adapter(Function1 function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public final double applyAsDouble(double i) {
        // Both branches behave identically; mode never changes the result.
        switch (this.mode) {
            case 0:
                Object objValueOf = Double.valueOf(i);
                return ((Number) this.function.invoke(objValueOf)).doubleValue();
            default:
                Object objValueOf2 = Double.valueOf(i);
                return ((Number) this.function.invoke(objValueOf2)).doubleValue();
        }
    }
}
