/*
 * One callback class whose behavior is picked by kind; the four untyped fields are cast
 * differently in each branch. Kind 0 sets a shared flag and passes a back stack entry to the
 * controller's a with an empty list. Kind 1 handles a new canvas size: it reports the size,
 * rescales the picker's selected point, and runs setup once. Any other kind places the color
 * selector using a color's hue and saturation around a center point.
 */
package app.lifecycle

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import app.colorpicker.PickerStateCallback
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.b
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = p as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as NavControllerImpl).a(third as NavDestination, fourth as Bundle?, entry, emptyList())
            }
            1 -> {
                val size = p as IntSize
                val controller = second as ColorPickerController
                val setup = third as (ColorPickerController) -> Unit
                val initialized = fourth as MutableState<Boolean>
                // A zero width or height is ignored. Nothing is reported, rescaled or set up until
                // the canvas has a real size.
                if (size.width != 0 && size.height != 0) {
                    (first as (IntSize) -> Unit)(size)
                    val newSize = size.toSize()
                    if (newSize != controller.b) {
                        // Rescale the selected point to the new canvas size
                        val position = controller.c.value
                        // The point is rescaled in proportion, so x 50 on a 100-wide canvas
                        // becomes x 100 on a 200-wide one. This divides by the old size in
                        // controller.b, so controller.b is only replaced after both axes are
                        // computed.
                        val x = newSize.width * position.x / controller.b.width
                        controller.c.value = Offset(x, newSize.height * position.y / controller.b.height)
                        controller.b = newSize
                    }
                    // The initialized flag makes setup run only on the first non-zero size.
                    if (!initialized.value) {
                        setup(controller)
                        initialized.value = true
                    }
                }
            }
            else -> {
                val controller = second as ColorPickerController
                val center = third as MutableState<Offset>
                val radius = fourth as MutableState<Float>
                val state = first as Color?
                val colorPosition = if (state != null) {
                    // Place the selector by the color's hue (angle) and saturation (distance from center)
                    val hsv = b(state)
                    val hue: Float = hsv.first
                    val saturation: Float = hsv.second
                    val centerOffset = center.value
                    // Saturation 0 puts the point at the center, and saturation 1 puts it
                    // min(center.x, center.y) away.
                    val distance = min(centerOffset.x, centerOffset.y) * saturation
                    // Multiplying by π/180 turns degrees into radians. The minus sign flips the
                    // direction for screen y, which grows downward. For example, hue 90 gives
                    // -π/2, so the point lands straight above the center.
                    val angle = (-(hue * 0.017453292f)).toDouble()
                    Offset(cos(angle).toFloat() * distance, sin(angle).toFloat() * distance) + centerOffset
                } else {
                    // With no color, the selector sits at the center.
                    center.value
                }
                controller.s = PickerStateCallback(center, radius, 0)
                if (controller.c(colorPosition)) {
                    controller.a(false)
                }
                controller.q.intValue += 1
            }
        }
        return Unit
    }
}
