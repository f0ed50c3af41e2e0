package com.garvaro.ui.feature.shortcuts.api.model

import android.view.KeyEvent
import com.garvaro.ui.R

/** An editor action that a key combination runs, with its default combination. */
enum class Shortcut(val key: String, val title: Int, val default: Keybinding.() -> Keybinding) {
    SAVE("save", R.string.action_save, { ctrl(KeyEvent.KEYCODE_S) }),
    UNDO("undo", R.string.action_undo, { ctrl(KeyEvent.KEYCODE_Z) }),
    REDO("redo", R.string.action_redo, { ctrl(KeyEvent.KEYCODE_Z).copy(isShift = true) }),
    CUT("cut", R.string.action_cut, { ctrl(KeyEvent.KEYCODE_X) }),
    COPY("copy", R.string.action_copy, { ctrl(KeyEvent.KEYCODE_C) }),
    PASTE("paste", R.string.action_paste, { ctrl(KeyEvent.KEYCODE_V) }),
    SELECT_ALL("select_all", R.string.action_select_all, { ctrl(KeyEvent.KEYCODE_A) }),
    FIND("find", R.string.action_find, { ctrl(KeyEvent.KEYCODE_F) }),
    GO_TO_LINE("go_to_line", R.string.action_go_to_line, { ctrl(KeyEvent.KEYCODE_G) }),
}

/** A combination of Ctrl, Shift, Alt and a key for [shortcut]; key code 0 when it has none. */
data class Keybinding(val shortcut: Shortcut, val isCtrl: Boolean, val isShift: Boolean, val isAlt: Boolean, val keyCode: Int) {
    fun ctrl(keyCode: Int) = copy(isCtrl = true, isShift = false, isAlt = false, keyCode = keyCode)

    fun sameCombination(other: Keybinding) =
        keyCode != 0 && isCtrl == other.isCtrl && isShift == other.isShift && isAlt == other.isAlt && keyCode == other.keyCode
}
