package com.garvaro.ui.feature.explorer.ui.explorer

import com.garvaro.ui.core.mvi.ViewEvent

sealed interface ExplorerViewEvent : ViewEvent {
    /** A file opened in the editor: the drawer gets out of the way. */
    data object CloseDrawer : ExplorerViewEvent
}
