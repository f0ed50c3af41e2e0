package app.ui.drawer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvaro.ui.feature.shortcuts.ui.conflict.ConflictKeyScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the key conflict screen. Changed is always forced to 1, while the captured
 * changedBits goes in the last argument slot.
 */
public final class ConflictKeyContent implements Function2 {
    public final Function1 onSelect;
    public final int changedBits;


    public ConflictKeyContent(int flags, int changedBits, Function1 onSelect) {
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ConflictKeyScreenKt.ConflictKeyScreen(this.onSelect, composer, changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
