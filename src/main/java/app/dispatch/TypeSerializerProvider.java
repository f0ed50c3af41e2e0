/*
 * Yields on demand the classifier of the first KType in a captured list. An empty list makes
 * get(0) throw IndexOutOfBoundsException, and a first element that is not a KType causes a
 * ClassCastException.
 */
package app.dispatch;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;


public final class TypeSerializerProvider implements Function0 {
    public final int kind;
    public final List types;

    public TypeSerializerProvider(int kind, List types) {
        this.kind = kind;
        this.types = types;
    }

    // Both variants read the first type argument of the list.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((KType) this.types.get(0)).getClassifier();
            default:
                return ((KType) this.types.get(0)).getClassifier();
        }
    }
}
