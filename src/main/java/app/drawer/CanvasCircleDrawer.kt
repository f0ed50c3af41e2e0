package app.drawer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import kotlin.Unit

internal class CanvasCircleDrawer(
    private val color: Long,
    private val alphaProvider: () -> Float
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val drawScope = scope as DrawScope
        // The provider's value is used as the fill alpha, which Compose expects in 0..1.
        val alpha = alphaProvider()
        // Fills the whole canvas with the given color at the provided alpha
        drawScope.drawRect(
            color = Color(color.toULong()),
            alpha = alpha
        )
    }
}
