/*
 * Boxes the float from h() for generic callers, and converts any Number given to setValue with
 * floatValue before passing it to i.
 */
package androidx.compose.runtime;

public interface MutableFloatState extends State, MutableState {

    @Override
    default Object getValue() {
        return Float.valueOf(((SnapshotMutableFloatStateImpl) this).h());
    }

    @Override
    default void setValue(Object value) {
        float f;
        f = ((Number) value).floatValue();
        ((SnapshotMutableFloatStateImpl) this).i(f);
    }

}
