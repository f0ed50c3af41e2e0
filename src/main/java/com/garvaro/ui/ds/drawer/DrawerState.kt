/*
 * Keeps a side drawer's open or closed value in an AnchoredDraggableState, which carries both the
 * drags and the animations between the two values. The velocity threshold reads density through
 * requireDensity, which throws until density is set. rememberDrawerState keeps the state across
 * recreation by saving only the current value.
 */
package com.garvaro.ui.ds.drawer

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.Density
import app.drawer.DrawerOffsetLambda

/** The state of a [DrawerSuite]: whether its drawer is open, and the drag that moves it. */
@Suppress("UNCHECKED_CAST")
class DrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true },
) {
    /** Set by DrawerSuite when it lays the drawer out; the thresholds are measured with it. */
    @JvmField
    var density: Density? = null

    // confirmStateChange can veto a move: if it returns false for Open, a drag or fling toward
    // Open settles back. Snaps take 256 ms, and the draggable state calls the threshold lambdas
    // when it settles, so density only has to be set by then.
    @JvmField
    val draggableState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = DrawerOffsetLambda(this, 0) as (Float) -> Float,
        velocityThreshold = { with(requireDensity()) { DrawerThreshold.toPx() } },
        snapAnimationSpec = tween(durationMillis = 256),
        decayAnimationSpec = exponentialDecay(),
        confirmValueChange = confirmStateChange,
    )

    val currentValue: DrawerValue get() = draggableState.currentValue

    val isOpen: Boolean get() = currentValue == DrawerValue.Open

    // Suspends until the animation to Closed ends, so it must run in a coroutine, as
    // DrawerToggleAction does.
    suspend fun close() = draggableState.animateTo(DrawerValue.Closed)

    // Throws IllegalStateException with this message while density is still null.
    fun requireDensity(): Density = checkNotNull(density) {
        "The density on DrawerState ($this) was not set. Did you use DrawerState with the DrawerSuite composable?"
    }

    companion object {
        /**
         * Saves only currentValue. On restore a new state is built with the confirmStateChange
         * passed now, and its density is null again until it is set.
         */
        fun Saver(confirmStateChange: (DrawerValue) -> Boolean) = Saver<DrawerState, DrawerValue>(
            save = { it.currentValue },
            restore = { DrawerState(it, confirmStateChange) },
        )
    }
}

/**
 * initialValue is used only when nothing was saved; after recreation the saved value wins.
 */
@Composable
fun rememberDrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true },
): DrawerState = rememberSaveable(saver = DrawerState.Saver(confirmStateChange)) {
    DrawerState(initialValue, confirmStateChange)
}
