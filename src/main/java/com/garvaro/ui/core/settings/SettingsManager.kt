package com.garvaro.ui.core.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import app.settings.PreferenceChangeListener
import com.garvaro.ui.feature.explorer.domain.model.SortMode

/**
 * The app's preferences. A callback put in [listeners] under a key runs when that key changes.
 */
class SettingsManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val listeners = HashMap<String, () -> Unit>()

    /** SharedPreferences keeps its listeners weakly, so this reference keeps it alive. */
    private val preferenceChangeListener = PreferenceChangeListener(this)

    init {
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    var theme: String
        get() = preferences.getString(KEY_THEME, THEME_LIGHT) ?: THEME_LIGHT
        set(value) = preferences.edit().putString(KEY_THEME, value).apply()

    var highContrast: Boolean
        get() = preferences.getBoolean(KEY_HIGH_CONTRAST, false)
        set(value) = preferences.edit().putBoolean(KEY_HIGH_CONTRAST, value).apply()

    var confirmExit: Boolean
        get() = preferences.getBoolean(KEY_CONFIRM_EXIT, true)
        set(value) = preferences.edit().putBoolean(KEY_CONFIRM_EXIT, value).apply()

    var showHidden: Boolean
        get() = preferences.getBoolean(KEY_SHOW_HIDDEN, false)
        set(value) = preferences.edit().putBoolean(KEY_SHOW_HIDDEN, value).apply()

    var foldersOnTop: Boolean
        get() = preferences.getBoolean(KEY_FOLDERS_ON_TOP, true)
        set(value) = preferences.edit().putBoolean(KEY_FOLDERS_ON_TOP, value).apply()

    var sortMode: SortMode
        get() = SortMode.valueOf(preferences.getString(KEY_SORT_MODE, null) ?: SortMode.SORT_BY_NAME.name)
        set(value) = preferences.edit().putString(KEY_SORT_MODE, value.name).apply()

    var workspace: String
        get() = preferences.getString(KEY_WORKSPACE, "") ?: ""
        set(value) = preferences.edit().putString(KEY_WORKSPACE, value).apply()

    var selectedDocumentId: String
        get() = preferences.getString(KEY_SELECTED_DOCUMENT, "") ?: ""
        set(value) = preferences.edit().putString(KEY_SELECTED_DOCUMENT, value).apply()

    /** The preferences as a Bundle, for callers that read them by key. */
    fun bundle(): Bundle = bundleOf(*preferences.all.toList().toTypedArray())

    companion object {
        const val PREFERENCES_NAME = "settings"
        const val KEY_THEME = "theme"
        const val KEY_HIGH_CONTRAST = "high_contrast"
        const val KEY_CONFIRM_EXIT = "confirm_exit"
        const val KEY_SHOW_HIDDEN = "show_hidden"
        const val KEY_FOLDERS_ON_TOP = "folders_on_top"
        const val KEY_SORT_MODE = "sort_mode"
        const val KEY_WORKSPACE = "workspace"
        const val KEY_SELECTED_DOCUMENT = "selected_document_id"
        const val THEME_LIGHT = "light"
        const val THEME_DARK = "dark"
    }
}
