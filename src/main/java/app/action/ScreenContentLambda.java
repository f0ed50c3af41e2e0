/*
 * Packs the arguments of one of four composable calls into shared generic slots, and replays that
 * call with a fresh Composer when invoked. A kind field, fixed at construction, decides which
 * target invoke calls: scaffold layout, themes screen, file explorer or workspaces. The same field
 * decides how each slot is cast back. Two constructors set the kind themselves. The general
 * constructor lets its caller choose the kind, so that caller must store values whose types match
 * the chosen target's casts.
 */
package app.action;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.scaffold.ScaffoldSuiteKt;
import com.garvaro.ui.feature.explorer.domain.model.WorkspaceModel;
import com.garvaro.ui.feature.explorer.ui.explorer.compose.FileExplorerKt;
import com.garvaro.ui.feature.explorer.ui.explorer.compose.WorkspacesKt;
import com.garvaro.ui.feature.themes.ui.themes.ThemesScreenKt;
import com.garvaro.ui.feature.themes.ui.themes.ThemesViewState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Object $first;
    public final int $changed1;
    public final Object $second;
    public final Object $third;
    public final Object $fourth;
    public final Object $sixth;
    public final Function $fifth;
    /**
     * kind 0 goes to ScaffoldLayout, 1 to ThemesScreen and 2 to FileExplorer. Any other value, not
     * only 3, goes to Workspaces.
     */
    public final int kind;

    /**
     * Kind 0 puts position into $changed1, which ScaffoldLayout receives as its first argument.
     */
    public ScreenContentLambda(int position, ComposableLambdaImpl topBar, ComposableLambdaImpl content, ComposableLambdaImpl snackbarHost, ComposableLambdaImpl floatingActionButton, WindowInsets insets, ComposableLambdaImpl bottomBar, int changed) {
        this.kind = 0;
        this.$changed1 = position;
        this.$first = topBar;
        this.$second = content;
        this.$third = snackbarHost;
        this.$fourth = floatingActionButton;
        // Insets go into $sixth and the bottom bar into $fifth. Invoke passes $sixth before
        // $fifth, which restores the constructor's argument order.
        this.$sixth = insets;
        this.$fifth = bottomBar;
    }

    /**
     * The kind comes from the last argument. The function goes to $fifth and sixth to $sixth.
     */
    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, Function1 fifth, Object sixth, int changed, int kind) {
        this.kind = kind;
        this.$first = first;
        this.$second = second;
        this.$third = third;
        this.$fourth = fourth;
        this.$fifth = fifth;
        this.$sixth = sixth;
        this.$changed1 = changed;
    }

    /**
     * Kind 1 keeps its last argument in $changed1, and ThemesScreen receives it as its last
     * argument.
     */
    public ScreenContentLambda(ThemesViewState viewState, Function0 first, Function1 second, Function0 third, Function1 fourth, Function1 fifth, int changed, int defaults) {
        this.kind = 1;
        this.$first = viewState;
        this.$second = first;
        this.$third = second;
        this.$fourth = third;
        this.$fifth = fourth;
        // The view state takes $first, so each remaining callback shifts one slot along, and
        // invoke reads them back in that same shifted order.
        this.$sixth = fifth;
        this.$changed1 = defaults;
    }

    // The kind selects which composable the captured arguments are forwarded to.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // If the values stored by the general constructor do not fit the casts of the branch its
        // kind selects, invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                // The changed word here comes from a fixed constant rather than from a captured
                // field.
                ScaffoldSuiteKt.ScaffoldLayout(this.$changed1, (ComposableLambdaImpl) this.$first, (ComposableLambdaImpl) this.$second, (ComposableLambdaImpl) this.$third, (ComposableLambdaImpl) this.$fourth, (WindowInsets) this.$sixth, (ComposableLambdaImpl) this.$fifth, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            case 1:
                // Here the changed word is built from the literal 1 alone, with no captured bits.
                ThemesScreenKt.ThemesScreen((ThemesViewState) this.$first, (Function0) this.$second, (Function1) this.$third, (Function0) this.$fourth, (Function1) this.$fifth, (Function1) this.$sixth, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$changed1);
                return Unit.INSTANCE;
            case 2:
                // The captured word gets bit 0 set before updateChangedFlags, for example 6 | 1 =
                // 7. The default branch does the same.
                FileExplorerKt.FileExplorer((PaddingValues) this.$first, (List) this.$second, (List) this.$third, (Modifier) this.$fourth, (Function1) this.$fifth, (Function1) this.$sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1));
                return Unit.INSTANCE;
            default:
                // Here $sixth holds a Modifier, while kind 2 holds a Function1 there. Both come
                // from the sixth constructor slot.
                WorkspacesKt.Workspaces((List) this.$first, (WorkspaceModel) this.$second, (Function1) this.$third, (Function0) this.$fourth, (Function1) this.$fifth, (Modifier) this.$sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1));
                return Unit.INSTANCE;
        }
    }
}
