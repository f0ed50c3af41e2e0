package app.compose;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class StateProvider implements Function0 {

    public final int kind;
    public final String value;

    public StateProvider(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every kind except 5, including kinds outside 0 to 5, makes the same SnapshotStateKt.f
        // call on value.
        switch (this.kind) {
            case 0: return SnapshotStateKt.f(this.value);
            case 1: return SnapshotStateKt.f(this.value);
            case 2: return SnapshotStateKt.f(this.value);
            case 3: return SnapshotStateKt.f(this.value);
            case 4: return SnapshotStateKt.f(this.value);
            // Kind 5 instead builds a NavDeepLink from value through a builder.
            case 5: {
                NavDeepLink.Builder b = new NavDeepLink.Builder();
                b.a = this.value;
                return new NavDeepLink(b.a);
            }
            default: return SnapshotStateKt.f(this.value);
        }
    }
}
