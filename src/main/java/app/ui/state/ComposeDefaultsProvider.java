/*
 * Acts as one factory for several Compose initial values and cleanup actions, chosen by the kind
 * given at construction. Depending on kind, invoke returns a new snapshot state, the default
 * Colors, a new Typography or a serializer. Otherwise it clears a component holder and returns
 * Unit.
 */
package app.ui.state;

import android.os.Environment;

import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import com.garvaro.ui.ds.Colors;
import com.garvaro.ui.ds.Typography;
import com.garvaro.ui.feature.explorer.internal.ExplorerComponent;
import com.garvaro.ui.feature.fonts.api.navigation.FontsScreen;
import com.garvaro.ui.feature.fonts.internal.FontsComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 standing in for many lambdas; kind picks the body. Cases 0, 1, 3, 4, 5,
 * 12 and every unlisted value build the same false Boolean state.
 */
public final class ComposeDefaultsProvider implements Function0 {
    /**
     * Any int is accepted; values with no case of their own fall through to the default branch.
     */
    public final int kind;

    public ComposeDefaultsProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case is the body of a different lambda
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                // Sets the explorer component holder to null and returns Unit, since a Function0
                // must return an object.
                ExplorerComponent.Companion.setComponent(null);
                return Unit.INSTANCE;
            case 3:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return Colors.Companion.defaultColors();
            case 7:
                return new Typography();
            case 8:
                // Long-specialized state starting at 0, which holds the value without boxing it
                // into a Long.
                return SnapshotLongStateKt.mutableLongStateOf(0L);
            case 9:
                // The external storage root is read when invoke runs, so the state holds that path
                // as of this call and does not follow later changes.
                return SnapshotStateKt.mutableStateOf(Environment.getExternalStorageDirectory().getAbsolutePath(), SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return FontsScreen.INSTANCE.serializer();
            case 11:
                // Same as kind 2, but clears the fonts component holder.
                FontsComponent.Companion.setComponent(null);
                return Unit.INSTANCE;
            case 12:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
