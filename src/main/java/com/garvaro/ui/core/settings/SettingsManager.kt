/*
 * Reads and writes the app's settings in the private "settings" SharedPreferences file. Each
 * property maps one key to a typed getter with a fixed default and a setter that saves through
 * apply, which updates memory at once and writes the file in the background. Keybindings use keys
 * built from a prefix plus the shortcut's name. The PreferenceChangeListener registered in init is
 * built with this manager, and bundle copies every stored pair for readers that work by key.
 */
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

    /**
     * Renaming PREFERENCES_NAME points this at a different, empty file, so every saved setting
     * falls back to its default.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Holds one callback per preference key, such as KEY_THEME. A second put under the same key
     * replaces the first.
     */
    val listeners = HashMap<String, () -> Unit>()

    /** SharedPreferences keeps its listeners weakly, so this reference keeps it alive. */
    private val preferenceChangeListener = PreferenceChangeListener(this)

    init {
        // Registered on every construction. The SharedPreferences object reports changes made
        // through any of its editors, including the setters below.
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    /**
     * getString is typed nullable, so ?: repeats the default to keep the property non-null; the
     * other string properties follow the same pattern.
     */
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

    /**
     * The stored enum name is parsed with valueOf. A missing key gives SORT_BY_NAME, while a
     * stored name that matches no SortMode constant throws IllegalArgumentException.
     */
    var sortMode: SortMode
        get() = SortMode.valueOf(preferences.getString(KEY_SORT_MODE, null) ?: SortMode.SORT_BY_NAME.name)
        set(value) = preferences.edit().putString(KEY_SORT_MODE, value.name).apply()

    var workspace: String
        get() = preferences.getString(KEY_WORKSPACE, "") ?: ""
        set(value) = preferences.edit().putString(KEY_WORKSPACE, value).apply()

    var fullscreenMode: Boolean
        get() = preferences.getBoolean(KEY_FULLSCREEN_MODE, false)
        set(value) = preferences.edit().putBoolean(KEY_FULLSCREEN_MODE, value).apply()

    /** A keyboard shortcut's combination, or null for its default. */
    fun keybinding(key: String): String? = preferences.getString(KEY_KEYBINDING + key, null)

    /**
     * Passing null removes the key, so keybinding then returns null again. For example,
     * setKeybinding("save", null) clears "keybinding_save".
     */
    fun setKeybinding(key: String, value: String?) = preferences.edit().putString(KEY_KEYBINDING + key, value).apply()

    /** The editor's font: empty for the system's monospace, an asset path, or the path of an imported file. */
    var fontType: String
        get() = preferences.getString(KEY_FONT_TYPE, "") ?: ""
        set(value) = preferences.edit().putString(KEY_FONT_TYPE, value).apply()

    var fontSize: Int
        get() = preferences.getInt(KEY_FONT_SIZE, 14)
        set(value) = preferences.edit().putInt(KEY_FONT_SIZE, value).apply()

    var wordWrap: Boolean
        get() = preferences.getBoolean(KEY_WORD_WRAP, false)
        set(value) = preferences.edit().putBoolean(KEY_WORD_WRAP, value).apply()

    /**
     * A missing key gives DEFAULT_KEYBOARD_PRESET, but a stored empty string is returned as it is
     * rather than replaced by the default.
     */
    var keyboardPreset: String
        get() = preferences.getString(KEY_KEYBOARD_PRESET, null) ?: DEFAULT_KEYBOARD_PRESET
        set(value) = preferences.edit().putString(KEY_KEYBOARD_PRESET, value).apply()

    var autoIndentation: Boolean
        get() = preferences.getBoolean(KEY_AUTO_INDENTATION, true)
        set(value) = preferences.edit().putBoolean(KEY_AUTO_INDENTATION, value).apply()

    var autoClosePairs: Boolean
        get() = preferences.getBoolean(KEY_AUTO_CLOSE_PAIRS, true)
        set(value) = preferences.edit().putBoolean(KEY_AUTO_CLOSE_PAIRS, value).apply()

    var useSpacesInsteadOfTabs: Boolean
        get() = preferences.getBoolean(KEY_USE_SPACES, true)
        set(value) = preferences.edit().putBoolean(KEY_USE_SPACES, value).apply()

    var tabWidth: Int
        get() = preferences.getInt(KEY_TAB_WIDTH, 4)
        set(value) = preferences.edit().putInt(KEY_TAB_WIDTH, value).apply()

    var encodingAutoDetect: Boolean
        get() = preferences.getBoolean(KEY_ENCODING_AUTO_DETECT, false)
        set(value) = preferences.edit().putBoolean(KEY_ENCODING_AUTO_DETECT, value).apply()

    /**
     * When unset, both encodings read as Charsets.UTF_8.name(), which is "UTF-8". The names are
     * kept as plain strings and are not checked here.
     */
    var encodingForOpening: String
        get() = preferences.getString(KEY_ENCODING_FOR_OPENING, null) ?: Charsets.UTF_8.name()
        set(value) = preferences.edit().putString(KEY_ENCODING_FOR_OPENING, value).apply()

    var encodingForSaving: String
        get() = preferences.getString(KEY_ENCODING_FOR_SAVING, null) ?: Charsets.UTF_8.name()
        set(value) = preferences.edit().putString(KEY_ENCODING_FOR_SAVING, value).apply()

    /**
     * When unset, this reads LINE_BREAK_LF, the only line-break constant in the companion.
     */
    var lineBreakForSaving: String
        get() = preferences.getString(KEY_LINE_BREAK_FOR_SAVING, null) ?: LINE_BREAK_LF
        set(value) = preferences.edit().putString(KEY_LINE_BREAK_FOR_SAVING, value).apply()

    var compactPackages: Boolean
        get() = preferences.getBoolean(KEY_COMPACT_PACKAGES, true)
        set(value) = preferences.edit().putBoolean(KEY_COMPACT_PACKAGES, value).apply()

    var gitCredentialsUsername: String
        get() = preferences.getString(KEY_GIT_CREDENTIALS_USERNAME, "") ?: ""
        set(value) = preferences.edit().putString(KEY_GIT_CREDENTIALS_USERNAME, value).apply()

    var gitCredentialsPassword: String
        get() = preferences.getString(KEY_GIT_CREDENTIALS_PASSWORD, "") ?: ""
        set(value) = preferences.edit().putString(KEY_GIT_CREDENTIALS_PASSWORD, value).apply()

    var gitUserName: String
        get() = preferences.getString(KEY_GIT_USER_NAME, "") ?: ""
        set(value) = preferences.edit().putString(KEY_GIT_USER_NAME, value).apply()

    var gitUserEmail: String
        get() = preferences.getString(KEY_GIT_USER_EMAIL, "") ?: ""
        set(value) = preferences.edit().putString(KEY_GIT_USER_EMAIL, value).apply()

    var selectedDocumentId: String
        get() = preferences.getString(KEY_SELECTED_DOCUMENT, "") ?: ""
        set(value) = preferences.edit().putString(KEY_SELECTED_DOCUMENT, value).apply()

    /** The preferences as a Bundle, for callers that read them by key. */
    fun bundle(): Bundle = bundleOf(*preferences.all.toList().toTypedArray())

    /**
     * These strings are the names in the preferences file. Changing one leaves any value saved
     * under the old name unread.
     */
    companion object {
        const val PREFERENCES_NAME = "settings"
        const val KEY_THEME = "theme"
        const val KEY_HIGH_CONTRAST = "high_contrast"
        const val KEY_CONFIRM_EXIT = "confirm_exit"
        const val KEY_SHOW_HIDDEN = "show_hidden"
        const val KEY_FOLDERS_ON_TOP = "folders_on_top"
        const val KEY_SORT_MODE = "sort_mode"
        const val KEY_WORKSPACE = "workspace"
        const val KEY_FULLSCREEN_MODE = "fullscreen_mode"
        const val KEY_FONT_SIZE = "font_size"
        const val KEY_FONT_TYPE = "font_type"
        // This is a prefix, not a full key: keybinding and setKeybinding append the shortcut's
        // name, so "keybinding_" plus "save" is the stored key.
        const val KEY_KEYBINDING = "keybinding_"
        const val KEY_WORD_WRAP = "word_wrap"
        const val KEY_KEYBOARD_PRESET = "keyboard_preset"
        const val KEY_AUTO_INDENTATION = "auto_indentation"
        const val KEY_AUTO_CLOSE_PAIRS = "auto_close_pairs"
        const val KEY_USE_SPACES = "use_spaces_not_tabs"
        const val KEY_TAB_WIDTH = "tab_width"
        const val KEY_ENCODING_AUTO_DETECT = "encoding_auto_detect"
        const val KEY_ENCODING_FOR_OPENING = "encoding_for_opening"
        const val KEY_ENCODING_FOR_SAVING = "encoding_for_saving"
        const val KEY_LINE_BREAK_FOR_SAVING = "line_break_for_saving"
        const val KEY_COMPACT_PACKAGES = "compact_packages"
        const val KEY_GIT_CREDENTIALS_USERNAME = "git_credentials_username"
        const val KEY_GIT_CREDENTIALS_PASSWORD = "git_credentials_password"
        const val KEY_GIT_USER_NAME = "git_user_name"
        const val KEY_GIT_USER_EMAIL = "git_user_email"
        const val LINE_BREAK_LF = "LF"
        const val DEFAULT_KEYBOARD_PRESET = "\t{}();,.=\"'|&![]<>+-/*?:_"
        const val KEY_SELECTED_DOCUMENT = "selected_document_id"
        const val THEME_LIGHT = "light"
        // theme holds one of these strings, and THEME_LIGHT when unset; its setter stores whatever
        // string it is given.
        const val THEME_DARK = "dark"
    }
}
