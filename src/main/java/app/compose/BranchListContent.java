/*
 * Wraps a Compose item call as a two-argument Kotlin function. The constructor used fixes kind,
 * and invoke then reads the stored title, enabled flag, modifier and click callback to render
 * either ListPreferenceItem or BranchItem. The second argument of invoke is never read; each
 * branch passes its own constant to updateChangedFlags instead.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.preference.ListPreferenceKt;
import com.garvaro.ui.feature.git.ui.checkout.compose.BranchListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BranchListContent implements Function2 {

    public final int kind;       // 0 = list preference, 1 = branch list
    public final String title;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * Fixes kind at 0 whatever the last argument holds, so objects built here always take the
     * ListPreferenceItem branch of invoke.
     */
    public BranchListContent(String title, boolean enabled, Modifier modifier,
                             Function0 onClick, int kind) {
        this.kind     = 0;
        this.title    = title;
        this.enabled  = enabled;
        this.modifier = modifier;
        this.onClick  = onClick;
    }

    // branch list constructor
    public BranchListContent(String title, boolean enabled, Function0 onClick,
                             Modifier modifier, int kind) {
        // Fixes kind at 1 regardless of the kind argument; only the parameter order tells the two
        // constructors apart.
        this.kind     = 1;
        this.title    = title;
        this.enabled  = enabled;
        this.onClick  = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;

        // Any kind other than 0 reaches the BranchItem branch.
        switch (this.kind) {
            case 0: {
                ListPreferenceKt.ListPreferenceItem(
                        RecomposeScopeImplKt.updateChangedFlags(1), composer,
                        this.modifier, this.title, this.onClick, this.enabled
                );
                return Unit.INSTANCE;
            }
            default: { // case 1
                BranchListKt.BranchItem(
                        RecomposeScopeImplKt.updateChangedFlags(3073), composer,
                        this.modifier, this.title, this.onClick, this.enabled
                );
                return Unit.INSTANCE;
            }
        }
    }
}
