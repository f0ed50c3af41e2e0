package com.garvaro.ui.core.effect

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult

/**
 * What a screen's result effect returns: while it is composed, [listeners] holds its callback
 * under [key]; leaving the screen removes it.
 */
class NavResultDisposable(private val key: String) : DisposableEffectResult {
    override fun dispose() {
        listeners.remove(key)
    }

    companion object {
        val listeners = HashMap<String, (Bundle) -> Unit>()
    }
}
