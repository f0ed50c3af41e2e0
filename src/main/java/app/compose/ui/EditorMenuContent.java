/*
 * Holds the arguments of a menu composable and, when invoked with a Composer and an Integer, calls
 * that composable again with exactly those captured values, returning Unit. The mode picks the
 * menu: 0 leads to FileMenu and any other value to GitMenu. Both take the same visibility flag,
 * close callback, modifier and five action callbacks in the same order, so one constructor serves
 * both.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.editor.ui.editor.menu.FileMenuKt;
import com.garvaro.ui.feature.editor.ui.editor.menu.GitMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditorMenuContent implements Function2 {
    public final int mode;
    public final boolean visible;
    public final Function0 onClose;
    public final Modifier.Companion modifier;
    public final Function0 onCopy;
    public final Function0 onPaste;
    public final Function0 onCut;
    public final Function0 onSearch;
    public final Function0 onSettings;

    /**
     * The changed argument is accepted but not stored; the flags used in invoke are derived
     * elsewhere.
     */
    public EditorMenuContent(boolean visible, Function0 onClose, Modifier.Companion modifier, Function0 onCopy, Function0 onPaste, Function0 onCut, Function0 onSearch, Function0 onSettings, int changed, int mode) {
        this.mode = mode;
        this.visible = visible;
        this.onClose = onClose;
        this.modifier = modifier;
        this.onCopy = onCopy;
        this.onPaste = onPaste;
        this.onCut = onCut;
        this.onSearch = onSearch;
        this.onSettings = onSettings;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The Integer argument is only cast and null-checked on the line above, throwing
                // if it is null or not an Integer. The flags handed to the menu always come from
                // the constant 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FileMenuKt.FileMenu(this.visible, this.onClose, this.modifier, this.onCopy, this.onPaste, this.onCut, this.onSearch, this.onSettings, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Same call shape as the mode 0 branch; only the target composable differs.
                GitMenuKt.GitMenu(this.visible, this.onClose, this.modifier, this.onCopy, this.onPaste, this.onCut, this.onSearch, this.onSettings, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
