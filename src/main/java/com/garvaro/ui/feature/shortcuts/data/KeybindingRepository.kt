/*
 * Reads and writes shortcut key combinations through SettingsManager, and finds which shortcut a
 * pressed combination runs. Loading rebuilds every binding from storage on each call, so find sees
 * saved changes at once.
 */
package com.garvaro.ui.feature.shortcuts.data

import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.feature.shortcuts.api.model.Keybinding
import com.garvaro.ui.feature.shortcuts.api.model.Shortcut

/** Each shortcut's combination, kept as "ctrl,shift,alt,keyCode" under `keybinding_<key>`; a missing one is the default. */
class KeybindingRepository(private val settingsManager: SettingsManager) {

    fun loadKeybindings(): List<Keybinding> = Shortcut.entries.map { shortcut ->
        val stored = settingsManager.keybinding(shortcut.key)?.split(',')
        // toBoolean reads only "true", in any case, as true, so a stored "true,true,false,5" gives
        // Ctrl+Shift with key code 5.
        if (stored == null) default(shortcut)
        else Keybinding(shortcut, stored[0].toBoolean(), stored[1].toBoolean(), stored[2].toBoolean(), stored[3].toInt())
    }

    fun save(keybinding: Keybinding) = with(keybinding) {
        settingsManager.setKeybinding(shortcut.key, "$isCtrl,$isShift,$isAlt,$keyCode")
    }

    fun reset(shortcut: Shortcut) = settingsManager.setKeybinding(shortcut.key, null)

    /** The shortcut the pressed combination runs, if one is bound to it. */
    fun find(ctrl: Boolean, shift: Boolean, alt: Boolean, keyCode: Int): Shortcut? {
        // sameCombination compares only modifiers and key code, so SAVE here does not affect the
        // match; a stored key code 0 never matches, and the first match in Shortcut order wins.
        val pressed = Keybinding(Shortcut.SAVE, ctrl, shift, alt, keyCode)
        return loadKeybindings().find { it.sameCombination(pressed) }?.shortcut
    }

    companion object {
        /**
         * Applies the shortcut's default to an empty binding; REDO gives Ctrl+Z, then the copy
         * adds Shift.
         */
        fun default(shortcut: Shortcut) = shortcut.default(Keybinding(shortcut, false, false, false, 0))
    }
}
