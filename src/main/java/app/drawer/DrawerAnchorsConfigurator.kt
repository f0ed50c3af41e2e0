/*
 * Registers the anchors for a draggable drawer, with the closed value at the given offset and the
 * open value at zero, then returns Unit.
 */
package app.drawer

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.material.DrawerValue

class DrawerAnchorsConfigurator(
    private val closedAnchor: Float
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val config = p as DraggableAnchorsConfig<DrawerValue>
        with(config) {
            DrawerValue.Closed at closedAnchor
            DrawerValue.Open at 0f
        }
        return kotlin.Unit
    }
}
