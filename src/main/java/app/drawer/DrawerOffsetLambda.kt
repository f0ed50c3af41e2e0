/*
 * Supplies one of two drawer values by variant. Variant 0 returns the positional threshold
 * converted to pixels with the drawer state's density, and any other variant returns an IntOffset
 * whose x is the rounded current drag offset.
 */
package app.drawer

import com.garvaro.ui.ds.drawer.DrawerPositionalThreshold

import kotlin.math.roundToInt

class DrawerOffsetLambda(
    private val drawerState: com.garvaro.ui.ds.drawer.DrawerState,
    private val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (variant) {
            0 -> {
                // Positional threshold converted to pixels
                return with(drawerState.requireDensity()) { DrawerPositionalThreshold.toPx() }
            }
            else -> {
                return androidx.compose.ui.unit.IntOffset(
                    x = drawerState.draggableState.offset.roundToInt(),
                    y = 0
                )
            }
        }
    }
}
