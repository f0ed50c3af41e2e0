/*
 * Places up to three children on one row at y 0: first at the start, second flush with the end,
 * third at a given x. Null children among the first two are skipped.
 */
package app.layout

import androidx.compose.ui.layout.Placeable

class PlacementBlock(
    val first: Placeable?,
    val second: Placeable?,
    val width: Int,
    val secondWidth: Int,
    val third: Placeable,
    val thirdX: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val scope = value as Placeable.PlacementScope
        if (first != null) {
            with(scope) { first.placeRelative(0, 0) }
        }
        if (second != null) {
            // Right-aligned: a width of 400 and a secondWidth of 80 put it at x 320. placeRelative
            // mirrors this in right-to-left layouts.
            with(scope) { second.placeRelative(width - secondWidth, 0) }
        }
        with(scope) { third.placeRelative(thirdX, 0) }
        return Unit
    }
}
