/*
 * Restart lambda for one of three screens, picked by `branch`: 0 shows the close-file screen, 1
 * the delete-workspace screen, and any other value the explorer screen. The untyped `subject` and
 * `state` fields hold different types depending on the constructor, and each branch casts them to
 * what its screen needs.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.garvaro.ui.feature.editor.ui.closefile.CloseFileScreenKt;
import com.garvaro.ui.feature.explorer.ui.explorer.ExplorerScreenKt;
import com.garvaro.ui.feature.explorer.ui.explorer.ExplorerViewModel;
import com.garvaro.ui.feature.explorer.ui.workspace.DeleteWorkspaceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    // selects which screen this instance renders
    public final int branch;
    /**
     * Holds a String for branches 0 and 1 and a NavController for branch 2.
     */
    public final Object subject;
    /**
     * Holds a Function0 for branches 0 and 1 and an ExplorerViewModel for branch 2.
     */
    public final Object state;
    public final Function0 onConfirm;
    public final int changedBits;
    public final int defaultBits;


    /**
     * Used for branches 0 and 1. The parameter order puts `onConfirm` before `state`, which is the
     * reverse of the field order. A branch of 2 or more here would reach the default case and fail
     * its NavController cast.
     */
    public ScreenContent(String subject, Function0 onConfirm, Function0 state, int changedBits, int defaultBits, int branch) {
        this.branch = branch;
        this.subject = subject;
        this.onConfirm = onConfirm;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes the branch at 2, so these instances always show the explorer screen with the
     * NavController and view model.
     */
    public ScreenContent(NavController navController, ExplorerViewModel explorerViewModel, Function0 onConfirm, int changedBits, int defaultBits) {
        this.branch = 2;
        this.subject = navController;
        this.state = explorerViewModel;
        this.onConfirm = onConfirm;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets bit 0 of the captured bits. For example, changedBits 4 becomes 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // This screen takes the changed value, the defaults and the composer first, then
                // the title string and the two callbacks.
                CloseFileScreenKt.CloseFileScreen(changed, this.defaultBits, composer, (String) this.subject, this.onConfirm, (Function0) this.state);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Uses the same argument layout as the close-file branch and casts the same way,
                // so `subject` must be a String and `state` a Function0.
                DeleteWorkspaceScreenKt.DeleteWorkspaceScreen(changed, this.defaultBits, composer, (String) this.subject, this.onConfirm, (Function0) this.state);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function0 onConfirm = this.onConfirm;
                int defaultBits = this.defaultBits;
                // Unlike the two dialog branches, the composer, changed value and defaults come
                // after the navigation controller, view model and callback.
                ExplorerScreenKt.ExplorerScreen((NavController) this.subject, (ExplorerViewModel) this.state, onConfirm, composer, changed, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
