package com.garvaro.ui.feature.shortcuts.ui.shortcuts.compose

import android.view.KeyEvent
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.shortcuts.api.model.Keybinding

/** "Ctrl + Shift + S", or a dash for an action that has no combination. */
@Composable
fun Combination(keybinding: Keybinding, modifier: Modifier) {
    BasicText(combinationText(keybinding), modifier, LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground))
}

fun combinationText(keybinding: Keybinding): String = with(keybinding) {
    if (keyCode == 0) return "—"
    // Letters and digits by their code, other keys by the framework's name for them.
    val key = when (keyCode) {
        in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z -> ('A' + (keyCode - KeyEvent.KEYCODE_A)).toString()
        in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> ('0' + (keyCode - KeyEvent.KEYCODE_0)).toString()
        else -> KeyEvent.keyCodeToString(keyCode).removePrefix("KEYCODE_")
    }
    listOfNotNull("Ctrl".takeIf { isCtrl }, "Shift".takeIf { isShift }, "Alt".takeIf { isAlt }, key).joinToString(" + ")
}
