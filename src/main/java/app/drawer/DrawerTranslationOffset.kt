/*
 * Computes a horizontal translation equal to the anchor offset minus the drag distance, rounded:
 * anchor 300 with offset -120 gives x = 180.
 */
package app.drawer

class DrawerTranslationOffset(
    private val anchorOffset: Float,
    private val drawerState: com.garvaro.ui.ds.drawer.DrawerState
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val absOffset = kotlin.math.abs(drawerState.draggableState.offset)
        return androidx.compose.ui.unit.IntOffset(
            x = Math.round(anchorOffset - absOffset),
            y = 0
        )
    }
}
