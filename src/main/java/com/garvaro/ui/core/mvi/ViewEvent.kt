package com.garvaro.ui.core.mvi

/** A one-off event a view model sends to its screen. */
interface ViewEvent {
    data class Toast(val message: String) : ViewEvent
    data class Navigation(val route: Any) : ViewEvent
}
