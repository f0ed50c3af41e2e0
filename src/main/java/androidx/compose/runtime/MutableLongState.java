/*
 * Boxes the long from h() for generic callers, and converts any Number given to setValue with
 * longValue before passing it to i.
 */
package androidx.compose.runtime;

public interface MutableLongState extends State, MutableState {

    @Override
    default Object getValue() {
        return Long.valueOf(((SnapshotMutableLongStateImpl) this).h());
    }

    @Override
    default void setValue(Object value) {
        long j;
        j = ((Number) value).longValue();
        ((SnapshotMutableLongStateImpl) this).i(j);
    }

}
