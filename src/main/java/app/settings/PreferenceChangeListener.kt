/*
 * Forwards shared preference changes to the settings manager: when the changed key has a
 * registered listener, that listener is invoked with no arguments.
 */
package app.settings

import android.content.SharedPreferences
import com.garvaro.ui.core.settings.SettingsManager

internal class PreferenceChangeListener(
    private val settingsManager: SettingsManager,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key in settingsManager.listeners) {
            settingsManager.listeners[key]?.invoke()
        }
    }
}
