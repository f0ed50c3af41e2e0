/*
 * Boxes the int from h() for generic callers; setValue converts any Number with intValue, so 2.9
 * becomes 2, before passing it to i.
 */
package androidx.compose.runtime;

public interface MutableIntState extends State, MutableState {

    @Override
    default Object getValue() {
        return Integer.valueOf(((SnapshotMutableIntStateImpl) this).h());
    }

    @Override
    default void setValue(Object value) {
        int i;
        i = ((Number) value).intValue();
        ((SnapshotMutableIntStateImpl) this).i(i);
    }

}
