/*
 * Shows the files page: encoding, line break, explorer and sort preferences inside
 * SettingsScaffold, plus an entry that opens the system's storage permission settings. Preference
 * changes go to FilesHeaderViewModel, which publishes a new FilesHeaderViewState. The storage
 * entry instead goes out as a one-time event, which this screen collects and turns into an
 * Activity start.
 */
package com.garvaro.ui.feature.settings.ui.files

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.preference.ListPreference
import com.garvaro.ui.ds.preference.Preference
import com.garvaro.ui.ds.preference.SwitchPreference
import com.garvaro.ui.feature.explorer.domain.model.SortMode
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold

/**
 * Stored as these exact strings; the same array serves as labels and values.
 */
private val LINE_BREAKS = arrayOf("LF", "CRLF", "CR")

@Composable
fun FilesHeaderScreen(navController: NavController, viewModel: FilesHeaderViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    val context = LocalContext.current
    // Keyed on viewModel, so collection starts once per view model and restarts only when a
    // different one is passed.
    LaunchedEffect(viewModel) {
        viewModel.viewEvent.collect { event ->
            if (event is FilesHeaderViewEvent.OpenStorageSettings) {
                // From VERSION_CODES.R on, the all-files-access page is opened; below it, the
                // app's details page.
                val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION else Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package: URI points either settings page at this app rather than at a list
                // of all apps.
                context.startActivity(Intent(action, Uri.parse("package:${context.packageName}")))
            }
        }
    }
    // Rebuilt on each recomposition from the charset names the view model listed.
    val encodings = viewState.encodingList.toTypedArray()
    val sortModes = SortMode.entries.map { it.name }.toTypedArray()
    SettingsScaffold(stringResource(R.string.settings_files), navController) {
        SwitchPreference(stringResource(R.string.pref_encoding_auto_detect), checked = viewState.encodingAutoDetect, onCheckedChange = viewModel::onEncodingAutoDetectChanged)
        ListPreference(stringResource(R.string.pref_encoding_for_opening), entries = encodings, entryValues = encodings, selectedValue = viewState.encodingForOpening, onValueSelected = viewModel::onEncodingForOpeningChanged)
        ListPreference(stringResource(R.string.pref_encoding_for_saving), entries = encodings, entryValues = encodings, selectedValue = viewState.encodingForSaving, onValueSelected = viewModel::onEncodingForSavingChanged)
        ListPreference(stringResource(R.string.pref_line_break), entries = LINE_BREAKS, entryValues = LINE_BREAKS, selectedValue = viewState.lineBreakForSaving, onValueSelected = viewModel::onLineBreakChanged)
        SwitchPreference(stringResource(R.string.option_show_hidden), checked = viewState.showHidden, onCheckedChange = viewModel::onShowHiddenChanged)
        SwitchPreference(stringResource(R.string.option_folders_on_top), checked = viewState.foldersOnTop, onCheckedChange = viewModel::onFoldersOnTopChanged)
        SwitchPreference(stringResource(R.string.pref_compact_packages), checked = viewState.compactPackages, onCheckedChange = viewModel::onCompactPackagesChanged)
        // Labels pair with sortModes by position, so the first label goes with the first SortMode
        // entry; the stored value is the enum name, not the label.
        ListPreference(
            stringResource(R.string.action_sort),
            entries = arrayOf(stringResource(R.string.sort_by_name), stringResource(R.string.sort_by_size), stringResource(R.string.sort_by_date)),
            entryValues = sortModes,
            selectedValue = viewState.sortMode,
            onValueSelected = viewModel::onSortModeChanged,
        )
        Preference(stringResource(R.string.pref_storage_settings), onClick = viewModel::onStorageSettingsClicked)
    }
}
