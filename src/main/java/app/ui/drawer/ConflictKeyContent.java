package app.ui.drawer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvaro.ui.feature.shortcuts.ui.conflict.ConflictKeyScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the key conflict screen. Changed is always forced to 1, while the captured
 * defaults go in the last argument slot.
 */
public final class ConflictKeyContent implements Function2 {
    public final Function1 onSelect;
    public final int defaults;


    public ConflictKeyContent(int changed, int defaults, Function1 onSelect) {
        this.onSelect = onSelect;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ConflictKeyScreenKt.ConflictKeyScreen(this.onSelect, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
