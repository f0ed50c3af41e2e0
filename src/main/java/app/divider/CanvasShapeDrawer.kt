/*
 * Draws a straight divider line on a Compose draw scope. Variant 0 draws a horizontal line across
 * the full width, and any other variant draws a vertical line down the full height, using the
 * configured thickness and packed color value.
 */
package app.divider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

import kotlin.Unit

class CanvasShapeDrawer(
    private val thickness: Dp,
    private val variant: Int,
    private val color: Long
) : (Any?) -> Unit {
    /**
     * The argument must be a DrawScope, since any other value fails the cast with a
     * ClassCastException.
     */
    override fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                val ds = scope as DrawScope
                with(ds) {
                    // The line sits half a stroke in from the edge so the whole stroke stays
                    // inside the canvas: 2.dp at density 2 gives a 4px stroke centred at y = 2,
                    // covering 0 to 4.
                    val strokePx = thickness.toPx()
                    // Horizontal line across the full width, centred on the stroke
                    drawLine(
                        color = Color(color.toULong()),
                        start = Offset(0f, thickness.toPx() / 2f),
                        end = Offset(size.width, thickness.toPx() / 2f),
                        strokeWidth = strokePx
                    )
                }
            }
            else -> {
                val ds = scope as DrawScope
                with(ds) {
                    val strokePx = thickness.toPx()
                    // Vertical line across the full height, centred on the stroke
                    drawLine(
                        color = Color(color.toULong()),
                        start = Offset(thickness.toPx() / 2f, 0f),
                        end = Offset(thickness.toPx() / 2f, size.height),
                        strokeWidth = strokePx
                    )
                }
            }
        }
    }
}
