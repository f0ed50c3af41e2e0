package com.garvaro.ui.core.effect

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SideEffect
import app.lifecycle.DatabaseStatement

/** While the calling screen is composed, a dialog's result sent under [key] reaches [onResult]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun NavResultEffect(key: String, onResult: (Bundle) -> Unit) {
    SideEffect { NavResultDisposable.listeners[key] = onResult }
    DisposableEffect(key, effect = DatabaseStatement(key, 10) as DisposableEffectScope.() -> DisposableEffectResult)
}

/** Hands [result] to the screen that listens under [key], if one does. */
fun sendNavResult(key: String, result: Bundle) {
    NavResultDisposable.listeners[key]?.invoke(result)
}
