/*
 * One Function2 class serves several composable lambdas: the variant fixed at construction picks
 * which screen function invoke calls with the four captured objects. Compose calls invoke with a
 * Composer and a changed value, and the result is always Unit. Each variant expects its own field
 * types, so the constructor must fill the fields as that variant's branch reads them, or the casts
 * in invoke throw ClassCastException.
 */
package wellevex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.preference.PreferenceHeaderKt;
import com.garvaro.ui.feature.explorer.ui.task.TaskScreenKt;
import com.garvaro.ui.feature.explorer.ui.task.TaskViewState;
import com.garvaro.ui.feature.explorer.ui.workspace.AddWorkspaceScreenKt;
import com.garvaro.ui.feature.git.ui.checkout.compose.BranchListKt;
import com.garvaro.ui.feature.git.ui.commit.compose.ChangeListKt;
import com.garvaro.ui.feature.git.ui.push.PushScreenKt;
import com.garvaro.ui.feature.git.ui.push.PushViewState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 push, 1 preference header, 2 task, 3 add workspace, 4 branch
     * list, and any other value change list.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor; changed is accepted but not stored, and the caller supplies the variant
     * and places the objects where that variant's branch reads them.
     */
    public ComposeScreenLambda(Object first, Object second, Function third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // The incoming changed argument is ignored; every branch passes
                // updateChangedFlags(1) instead.
                PushScreenKt.PushScreen((PushViewState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                // The fields are read in the order first, third, fourth, second, which the
                // variant-1 constructor below matches by storing the callback in second.
                PreferenceHeaderKt.PreferenceHeader((String) this.first, (String) this.third, (Modifier.Companion) this.fourth, (Function0) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                TaskScreenKt.TaskScreen((TaskViewState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                // first is passed last, matching the variant-3 constructor, whose last parameter
                // is stored in first.
                AddWorkspaceScreenKt.AddWorkspaceScreen((Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                BranchListKt.BranchList((String) this.first, (List) this.second, (Function1) this.third, (Modifier.Companion) this.fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ChangeListKt.ChangeList((List) this.first, (List) this.second, (Function1) this.third, (Modifier.Companion) this.fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes variant 1 and drops changed.
     */
    public ComposeScreenLambda(String first, String third, Modifier.Companion fourth, Function0 second, int changed) {
        this.variant = 1;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    public ComposeScreenLambda(Function0 second, Function0 third, Function0 fourth, Function0 first, int changed) {
        this.variant = 3;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }
}
