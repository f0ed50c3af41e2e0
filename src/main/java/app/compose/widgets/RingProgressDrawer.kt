package app.compose.widgets

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws a ring and, while the radius held by [progressState] is positive, a filled circle inside it.
 *
 * @property color The color of the ring and of the filled circle.
 * @property radius The radius of the ring before the stroke width is subtracted.
 * @property strokeWidth The stroke width of the ring.
 * @property progressState The state holding the radius of the filled circle.
 */
class RingProgressDrawer(
    val color: Color,
    val radius: Dp,
    val strokeWidth: Dp,
    val progressState: State<Dp>
) : (DrawScope) -> Unit {
    override fun invoke(canvasDrawer: DrawScope) {
        this.drawCircle(canvasDrawer)
    }

    /**
     * Converts both sizes to pixels with the scope's density before drawing.
     */
    private fun drawCircle(canvasDrawer: DrawScope) {
        val radiusPx = with(canvasDrawer) { radius.toPx() }
        val strokePx = with(canvasDrawer) { strokeWidth.toPx() }
        // A stroke is centred on its path. With a 24px radius and a 4px stroke, the path sits at
        // 20px and the ring covers 18–22px.
        canvasDrawer.drawCircle(
            color = color,
            radius = radiusPx - strokePx,
            style = Stroke(width = strokePx)
        )
        // Nothing is filled while the progress radius is zero or negative. With 10px of progress
        // and a 4px stroke, the fill radius is 8px.
        if (progressState.value.value > 0f) {
            canvasDrawer.drawCircle(
                color = color,
                radius = with(canvasDrawer) { progressState.value.toPx() } - (strokePx / 2),
                style = Fill
            )
        }
    }
}
