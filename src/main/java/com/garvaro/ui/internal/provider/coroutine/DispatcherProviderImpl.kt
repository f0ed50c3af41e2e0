/*
 * Supplies Dispatchers.IO as the io dispatcher, kotlinx's shared pool for blocking work.
 */
package com.garvaro.ui.internal.provider.coroutine

import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProviderImpl : DispatcherProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO
}
