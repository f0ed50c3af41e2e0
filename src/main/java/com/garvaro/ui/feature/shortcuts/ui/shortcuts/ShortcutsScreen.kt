/*
 * Lists each editor action with its current combination and opens the edit dialog for the tapped
 * one, passing the shortcut's key. The list comes from ShortcutsViewModel, loaded once, and is
 * only read again when the edit dialog sends KEY_CHANGED.
 */
package com.garvaro.ui.feature.shortcuts.ui.shortcuts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.NavResultEffect
import com.garvaro.ui.ds.preference.Preference
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold
import com.garvaro.ui.feature.shortcuts.api.navigation.EditKeybindingDialog
import com.garvaro.ui.feature.shortcuts.ui.shortcuts.compose.Combination

/** Each editor action with its combination; a tap edits it. */
@Composable
fun ShortcutsScreen(navController: NavController, viewModel: ShortcutsViewModel) {
    val keybindings by viewModel.keybindings.collectAsState()
    // Without this reload, saved, replaced or reset combinations would keep showing their old
    // values.
    NavResultEffect(EditKeybindingDialog.KEY_CHANGED) { viewModel.reload() }
    SettingsScaffold(stringResource(R.string.settings_shortcuts), navController) {
        for (keybinding in keybindings) {
            // The widget shows the combination text, or a dash when the key code is 0.
            Preference(
                title = stringResource(keybinding.shortcut.title),
                onClick = { navController.navigate(EditKeybindingDialog(keybinding.shortcut.key)) },
                widgetContent = { Combination(keybinding, Modifier) },
            )
        }
    }
}
