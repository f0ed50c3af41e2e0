/*
 * Captures the undo and redo availability flags, the modifier and the undo, redo, save, share and
 * export callbacks, and on invoke passes them with the Composer to OtherMenu, returning Unit.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.editor.ui.editor.menu.OtherMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OtherMenuContent implements Function2 {
    public final boolean canUndo;
    public final boolean canRedo;
    public final Function0 onUndo;
    public final Modifier.Companion modifier;
    public final Function0 onRedo;
    public final Function0 onSave;
    public final Function0 onShare;
    public final Function0 onExport;

    public OtherMenuContent(boolean canUndo, boolean canRedo, Function0 onUndo, Modifier.Companion modifier, Function0 onRedo, Function0 onSave, Function0 onShare, Function0 onExport, int changed) {
        this.canUndo = canUndo;
        this.canRedo = canRedo;
        this.onUndo = onUndo;
        this.modifier = modifier;
        this.onRedo = onRedo;
        this.onSave = onSave;
        this.onShare = onShare;
        this.onExport = onExport;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from the constant 1, not from the Integer argument, which is only type- and
        // null-checked.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The modifier goes fourth, between the undo and redo callbacks, following OtherMenu's
        // parameter order rather than the field order.
        OtherMenuKt.OtherMenu(this.canUndo, this.canRedo, this.onUndo, this.modifier, this.onRedo, this.onSave, this.onShare, this.onExport, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
