package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * kind selects the fold step. 0 returns the Boolean accumulator unchanged. Any other value
 * combines the context with the element through plus.
 */
public final class ContextFoldFunction implements Function2 {
    public final int kind;

    public ContextFoldFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object accumulator, Object element) {
        switch (kind) {
            case 0: {
                // Unboxing throws NullPointerException on a null accumulator.
                ((Boolean) accumulator).booleanValue();
                return accumulator;
            }
            default: {
                return ((CoroutineContext) accumulator).plus((CoroutineContext.Element) element);
            }
        }
    }
}
