package com.garvaro.ui.ds.drawer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Closes the drawer; returns true, as an accessibility action does when it was handled. */
class DrawerToggleAction(
    private val scope: CoroutineScope,
    private val state: DrawerState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { state.close() }
        return true
    }
}
