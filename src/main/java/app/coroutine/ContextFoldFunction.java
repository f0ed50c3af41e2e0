package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * classId selects the fold step. 0 returns the Boolean accumulator unchanged. Any other value
 * combines the context with the element through r.
 */
public final class ContextFoldFunction implements Function2 {
    public final int classId;

    public ContextFoldFunction(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        switch (classId) {
            case 0: {
                Boolean expect = (Boolean) object;
                // Unboxing throws NullPointerException on a null accumulator.
                expect.booleanValue();

                CoroutineContext.Element element = (CoroutineContext.Element) object1;
                return expect;
            }
            default: {
                CoroutineContext acc = (CoroutineContext) object;
                CoroutineContext.Element element = (CoroutineContext.Element) object1;

                return acc.plus(element);
            }
        }
    }
}
