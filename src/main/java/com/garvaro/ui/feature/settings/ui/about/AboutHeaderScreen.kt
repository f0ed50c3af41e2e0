/*
 * Shows the app name and its installed version under the about title, reading the version from the
 * package manager on each composition.
 */
package com.garvaro.ui.feature.settings.ui.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.preference.Preference
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold

@Composable
fun AboutHeaderScreen(navController: NavController, viewModel: AboutHeaderViewModel) {
    val context = LocalContext.current
    // A missing versionName shows as an empty string in the version summary.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    SettingsScaffold(stringResource(R.string.settings_about), navController) {
        Preference(title = stringResource(R.string.app_name), summary = stringResource(R.string.settings_about_version, version))
    }
}
