package com.garvaro.ui.feature.explorer.ui.explorer

import com.garvaro.ui.core.mvi.ViewEvent
import java.io.File

sealed interface ExplorerViewEvent : ViewEvent {
    /** A file opened in the editor: the drawer gets out of the way. */
    data object CloseDrawer : ExplorerViewEvent

    /** [file], on the device, goes to another app that can open it. */
    data class OpenWith(val file: File) : ExplorerViewEvent
}
