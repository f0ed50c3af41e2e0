/*
 * Packs three captured values into a two-argument function whose integer code picks what it does.
 * Most codes render one composable screen or content block, and code 11 forwards a pointer change
 * to a color picker slider. In the composable branches the first argument is the Composer and the
 * second an Int that is only cast, and the mask passed on is rebuilt from a per-branch constant by
 * updateChangedFlags. The captured values fill the callee's first three parameters in order.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.NavBackStackEntryProviderKt
import com.garvaro.ui.ds.button.FloatingButtonKt
import com.garvaro.ui.feature.editor.api.navigation.ForceSyntaxDialog
import com.garvaro.ui.feature.editor.ui.forcesyntax.ForceSyntaxScreenKt
import com.garvaro.ui.feature.editor.ui.forcesyntax.ForceSyntaxViewModel
import com.garvaro.ui.feature.editor.ui.forcesyntax.ForceSyntaxViewState
import com.garvaro.ui.feature.explorer.api.navigation.DeleteWorkspaceDialog
import com.garvaro.ui.feature.explorer.api.navigation.TaskDialog
import com.garvaro.ui.feature.explorer.ui.auth.AuthScreenKt
import com.garvaro.ui.feature.explorer.ui.rename.RenameScreenKt
import com.garvaro.ui.feature.explorer.ui.task.TaskScreenKt
import com.garvaro.ui.feature.explorer.ui.task.TaskViewModel
import com.garvaro.ui.feature.explorer.ui.workspace.DeleteWorkspaceScreenKt
import com.garvaro.ui.feature.explorer.ui.workspace.DeleteWorkspaceViewModel
import com.garvaro.ui.feature.git.api.navigation.CheckoutDialog
import com.garvaro.ui.feature.git.api.navigation.CommitDialog
import com.garvaro.ui.feature.git.api.navigation.FetchDialog
import com.garvaro.ui.feature.git.api.navigation.PullDialog
import com.garvaro.ui.feature.git.api.navigation.PushDialog
import com.garvaro.ui.feature.git.ui.checkout.CheckoutScreenKt
import com.garvaro.ui.feature.git.ui.checkout.CheckoutViewModel
import com.garvaro.ui.feature.git.ui.commit.CommitScreenKt
import com.garvaro.ui.feature.git.ui.commit.CommitViewModel
import com.garvaro.ui.feature.git.ui.fetch.FetchScreenKt
import com.garvaro.ui.feature.git.ui.fetch.FetchViewModel
import com.garvaro.ui.feature.git.ui.pull.PullScreenKt
import com.garvaro.ui.feature.git.ui.pull.PullViewModel
import com.garvaro.ui.feature.git.ui.push.PushScreenKt
import com.garvaro.ui.feature.git.ui.push.PushViewModel
import com.garvaro.ui.feature.servers.api.navigation.ServerDialog
import com.garvaro.ui.feature.servers.ui.server.ServerScreenKt
import com.garvaro.ui.feature.servers.ui.server.ServerViewModel
import com.garvaro.ui.feature.settings.ui.header.HeaderListScreenKt
import com.garvaro.ui.feature.settings.ui.header.HeaderListViewState
import com.garvaro.ui.feature.shortcuts.api.navigation.EditKeybindingDialog
import com.garvaro.ui.feature.shortcuts.ui.keybinding.KeybindingScreenKt
import com.garvaro.ui.feature.shortcuts.ui.keybinding.KeybindingViewModel
import com.garvaro.ui.feature.themes.domain.model.ColorModel
import com.garvaro.ui.feature.themes.ui.themes.compose.CodeViewKt
import com.garvaro.ui.filesystem.base.model.AuthMethod
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.SliderKt
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

// Two-argument function whose behaviour is selected by [kind]; [flags] is not read
class ScreenLambda(val first: Any?, val second: Any?, val third: Any?, flags: Int, val kind: Int) : (Any?, Any?) -> Any? {

  /**
   * Always builds the slider variant, with flags 0 and kind 11. The function is cast to
   * FunctionReferenceImpl, so a Function3 that is not a function reference throws at construction
   * rather than on invoke.
   */
  constructor(ref: Ref.ObjectRef<*>, function: Function3<*, *, *, *>, controller: ColorPickerController) : this(ref, function as FunctionReferenceImpl, controller, 0, 11)
  /**
   * Casts happen only inside each branch, so a ScreenLambda built with values of the wrong types
   * for its code constructs fine and fails with ClassCastException on the first invoke.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      9 -> {
        p1 as Composer
        (p2 as Int)
        // The constant 1 sets only the lowest bit. In Compose's changed-flags scheme that bit
        // forces the callee to recompose instead of skipping, and updateChangedFlags adjusts the
        // mask before it is passed on.
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        // Renders only the content, from a view state and two callbacks, whereas code 8 renders
        // the full screen from dialog, controller and view model.
        ForceSyntaxScreenKt.ForceSyntaxContent(first as ForceSyntaxViewState, second as Function1<*, *>, third as Function0<*>, p1, changed)
      }
      6 -> {
        p1 as Composer
        (p2 as Int)
        // 385 is 1 plus 256 plus 128. It carries the same lowest bit as the branches passing 1,
        // with bits 7 and 8 set as well, and code 10 uses the same mask.
        val changed = RecomposeScopeImplKt.updateChangedFlags(385)

        NavBackStackEntryProviderKt.LocalOwnersProvider(first as NavBackStackEntry, second as SaveableStateHolder, third as ComposableLambdaImpl, p1, changed)
      }
      10 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(385)

        CodeViewKt.CodeView(first as ColorModel, second as TextStyle, third as Modifier, p1, changed)
      }
      4 -> {
        p1 as Composer
        (p2 as Int)
        // 7 is the lowest bit plus bits 1 and 2. FloatingButton in code 16 receives the same mask.
        val changed = RecomposeScopeImplKt.updateChangedFlags(7)

        // The callback in third runs when the lifecycle of the owner in second emits the event in
        // first.
        LifecycleEffectKt.LifecycleEventEffect(first as Lifecycle.Event, second as LifecycleOwner, third as Function0<*>, p1, changed)
      }
      // Codes 0, 1, 2, 3, 7, 8, 14, 15, 17 and the fallback share one shape: first is the dialog
      // object, second the NavController and third that screen's view model.
      0 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        FetchScreenKt.FetchScreen(first as FetchDialog, second as NavController, third as FetchViewModel, p1, changed)
      }
      14 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        TaskScreenKt.TaskScreen(first as TaskDialog, second as NavController, third as TaskViewModel, p1, changed)
      }
      1 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        PullScreenKt.PullScreen(first as PullDialog, second as NavController, third as PullViewModel, p1, changed)
      }
      2 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        PushScreenKt.PushScreen(first as PushDialog, second as NavController, third as PushViewModel, p1, changed)
      }
      3 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        ServerScreenKt.ServerScreen(first as ServerDialog, second as NavController, third as ServerViewModel, p1, changed)
      }
      // This branch receives a pointer change and a Float instead of a Composer and flags. The
      // Float is only cast, and the value handed on is read from the change through c.e.
      11 -> {
        p1 as PointerInputChange
        (p2 as Float)
        val coordinate = p1.c.e

        // The captured reference is treated as a Function3 of Offset, Int and Int returning Unit.
        // That generic cast is unchecked, so a mismatch would surface only when SliderKt.b calls
        // it.
        SliderKt.b(first as Ref.ObjectRef<*>, second as FunctionReferenceImpl as Function3<Offset, Int, Int, Unit>, third as ColorPickerController, coordinate)
        // Returns Unit whatever SliderKt.b returns, so this branch's result is fixed.
        Unit
      }
      16 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(7)

        // second is the only captured value anywhere cast to a nullable type, so a null is
        // accepted in this slot. A null in any other slot throws.
        FloatingButtonKt.FloatingButton(first as Modifier, second as Int?, third as Function0<*>, p1, changed)
      }
      5 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        // Here the no-argument callback is second and the one-argument callback third, the reverse
        // of codes 9, 12 and 13.
        HeaderListScreenKt.HeaderListContent(
          first as HeaderListViewState, second as Function0<*>, third as Function1<*, *>, p1, changed,
        )
      }
      13 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        // first must be a non-null String, and the two callbacks follow in the same order as codes
        // 9 and 12.
        RenameScreenKt.RenameContent(first as String, second as Function1<*, *>, third as Function0<*>, p1, changed)
      }
      7 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        KeybindingScreenKt.KeybindingScreen(first as EditKeybindingDialog, second as NavController, third as KeybindingViewModel, p1, changed)
      }
      17 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        CheckoutScreenKt.CheckoutScreen(first as CheckoutDialog, second as NavController, third as CheckoutViewModel, p1, changed)
      }
      8 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        ForceSyntaxScreenKt.ForceSyntaxScreen(first as ForceSyntaxDialog, second as NavController, third as ForceSyntaxViewModel, p1, changed)
      }
      12 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        // Has the same callback order as code 13, with an AuthMethod in place of the String.
        AuthScreenKt.AuthContent(first as AuthMethod, second as Function1<*, *>, third as Function0<*>, p1, changed)
      }
      15 -> {
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        DeleteWorkspaceScreenKt.DeleteWorkspaceScreen(
          first as DeleteWorkspaceDialog, second as NavController, third
          as DeleteWorkspaceViewModel, p1, changed,
        )
      }

      else -> {
        // Every code outside 0 to 17, negative ones included, ends up here. A stray code is
        // therefore not rejected, but it still needs commit-screen arguments.
        p1 as Composer
        (p2 as Int)
        val changed = RecomposeScopeImplKt.updateChangedFlags(1)

        CommitScreenKt.CommitScreen(first as CommitDialog, second as NavController, third as CommitViewModel, p1, changed)
      }
    }
  }
}
