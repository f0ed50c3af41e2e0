/*
 * Restarts one composable with two captured arguments. The constructor stores a case index plus
 * value and second. Given a Composer and an Integer, invoke casts both stored arguments to the
 * parameter types of the composable the index picks, computes a changed mask, calls that
 * composable with the same composer and returns Unit. Each of the 30 branches (0 to 28 plus the
 * default) calls exactly one composable, so an instance must be built with arguments whose runtime
 * types match its index, or invoke fails with ClassCastException. Nothing is cached between calls:
 * every invoke repeats the casts and the call.
 */
package app.screens;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.garvaro.ui.application.MainScreenKt;
import com.garvaro.ui.application.MainViewModel;
import com.garvaro.ui.core.effect.NavResultEffectKt;
import com.garvaro.ui.ds.preference.PreferenceGroupKt;
import com.garvaro.ui.feature.editor.api.navigation.CloseFileDialog;
import com.garvaro.ui.feature.editor.api.navigation.GoToLineDialog;
import com.garvaro.ui.feature.editor.ui.closefile.CloseFileScreenKt;
import com.garvaro.ui.feature.editor.ui.editor.EditorScreenKt;
import com.garvaro.ui.feature.editor.ui.editor.EditorViewModel;
import com.garvaro.ui.feature.editor.ui.gotoline.GotoLineScreenKt;
import com.garvaro.ui.feature.explorer.api.navigation.AuthDialog;
import com.garvaro.ui.feature.explorer.api.navigation.DeleteDialog;
import com.garvaro.ui.feature.explorer.api.navigation.PropertiesDialog;
import com.garvaro.ui.feature.explorer.api.navigation.RenameDialog;
import com.garvaro.ui.feature.explorer.ui.auth.AuthScreenKt;
import com.garvaro.ui.feature.explorer.ui.create.CreateScreenKt;
import com.garvaro.ui.feature.explorer.ui.delete.DeleteScreenKt;
import com.garvaro.ui.feature.explorer.ui.properties.PropertiesScreenKt;
import com.garvaro.ui.feature.explorer.ui.rename.RenameScreenKt;
import com.garvaro.ui.feature.explorer.ui.workspace.AddWorkspaceScreenKt;
import com.garvaro.ui.feature.explorer.ui.workspace.AddWorkspaceViewModel;
import com.garvaro.ui.feature.explorer.ui.workspace.LocalWorkspaceScreenKt;
import com.garvaro.ui.feature.explorer.ui.workspace.LocalWorkspaceViewModel;
import com.garvaro.ui.feature.fonts.ui.fonts.FontsScreenKt;
import com.garvaro.ui.feature.fonts.ui.fonts.FontsViewModel;
import com.garvaro.ui.feature.git.ui.fetch.FetchScreenKt;
import com.garvaro.ui.feature.git.ui.fetch.FetchViewState;
import com.garvaro.ui.feature.git.ui.pull.PullScreenKt;
import com.garvaro.ui.feature.git.ui.pull.PullViewState;
import com.garvaro.ui.feature.servers.domain.model.ServerStatus;
import com.garvaro.ui.feature.servers.ui.cloud.CloudScreenKt;
import com.garvaro.ui.feature.servers.ui.cloud.CloudViewModel;
import com.garvaro.ui.feature.servers.ui.cloud.compose.ConnectionStatusKt;
import com.garvaro.ui.feature.settings.ui.about.AboutHeaderScreenKt;
import com.garvaro.ui.feature.settings.ui.about.AboutHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.application.AppHeaderScreenKt;
import com.garvaro.ui.feature.settings.ui.application.AppHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.codestyle.CodeHeaderScreenKt;
import com.garvaro.ui.feature.settings.ui.codestyle.CodeHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderScreenKt;
import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.files.FilesHeaderScreenKt;
import com.garvaro.ui.feature.settings.ui.files.FilesHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.git.GitHeaderScreenKt;
import com.garvaro.ui.feature.settings.ui.git.GitHeaderViewModel;
import com.garvaro.ui.feature.settings.ui.header.HeaderListScreenKt;
import com.garvaro.ui.feature.settings.ui.header.HeaderListViewModel;
import com.garvaro.ui.feature.shortcuts.api.model.Keybinding;
import com.garvaro.ui.feature.shortcuts.ui.shortcuts.ShortcutsScreenKt;
import com.garvaro.ui.feature.shortcuts.ui.shortcuts.ShortcutsViewModel;
import com.garvaro.ui.feature.shortcuts.ui.shortcuts.compose.CombinationKt;
import com.garvaro.ui.feature.themes.ui.themes.ThemesScreenKt;
import com.garvaro.ui.feature.themes.ui.themes.ThemesViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda; the index picks which composable is re-invoked with the captured arguments.
public final class ScreenContent implements Function2 {
    /**
     * Chooses the composable and thereby the types that value and second are cast to, so all three
     * must be set consistently.
     */
    public final int index;
    /**
     * Second parameter of the chosen composable. It is the view model for most screens, but for
     * the dialog cases 12, 19, 21, 23, 25 and 26 it must be the NavController.
     */
    public final Object second;
    /**
     * First parameter of the chosen composable. It is the NavController for cases 2, 5 to 11, 15,
     * 16, 18, 27 and 28 and the default, and the dialog route object for the dialog cases.
     */
    public final Object value;

    public ScreenContent(int changed, int index, Object value, Object second) {
        // index comes from the second int argument. value and second are kept in the order the
        // composable receives them in.
        this.index = index;
        this.value = value;
        this.second = second;
    }

    /**
     * Every branch, the default included, returns Unit.INSTANCE once the composable returns. A
     * failing cast or an exception from the composable propagates to the caller instead.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer, and every case forwards it unchanged.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg must be a non-null Integer. The cast throws ClassCastException for other
        // types, and getClass() throws NullPointerException on null. No case passes it on; each
        // computes its own int.
        switch (this.index) {
            // Cases 0 and 1 take a view state plus a no-argument callback. A callback of another
            // arity fails the Function0 cast.
            case 0:
                // The constant passed to updateChangedFlags is 1 in every case except 4, which
                // uses 49, and 24, which uses 7. Each composable receives the returned int as its
                // changed argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FetchScreenKt.FetchScreen((FetchViewState) this.value, (Function0) this.second, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PullScreenKt.PullScreen((PullViewState) this.value, (Function0) this.second, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Example: index 2 with a NavController as value and a CloudViewModel as second
                // casts both, computes updateChangedFlags(1), calls CloudScreen with those
                // arguments and the composer, then returns Unit. Were second a different view
                // model, the cast would throw before CloudScreen runs.
                CloudScreenKt.CloudScreen((NavController) this.value, (CloudViewModel) this.second, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here second is cast to Modifier.Companion, not Modifier, so only the bare
                // Modifier companion passes. A chained modifier would throw, unlike cases 4 and
                // 17, which accept any Modifier.
                PreferenceGroupKt.PreferenceGroupHeader((String) this.value, (Modifier.Companion) this.second, composer, changed4);
                return Unit.INSTANCE;
            case 4:
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(49);
                ConnectionStatusKt.ConnectionStatus((ServerStatus) this.value, (Modifier) this.second, composer, changed5);
                return Unit.INSTANCE;
            case 5:
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Cases 5 to 11 share the shape of a NavController followed by a view model. Each
                // one demands its own view model class, so reusing a neighbouring case's view
                // model fails the cast.
                AboutHeaderScreenKt.AboutHeaderScreen((NavController) this.value, (AboutHeaderViewModel) this.second, composer, changed6);
                return Unit.INSTANCE;
            case 6:
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(1);
                AppHeaderScreenKt.AppHeaderScreen((NavController) this.value, (AppHeaderViewModel) this.second, composer, changed7);
                return Unit.INSTANCE;
            case 7:
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(1);
                CodeHeaderScreenKt.CodeHeaderScreen((NavController) this.value, (CodeHeaderViewModel) this.second, composer, changed8);
                return Unit.INSTANCE;
            case 8:
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(1);
                EditorHeaderScreenKt.EditorHeaderScreen((NavController) this.value, (EditorHeaderViewModel) this.second, composer, changed9);
                return Unit.INSTANCE;
            case 9:
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(1);
                FilesHeaderScreenKt.FilesHeaderScreen((NavController) this.value, (FilesHeaderViewModel) this.second, composer, changed10);
                return Unit.INSTANCE;
            case 10:
                int changed11 = RecomposeScopeImplKt.updateChangedFlags(1);
                GitHeaderScreenKt.GitHeaderScreen((NavController) this.value, (GitHeaderViewModel) this.second, composer, changed11);
                return Unit.INSTANCE;
            case 11:
                int changed12 = RecomposeScopeImplKt.updateChangedFlags(1);
                HeaderListScreenKt.HeaderListScreen((NavController) this.value, (HeaderListViewModel) this.second, composer, changed12);
                return Unit.INSTANCE;
            case 12:
                int changed13 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The dialog cases reverse the usual order: the route object comes first and the
                // NavController second. Swapping them at construction throws ClassCastException on
                // invoke.
                CloseFileScreenKt.CloseFileScreen((CloseFileDialog) this.value, (NavController) this.second, composer, changed13);
                return Unit.INSTANCE;
            case 13:
                int changed14 = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogHostKt.b((SnapshotStateList) this.value, (List) this.second, composer, changed14);
                return Unit.INSTANCE;
            case 14:
                int changed15 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Second is cast to the concrete ComposableLambdaImpl, so a composable lambda of
                // any other class fails here even though it is also a Function2.
                NavBackStackEntryProviderKt.b((SaveableStateHolder) this.value, (ComposableLambdaImpl) this.second, composer, changed15);
                return Unit.INSTANCE;
            case 15:
                int changed16 = RecomposeScopeImplKt.updateChangedFlags(1);
                EditorScreenKt.EditorScreen((NavController) this.value, (EditorViewModel) this.second, composer, changed16);
                return Unit.INSTANCE;
            case 16:
                int changed17 = RecomposeScopeImplKt.updateChangedFlags(1);
                ShortcutsScreenKt.ShortcutsScreen((NavController) this.value, (ShortcutsViewModel) this.second, composer, changed17);
                return Unit.INSTANCE;
            case 17:
                int changed18 = RecomposeScopeImplKt.updateChangedFlags(1);
                CombinationKt.Combination((Keybinding) this.value, (Modifier) this.second, composer, changed18);
                return Unit.INSTANCE;
            case 18:
                int changed19 = RecomposeScopeImplKt.updateChangedFlags(1);
                ThemesScreenKt.ThemesScreen((NavController) this.value, (ThemesViewModel) this.second, composer, changed19);
                return Unit.INSTANCE;
            case 19:
                int changed20 = RecomposeScopeImplKt.updateChangedFlags(1);
                GotoLineScreenKt.GotoLineScreen((GoToLineDialog) this.value, (NavController) this.second, composer, changed20);
                return Unit.INSTANCE;
            case 20:
                int changed21 = RecomposeScopeImplKt.updateChangedFlags(1);
                MainScreenKt.MainScreen((Bundle) this.value, (MainViewModel) this.second, composer, changed21);
                return Unit.INSTANCE;
            case 21:
                int changed22 = RecomposeScopeImplKt.updateChangedFlags(1);
                AuthScreenKt.AuthScreen((AuthDialog) this.value, (NavController) this.second, composer, changed22);
                return Unit.INSTANCE;
            case 22:
                int changed23 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Case 22 takes only callbacks, a two-argument one first and a no-argument one
                // second, with no route or NavController.
                CreateScreenKt.CreateScreen((Function2) this.value, (Function0) this.second, composer, changed23);
                return Unit.INSTANCE;
            case 23:
                int changed24 = RecomposeScopeImplKt.updateChangedFlags(1);
                DeleteScreenKt.DeleteScreen((DeleteDialog) this.value, (NavController) this.second, composer, changed24);
                return Unit.INSTANCE;
            case 24:
                int changed25 = RecomposeScopeImplKt.updateChangedFlags(7);
                // Case 24 pairs a String with a one-argument callback, and it is one of the two
                // cases with a constant other than 1.
                NavResultEffectKt.NavResultEffect((String) this.value, (Function1) this.second, composer, changed25);
                return Unit.INSTANCE;
            case 25:
                int changed26 = RecomposeScopeImplKt.updateChangedFlags(1);
                PropertiesScreenKt.PropertiesScreen((PropertiesDialog) this.value, (NavController) this.second, composer, changed26);
                return Unit.INSTANCE;
            case 26:
                int changed27 = RecomposeScopeImplKt.updateChangedFlags(1);
                RenameScreenKt.RenameScreen((RenameDialog) this.value, (NavController) this.second, composer, changed27);
                return Unit.INSTANCE;
            case 27:
                int changed28 = RecomposeScopeImplKt.updateChangedFlags(1);
                AddWorkspaceScreenKt.AddWorkspaceScreen((NavController) this.value, (AddWorkspaceViewModel) this.second, composer, changed28);
                return Unit.INSTANCE;
            case 28:
                int changed29 = RecomposeScopeImplKt.updateChangedFlags(1);
                LocalWorkspaceScreenKt.LocalWorkspaceScreen((NavController) this.value, (LocalWorkspaceViewModel) this.second, composer, changed29);
                return Unit.INSTANCE;
            default:
                int changed30 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Reached by index 29 and by any value not matched above. With a mismatched index
                // the failure therefore appears as a FontsScreen cast error, which can hide the
                // wrong index.
                FontsScreenKt.FontsScreen((NavController) this.value, (FontsViewModel) this.second, composer, changed30);
                return Unit.INSTANCE;
        }
    }
}
