/*
 * Defines the settings index. A PreferenceHeader pairs two string resources with a navigation
 * route, and HeaderListViewModel builds the fixed list once per instance without reading any
 * settings; the order of listOf is the order on screen. Its Factory hands out instances from an
 * injected Provider.
 */
package com.garvaro.ui.feature.settings.ui.header

import com.garvaro.ui.feature.shortcuts.api.navigation.ShortcutsScreen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvaro.ui.R
import com.garvaro.ui.feature.settings.api.navigation.AboutHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.AppHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.CodeStyleHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.EditorHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.FilesHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.GitHeaderScreen
import javax.inject.Provider

/** A header of the list: its title, summary, and the route it opens. */
data class PreferenceHeader(val title: Int, val summary: Int, val screen: Any)

data class HeaderListViewState(val headers: List<PreferenceHeader>)

class HeaderListViewModel : ViewModel() {
    /**
     * Built at construction and never changed. Each entry's screen is passed to navigate as is, so
     * it must be a route the navigation graph knows. ShortcutsScreen comes from the shortcuts
     * feature; the other routes come from this feature's navigation package.
     */
    val viewState = HeaderListViewState(
        listOf(
            PreferenceHeader(R.string.settings_application, R.string.settings_application_summary, AppHeaderScreen),
            PreferenceHeader(R.string.settings_editor, R.string.settings_editor_summary, EditorHeaderScreen),
            PreferenceHeader(R.string.settings_code_style, R.string.settings_code_style_summary, CodeStyleHeaderScreen),
            PreferenceHeader(R.string.settings_files, R.string.settings_files_summary, FilesHeaderScreen),
            PreferenceHeader(R.string.settings_git, R.string.settings_git_summary, GitHeaderScreen),
            PreferenceHeader(R.string.settings_shortcuts, R.string.settings_shortcuts_summary, ShortcutsScreen),
            PreferenceHeader(R.string.settings_about, R.string.settings_about_summary, AboutHeaderScreen),
        )
    )

    class Factory : ViewModelProvider.Factory {
        @JvmField
        var viewModelProvider: Provider<HeaderListViewModel>? = null

        // Throws on !! if viewModelProvider is unset.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider!!.get() as T
    }
}
