/*
 * Produces an object on demand from one stored string. For kind 5 it builds a navigation deep link
 * whose URI pattern is that string; for any other kind it returns a fresh snapshot MutableState
 * seeded with the string.
 */
package app.compose;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class StateProvider implements Function0 {

    public final int kind;
    public final String value;

    /**
     * The result type of invoke depends on kind, so callers must cast to NavDeepLink for kind 5
     * and to MutableState for all other kinds.
     */
    public StateProvider(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every kind except 5, including kinds outside 0 to 5, makes the same
        // mutableStateOf call on value.
        switch (this.kind) {
            // Under structural equality, a later write that is equal by equals() to the held
            // string is not treated as a change.
            case 0: return SnapshotStateKt.mutableStateOf(this.value, SnapshotStateKt.structuralEqualityPolicy());
            case 1: return SnapshotStateKt.mutableStateOf(this.value, SnapshotStateKt.structuralEqualityPolicy());
            case 2: return SnapshotStateKt.mutableStateOf(this.value, SnapshotStateKt.structuralEqualityPolicy());
            case 3: return SnapshotStateKt.mutableStateOf(this.value, SnapshotStateKt.structuralEqualityPolicy());
            case 4: return SnapshotStateKt.mutableStateOf(this.value, SnapshotStateKt.structuralEqualityPolicy());
            case 5: {
                NavDeepLink.Builder builder = new NavDeepLink.Builder();
                builder.setUriPattern(this.value);
                return builder.build();
            }
            default: return SnapshotStateKt.mutableStateOf(this.value, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
