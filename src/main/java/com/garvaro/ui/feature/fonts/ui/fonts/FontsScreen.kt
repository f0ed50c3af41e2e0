/*
 * Settings screen listing the fonts from FontsViewModel's state, with an import entry on top. It
 * shows the view model's toast events and sends selections, removals and picked files back to it.
 */
package com.garvaro.ui.feature.fonts.ui.fonts

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.extensions.showMessage
import com.garvaro.ui.core.mvi.ViewEvent
import com.garvaro.ui.ds.preference.Preference
import com.garvaro.ui.feature.fonts.ui.fonts.compose.FontOverview
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold

/** The fonts; Import font picks a .ttf or .otf file with the system's document picker. */
@Composable
fun FontsScreen(navController: NavController, viewModel: FontsViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so collection starts once per view model; events other than
        // Toast are dropped.
        viewModel.viewEvent.collect { if (it is ViewEvent.Toast) context.showMessage(it.message) }
    }
    // A cancelled picker gives a null uri, and nothing is imported.
    val import = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(viewModel::importFont) }
    SettingsScaffold(stringResource(R.string.fonts_title), navController) {
        // The MIME types only narrow the picker; importFont still checks the file's first bytes.
        Preference(title = stringResource(R.string.action_import_font), onClick = { import.launch(arrayOf("font/*", "application/octet-stream")) })
        for (font in viewState.fonts) {
            // A font is marked when its path equals the stored choice, so the shipped Monospace,
            // whose path is empty, is marked while the setting is empty.
            FontOverview(font, font.path == viewState.selected, { viewModel.selectFont(font) }, { viewModel.removeFont(font) }, Modifier)
        }
    }
}
