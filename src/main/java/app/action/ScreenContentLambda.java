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

/**
 * One class serves four composables: kind 0 is ScaffoldLayout, 1 is ThemesScreen, 2 is
 * FileExplorer, and any other kind is Workspaces. Slots are cast per kind, so a wrong pairing
 * fails only when invoke runs.
 */
public final class ScreenContentLambda implements Function2 {
    public final Object $adapter;
    public final int $changed1;
    public final Object $initialize;
    public final Object $route;
    public final Object $screenModel;
    public final Object $screenScope;
    public final Function $screenTabs;
    public final int kind;

    /**
     * Kind 0 puts i into $changed1, which ScaffoldLayout receives as its first argument.
     */
    public ScreenContentLambda(int i, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, ComposableLambdaImpl composableLambdaImpl3, ComposableLambdaImpl composableLambdaImpl4, WindowInsets windowInsets, ComposableLambdaImpl composableLambdaImpl5, int i2) {
        this.kind = 0;
        this.$changed1 = i;
        this.$adapter = composableLambdaImpl;
        this.$initialize = composableLambdaImpl2;
        this.$route = composableLambdaImpl3;
        this.$screenModel = composableLambdaImpl4;
        this.$screenScope = windowInsets;
        this.$screenTabs = composableLambdaImpl5;
    }

    /**
     * The kind comes from i2. The function goes to $screenTabs and obj5 to $screenScope, the
     * reverse of their parameter order.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Function1 function, Object obj5, int i, int i2) {
        this.kind = i2;
        this.$adapter = obj;
        this.$initialize = obj2;
        this.$route = obj3;
        this.$screenModel = obj4;
        this.$screenTabs = function;
        this.$screenScope = obj5;
        this.$changed1 = i;
    }

    /**
     * Kind 1 keeps i2 in $changed1, and ThemesScreen receives it as its last argument.
     */
    public ScreenContentLambda(ThemesViewState themesViewState, Function0 function0, Function1 function1, Function0 function02, Function1 function12, Function1 function13, int i, int i2) {
        this.kind = 1;
        this.$adapter = themesViewState;
        this.$initialize = function0;
        this.$route = function1;
        this.$screenModel = function02;
        this.$screenTabs = function12;
        this.$screenScope = function13;
        this.$changed1 = i2;
    }

    // The kind selects which composable the captured arguments are forwarded to.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.$adapter;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.$initialize;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) this.$route;
                // Kind 0 passes the fixed constant 24577 after the composer, not a captured word.
                ScaffoldSuiteKt.ScaffoldLayout(this.$changed1, composableLambdaImpl, composableLambdaImpl2, composableLambdaImpl3, (ComposableLambdaImpl) this.$screenModel, (WindowInsets) this.$screenScope, (ComposableLambdaImpl) this.$screenTabs, composer, RecomposeScopeImplKt.a(24577));
                return Unit.INSTANCE;
            case 1:
                // ThemesScreen gets the constant 1 after the composer and the captured word last.
                ThemesScreenKt.ThemesScreen((ThemesViewState) this.$adapter, (Function0) this.$initialize, (Function1) this.$route, (Function0) this.$screenModel, (Function1) this.$screenTabs, (Function1) this.$screenScope, composer, RecomposeScopeImplKt.a(1), this.$changed1);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and beyond set bit 0 of the captured word, for example 4 | 1 = 5.
                int i2 = this.$changed1 | 1;
                Function1 function1 = (Function1) this.$screenTabs;
                Function1 function12 = (Function1) this.$screenScope;
                FileExplorerKt.FileExplorer((PaddingValues) this.$adapter, (List) this.$initialize, (List) this.$route, (Modifier) this.$screenModel, function1, function12, composer, RecomposeScopeImplKt.a(i2));
                return Unit.INSTANCE;
            default:
                int i3 = this.$changed1 | 1;
                Function1 function13 = (Function1) this.$screenTabs;
                // Here $screenScope holds a Modifier, while kind 2 holds a Function1 there. Both
                // come from the obj5 constructor slot.
                Modifier modifier = (Modifier) this.$screenScope;
                WorkspacesKt.Workspaces((List) this.$adapter, (WorkspaceModel) this.$initialize, (Function1) this.$route, (Function0) this.$screenModel, function13, modifier, composer, RecomposeScopeImplKt.a(i3));
                return Unit.INSTANCE;
        }
    }
}
