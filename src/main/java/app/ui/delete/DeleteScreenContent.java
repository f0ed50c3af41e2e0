/*
 * Bundles the arguments of a DeleteScreen call into a Function2. Given a Composer and a
 * changed-flags Integer, it re-runs DeleteScreenKt.DeleteScreen with the stored path, defaults and
 * confirm and dismiss callbacks, then returns Unit.
 */
package app.ui.delete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvaro.ui.feature.explorer.ui.delete.DeleteScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeleteScreenContent implements Function2 {
    public final int defaults;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final String path;

    public DeleteScreenContent(String path, int defaults, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.path = path;
        this.defaults = defaults;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    /**
     * composerArg must be a Composer and changedArg a non-null Integer; otherwise the cast or
     * getClass throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The flags passed on come from updateChangedFlags(1), not from the changed value given to
        // the constructor, which is not stored.
        DeleteScreenKt.DeleteScreen(this.defaults, RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composerArg, this.path, this.onConfirm, this.onDismiss);
        return Unit.INSTANCE;
    }
}
