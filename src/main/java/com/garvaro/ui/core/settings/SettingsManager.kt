package com.garvaro.ui.core.settings

import android.content.Context
import android.content.SharedPreferences
import app.settings.PreferenceChangeListener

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

    companion object {
        const val PREFERENCES_NAME = "settings"
        const val KEY_THEME = "theme"
        const val KEY_HIGH_CONTRAST = "high_contrast"
        const val THEME_LIGHT = "light"
        const val THEME_DARK = "dark"
    }
}
