/*
 * Draws the whole UI from MainViewModel's state. It opens the file the activity was launched with,
 * hides or shows the system bars as the fullscreen flag changes, and applies the theme colors and
 * contrast. The explorer sits in a side drawer next to a NavHost that starts on the editor; every
 * other destination is a full screen or a dialog matched by its route type. Feature view models
 * come from componentViewModel, which builds them from the app's component. The drawer and the
 * NavHost share one NavController, so the explorer can navigate inside the NavHost.
 */
package com.garvaro.ui.application

import android.os.Bundle
import androidx.compose.material.DrawerValue
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.action.ConfigurableAction
import app.functions.ProvidedValueSupplier
import app.ui.state.ComposeDefaultsProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.garvaro.ui.feature.settings.internal.settingsGraph
import com.garvaro.ui.feature.servers.internal.serversGraph
import com.garvaro.ui.feature.git.internal.gitGraph
import com.garvaro.ui.feature.explorer.api.navigation.AuthDialog
import com.garvaro.ui.feature.explorer.ui.auth.AuthScreen
import com.garvaro.ui.feature.fonts.api.navigation.FontsScreen
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.feature.shortcuts.api.navigation.ConflictKeyDialog
import com.garvaro.ui.feature.shortcuts.api.navigation.EditKeybindingDialog
import com.garvaro.ui.feature.shortcuts.api.navigation.ShortcutsScreen
import com.garvaro.ui.feature.shortcuts.data.KeybindingRepository
import com.garvaro.ui.feature.shortcuts.ui.conflict.ConflictKeyScreen
import com.garvaro.ui.feature.shortcuts.ui.keybinding.KeybindingScreen
import com.garvaro.ui.feature.shortcuts.ui.keybinding.KeybindingViewModel
import com.garvaro.ui.feature.shortcuts.ui.shortcuts.ShortcutsViewModel
import com.garvaro.ui.feature.shortcuts.ui.shortcuts.ShortcutsScreen as Shortcuts
import com.garvaro.ui.feature.fonts.internal.FontsComponent
import com.garvaro.ui.feature.fonts.ui.fonts.FontsViewModel
import com.garvaro.ui.feature.themes.api.navigation.NewThemeDialog
import com.garvaro.ui.feature.themes.api.navigation.ThemesScreen
import com.garvaro.ui.feature.themes.ui.newtheme.NewThemeScreen
import com.garvaro.ui.feature.themes.ui.themes.ThemesViewModel
import com.garvaro.ui.feature.fonts.ui.fonts.FontsScreen as Fonts
import com.garvaro.ui.feature.themes.ui.themes.ThemesScreen as Themes
import androidx.compose.runtime.rememberCoroutineScope
import com.garvaro.ui.feature.explorer.api.navigation.CreateDialog
import com.garvaro.ui.feature.explorer.api.navigation.DeleteDialog
import com.garvaro.ui.feature.explorer.api.navigation.PropertiesDialog
import com.garvaro.ui.feature.explorer.api.navigation.RenameDialog
import com.garvaro.ui.feature.explorer.api.navigation.TaskDialog
import com.garvaro.ui.feature.explorer.api.navigation.AddWorkspaceDialog
import com.garvaro.ui.feature.explorer.api.navigation.DeleteWorkspaceDialog
import com.garvaro.ui.feature.explorer.api.navigation.LocalWorkspaceDialog
import com.garvaro.ui.feature.explorer.ui.workspace.AddWorkspaceScreen
import com.garvaro.ui.feature.explorer.ui.workspace.DeleteWorkspaceScreen
import com.garvaro.ui.feature.explorer.ui.workspace.DeleteWorkspaceViewModel
import com.garvaro.ui.feature.explorer.ui.workspace.LocalWorkspaceScreen
import com.garvaro.ui.feature.explorer.ui.workspace.LocalWorkspaceViewModel
import com.garvaro.ui.feature.explorer.ui.task.TaskScreen
import com.garvaro.ui.feature.explorer.ui.task.TaskViewModel
import com.garvaro.ui.feature.explorer.internal.ExplorerComponent
import com.garvaro.ui.feature.explorer.ui.create.CreateScreen
import com.garvaro.ui.feature.explorer.ui.delete.DeleteScreen
import com.garvaro.ui.feature.explorer.ui.explorer.ExplorerScreen
import com.garvaro.ui.feature.explorer.ui.explorer.ExplorerViewModel
import com.garvaro.ui.feature.explorer.ui.properties.PropertiesScreen
import com.garvaro.ui.feature.explorer.ui.rename.RenameScreen
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvaro.ui.internal.di.AppComponent
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.garvaro.ui.feature.editor.internal.EditorComponent
import com.garvaro.ui.feature.editor.ui.editor.EditorViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.garvaro.ui.feature.editor.api.navigation.CloseFileDialog
import com.garvaro.ui.feature.editor.api.navigation.ConfirmExitDialog
import com.garvaro.ui.feature.editor.api.navigation.InsertColorDialog
import com.garvaro.ui.feature.editor.ui.insertcolor.InsertColorScreen
import com.garvaro.ui.feature.editor.ui.confirmexit.ConfirmExitScreen
import com.garvaro.ui.feature.editor.api.navigation.ForceSyntaxDialog
import com.garvaro.ui.feature.editor.ui.forcesyntax.ForceSyntaxScreen
import com.garvaro.ui.feature.editor.ui.forcesyntax.ForceSyntaxViewModel
import com.garvaro.ui.feature.editor.api.navigation.GoToLineDialog
import com.garvaro.ui.feature.editor.ui.closefile.CloseFileScreen
import com.garvaro.ui.feature.editor.ui.gotoline.GotoLineScreen
import androidx.navigation.compose.rememberNavController
import com.garvaro.ui.ds.Theme
import com.garvaro.ui.ds.drawer.DrawerSuite
import com.garvaro.ui.ds.drawer.rememberDrawerState
import com.garvaro.ui.feature.editor.api.navigation.EditorScreen
import com.garvaro.ui.feature.editor.ui.editor.EditorScreen

/** The main screen: the editor, with the explorer in a side drawer. */
@Composable
fun MainScreen(savedInstanceState: Bundle?, viewModel: MainViewModel) {
    // Each new MainViewState recomposes this screen; the delegate always reads the latest value.
    val viewState by viewModel.viewState.collectAsState()
    val context = LocalContext.current
    // Null when the context is not a ComponentActivity; in that case the intent and window steps
    // below do nothing.
    val activity = context as? ComponentActivity
    // A file handed to MainActivity opens in the editor: the one it started with, then each new intent.
    LaunchedEffect(Unit) {
        // savedInstanceState is null only on a fresh start, so a recreated activity (after
        // rotation, say) does not open the same file again. The Unit key runs this once per
        // composition.
        if (savedInstanceState == null) activity?.intent?.let(viewModel::onNewIntent)
    }
    // Full screen hides the system bars; a swipe from an edge shows them for a moment.
    LaunchedEffect(viewState.fullscreen) {
        // Without a window there are no bars to hide or show.
        val window = activity?.window ?: return@LaunchedEffect
        val bars = WindowInsetsControllerCompat(window, window.decorView)
        bars.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Keyed on the flag, so this reruns only when fullscreen flips; going from false to true
        // hides both the status and navigation bars.
        if (viewState.fullscreen) bars.hide(WindowInsetsCompat.Type.systemBars()) else bars.show(WindowInsetsCompat.Type.systemBars())
    }
    // Runs its body on first composition and again whenever activity or viewModel changes,
    // disposing the previous run first; the body is the object passed as effect, cast to the
    // DisposableEffect lambda type.
    DisposableEffect(activity, viewModel, effect = ConfigurableAction(4, activity, viewModel) as DisposableEffectScope.() -> DisposableEffectResult)
    // Everything inside, the drawer and the NavHost alike, restyles whenever the colors or
    // contrast in the view state change; darkTheme comes from the loaded colors' isDark.
    Theme(
        darkTheme = viewState.colors.isDark,
        colors = viewState.colors,
        highContrast = viewState.highContrast,
    ) {
        // Remembered so the back stack survives recomposition; the drawer's explorer and the
        // NavHost both use this one controller.
        val navController = rememberNavController()
        // The drawer starts closed.
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // Scope tied to this composition; drawerState.close() suspends, so the explorer's close
        // callback launches it here.
        val scope = rememberCoroutineScope()
        // The explorer's view model is created in the drawer content, which lies outside the
        // NavHost, so it is stored in the activity's ViewModelStore rather than in a back stack
        // entry.
        DrawerSuite(
            drawerContent = {
                val explorerViewModel: ExplorerViewModel = componentViewModel { ExplorerComponent.buildOrGet(it).explorerViewModel() }
                ExplorerScreen(navController, explorerViewModel) { scope.launch { drawerState.close() } }
                // The explorer's component lives while its screen does.
                DisposableEffect(Unit) { onDispose { ComposeDefaultsProvider(2).invoke() } }
            },
            state = drawerState,
        ) {
            // Here EditorScreen is the route type; the call inside its destination is the
            // composable of the same name, chosen by its arguments. The other screens whose names
            // clash with their routes are imported under aliases.
            NavHost(navController = navController, startDestination = EditorScreen) {
                // Inside a composable<T> or dialog<T> destination, viewModel() stores the view
                // model in that back stack entry, so it is cleared when the entry is popped.
                composable<EditorScreen> {
                    // Created once per editor back stack entry; recompositions reuse the same
                    // instance.
                    val editorViewModel: EditorViewModel = componentViewModel { EditorComponent.buildOrGet(it).editorViewModel() }
                    EditorScreen(navController, editorViewModel)
                    // The editor's component lives while its screen does.
                    DisposableEffect(Unit) { onDispose { ProvidedValueSupplier(28).invoke() } }
                }
                // toRoute() rebuilds the typed route, with its arguments, from the back stack
                // entry.
                dialog<CloseFileDialog> { CloseFileScreen(it.toRoute(), navController) }
                // Each feature graph adds its destinations to this same NavHost, driven by the
                // same controller.
                settingsGraph(navController)
                serversGraph(navController)
                gitGraph(navController)
                dialog<AuthDialog> { AuthScreen(it.toRoute(), navController) }
                composable<ThemesScreen> {
                    // ThemesScreen and NewThemeDialog each create a separate ThemesViewModel in
                    // their own back stack entry; the two share state only through the interactor
                    // and the settings.
                    val themesViewModel: ThemesViewModel = componentViewModel { ThemesViewModel(it.themeInteractor(), it.settingsManager()) }
                    Themes(navController, themesViewModel)
                }
                dialog<NewThemeDialog> {
                    val themesViewModel: ThemesViewModel = componentViewModel { ThemesViewModel(it.themeInteractor(), it.settingsManager()) }
                    NewThemeScreen(it.toRoute(), navController, themesViewModel)
                }
                composable<ShortcutsScreen> {
                    // Each shortcuts view model gets its own KeybindingRepository over the shared
                    // settingsManager.
                    val shortcutsViewModel: ShortcutsViewModel = componentViewModel { ShortcutsViewModel(KeybindingRepository(it.settingsManager())) }
                    Shortcuts(navController, shortcutsViewModel)
                }
                dialog<EditKeybindingDialog> {
                    // The route is read before the factory so the factory lambda captures its key;
                    // the factory's parameter is named app because it here is the back stack
                    // entry.
                    val screen: EditKeybindingDialog = it.toRoute()
                    val keybindingViewModel: KeybindingViewModel = componentViewModel { app -> KeybindingViewModel(KeybindingRepository(app.settingsManager()), screen.key) }
                    KeybindingScreen(screen, navController, keybindingViewModel)
                }
                dialog<ConflictKeyDialog> {
                    // The dialog is popped first; then, only when replace is true, an empty Bundle
                    // is sent under KEY_REPLACE. On false nothing is sent.
                    ConflictKeyScreen { replace ->
                        navController.popBackStack()
                        if (replace) sendNavResult(ConflictKeyDialog.KEY_REPLACE, Bundle())
                    }
                }
                composable<FontsScreen> {
                    // Created once per fonts back stack entry.
                    val fontsViewModel: FontsViewModel = componentViewModel { FontsComponent.buildOrGet(it).fontsViewModel() }
                    Fonts(navController, fontsViewModel)
                    // The fonts' component lives while their screen does.
                    DisposableEffect(Unit) { onDispose { ComposeDefaultsProvider(11).invoke() } }
                }
                dialog<GoToLineDialog> { GotoLineScreen(it.toRoute(), navController) }
                // Dialogs built without it.toRoute() take no arguments from their route.
                dialog<ConfirmExitDialog> { ConfirmExitScreen(navController) }
                dialog<CreateDialog> { CreateScreen(it.toRoute(), navController) }
                dialog<RenameDialog> { RenameScreen(it.toRoute(), navController) }
                dialog<DeleteDialog> { DeleteScreen(it.toRoute(), navController) }
                dialog<PropertiesDialog> { PropertiesScreen(it.toRoute(), navController) }
                dialog<AddWorkspaceDialog> { AddWorkspaceScreen(navController) }
                dialog<LocalWorkspaceDialog> {
                    // Built through ExplorerComponent.buildOrGet, like the drawer's explorer, but
                    // stored in this dialog's back stack entry, so it is a separate view model
                    // instance.
                    val localWorkspaceViewModel: LocalWorkspaceViewModel = componentViewModel { ExplorerComponent.buildOrGet(it).localWorkspaceViewModel() }
                    LocalWorkspaceScreen(navController, localWorkspaceViewModel)
                }
                dialog<DeleteWorkspaceDialog> {
                    // Gets both the route's arguments and a view model taken from the explorer
                    // component.
                    val deleteWorkspaceViewModel: DeleteWorkspaceViewModel = componentViewModel { ExplorerComponent.buildOrGet(it).deleteWorkspaceViewModel() }
                    DeleteWorkspaceScreen(it.toRoute(), navController, deleteWorkspaceViewModel)
                }
                dialog<TaskDialog> {
                    val taskViewModel: TaskViewModel = componentViewModel { ExplorerComponent.buildOrGet(it).taskViewModel() }
                    TaskScreen(navController, taskViewModel)
                }
                dialog<InsertColorDialog> { InsertColorScreen(navController) }
                dialog<ForceSyntaxDialog> {
                    // Takes its view model from the editor component and stores it in this
                    // dialog's entry.
                    val forceSyntaxViewModel: ForceSyntaxViewModel = componentViewModel { EditorComponent.buildOrGet(it).forceSyntaxViewModel() }
                    ForceSyntaxScreen(it.toRoute(), navController, forceSyntaxViewModel)
                }
            }
        }
    }
}

/** A view model that a feature component makes from the app's component. */
@Composable
private inline fun <reified VM : ViewModel> componentViewModel(crossinline create: (AppComponent) -> VM): VM {
    // Throws ClassCastException unless the application object is an App; appComponent is already
    // set, because Application.onCreate runs before any activity is created.
    val app = LocalContext.current.applicationContext as App
    // The initializer runs only when the current ViewModelStoreOwner holds no view model of this
    // class yet; the reified VM supplies that class, so different view model types on one
    // destination don't collide.
    return viewModel(factory = viewModelFactory { initializer { create(app.appComponent) } })
}
