/*
 * Gives callers the coroutine dispatcher for I/O work through an interface.
 */
package com.garvaro.ui.core.provider.coroutine

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun io(): CoroutineDispatcher
}
