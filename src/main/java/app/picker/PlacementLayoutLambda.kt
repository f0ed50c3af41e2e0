/*
 * Positions up to three children in a layout. The start child goes at startX and the end child is
 * right-aligned inside endPadding, both centred vertically, and then an optional overlay goes at
 * the origin.
 */
package app.picker

class PlacementLayoutLambda(
    private val startPlaceable: androidx.compose.ui.layout.Placeable,
    private val startX: Int,
    private val containerHeight: Int,
    private val startHeight: Int,
    private val endPlaceable: androidx.compose.ui.layout.Placeable,
    private val containerWidth: Int,
    private val endWidth: Int,
    private val endPadding: Int,
    private val endHeight: Int,
    private val overlayPlaceable: androidx.compose.ui.layout.Placeable?
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val scope = p as androidx.compose.ui.layout.Placeable.PlacementScope
        // Integer division floors the result: containerHeight 100 and startHeight 41 give centerY
        // 50 and y = 50 - 20 = 30.
        val centerY = containerHeight / 2
        with(scope) {
            startPlaceable.place(
                x = startX,
                y = centerY - startHeight / 2
            )
        }
        with(scope) {
            endPlaceable.place(
                x = containerWidth - endWidth - endPadding,
                y = centerY - endHeight / 2
            )
        }
        // The overlay is placed last, so with equal z-index it is drawn above the other two
        // children.
        val overlay = overlayPlaceable
        if (overlay != null) {
            with(scope) {
                overlay.place(
                    x = 0,
                    y = 0
                )
            }
        }
        return kotlin.Unit
    }
}
