/*
 * Restart lambda for one of two Git settings screens: branch 0 renders the credentials screen and
 * any other branch renders the user screen. Both receive the same captured username, password,
 * submit and dismiss callbacks, the composer, and a recomputed changed value.
 */
package app.ui.git;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvaro.ui.feature.settings.ui.git.compose.GitCredentialsScreenKt;
import com.garvaro.ui.feature.settings.ui.git.compose.GitUserScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GitScreenContent implements Function2 {
    // selects which screen this instance renders
    public final int branch;
    public final String username;
    public final String password;
    public final Function2 onSubmit;
    public final Function0 onDismiss;


    public GitScreenContent(String username, String password, Function2 onSubmit, Function0 onDismiss, int flags, int branch) {
        this.branch = branch;
        this.username = username;
        this.password = password;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
    }

    /**
     * The incoming changed argument is unboxed but not used; each branch recomputes its value from
     * the constant 1.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Argument order is the same for both screens, so exchanging `branch` only
                // exchanges which screen is shown.
                GitCredentialsScreenKt.GitCredentialsScreen(this.username, this.password, this.onSubmit, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GitUserScreenKt.GitUserScreen(this.username, this.password, this.onSubmit, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
