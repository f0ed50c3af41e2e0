/*
 * Restart lambda for a navigation host built from a NavGraph. Each invoke passes the controller,
 * graph, modifier, alignment and four transition functions to NavHostKt.a, together with the
 * composer and a changed value built from `changedBits`. All three branches make the same call, so
 * `branch` only tells instances apart.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostScreen implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int branch;
    public final NavHostController navController;
    public final NavGraph graph;
    public final Modifier modifier;
    public final Alignment alignment;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    /**
     * Captured changed bits from the first composition; each invoke sets bit 0 on them before
     * passing them on.
     */
    public final int changedBits;


    /**
     * Every field is assigned once here and read on each invoke.
     */
    public NavHostScreen(NavHostController navController, NavGraph graph, Modifier modifier, Alignment alignment, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, int changedBits, int branch) {
        this.branch = branch;
        this.navController = navController;
        this.graph = graph;
        this.modifier = modifier;
        this.alignment = alignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing with 1 sets the lowest bit. For example, changedBits 6 becomes 7 and
                // changedBits 7 stays 7 before updateChangedFlags runs.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 popEnterTransition = this.popEnterTransition;
                Function1 popExitTransition = this.popExitTransition;
                NavHostKt.a(this.navController, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, popEnterTransition, popExitTransition, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 popEnterTransition = this.popEnterTransition;
                Function1 popExitTransition = this.popExitTransition;
                NavHostKt.a(this.navController, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, popEnterTransition, popExitTransition, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Function1 popEnterTransition = this.popEnterTransition;
                Function1 popExitTransition = this.popExitTransition;
                NavHostKt.a(this.navController, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, popEnterTransition, popExitTransition, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
