/*
 * Edits one action's combination in a dialog. Key presses in the focused box go to
 * KeybindingViewModel.setCombination, and the text shows the result at once. Save asks the view
 * model to store it; if another action has the same combination, the view model calls back and
 * ConflictKeyDialog opens on top, and the KEY_REPLACE result handler runs replace. Save, replace
 * and Reset all finish through done, which closes the dialog and sends KEY_CHANGED so
 * ShortcutsScreen reloads.
 */
package com.garvaro.ui.feature.shortcuts.ui.keybinding

import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.NavResultEffect
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.shortcuts.api.navigation.ConflictKeyDialog
import com.garvaro.ui.feature.shortcuts.api.navigation.EditKeybindingDialog
import com.garvaro.ui.feature.shortcuts.ui.shortcuts.compose.combinationText

/** Press a combination of Ctrl, Shift, Alt and a key in the box; Save stores it, Reset restores the default. */
@Composable
fun KeybindingScreen(screen: EditKeybindingDialog, navController: NavController, viewModel: KeybindingViewModel) {
    // Collected as state, so each setCombination redraws the combination text.
    val keybinding by viewModel.keybinding.collectAsState()
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    // The box only gets key events while it has focus, which a tap on it asks for.
    val focus = remember { FocusRequester() }
    // Shared by save, replace and reset: pops this dialog, then sends an empty Bundle under
    // KEY_CHANGED, the key ShortcutsScreen reloads on.
    val done = {
        navController.popBackStack()
        sendNavResult(EditKeybindingDialog.KEY_CHANGED, Bundle())
    }
    // The block given to NavResultEffect for KEY_REPLACE clears the other holders' key codes,
    // saves the edited combination and then runs done.
    NavResultEffect(ConflictKeyDialog.KEY_REPLACE) { viewModel.replace(done) }
    // Dismiss and Cancel only pop, with no result and no save, so the edited combination is
    // dropped. On a conflict, Save leaves this dialog on the back stack under ConflictKeyDialog.
    AlertDialog(
        title = stringResource(keybinding.shortcut.title),
        content = {
            Column {
                BasicText(
                    text = combinationText(keybinding),
                    style = style,
                    // The key handler goes before the focus target, which it receives the keys for.
                    modifier = Modifier.fillMaxWidth().background(colors.surface).testTag("combination")
                        .onPreviewKeyEvent { event ->
                            val code = event.key.nativeKeyCode
                            // Only key-down events of non-modifier keys set the combination:
                            // pressing Ctrl alone changes nothing, and then pressing S gives Ctrl
                            // + S.
                            if (event.type == KeyEventType.KeyDown && !KeyEvent.isModifierKey(code)) {
                                // The flags are read from the event itself, so each press replaces
                                // the whole combination: Shift + F2 after Ctrl + S leaves Ctrl
                                // off.
                                viewModel.setCombination(event.isCtrlPressed, event.isShiftPressed, event.isAltPressed, code)
                            }
                            // Returning true for every event, key-ups and modifiers included,
                            // consumes them all while the box has focus.
                            true
                        }
                        .focusRequester(focus).focusable().clickable { focus.requestFocus() }.padding(16.dp),
                )
                // Reset goes through repository.reset instead of save, so it skips the holder
                // check, then closes the dialog.
                BasicText(stringResource(R.string.action_reset), style = style,
                    modifier = Modifier.clickable { viewModel.reset(done) }.padding(vertical = 12.dp))
            }
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_save),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = { viewModel.save(done) { navController.navigate(ConflictKeyDialog) } },
        onCancel = { navController.popBackStack() },
    )
}
