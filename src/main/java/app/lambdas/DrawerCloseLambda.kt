/*
 * Adapts a no-argument callback to a one-argument function chosen by kind. Kinds 0 to 2 take a
 * Boolean and kinds above 4 take an Offset; each ignores the argument, runs action and returns
 * Unit. Kind 3 returns the callback's own result, and kind 4 sets up drawer-scrim semantics
 * instead.
 */
package app.lambdas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.compose3.ActionLambda

class DrawerCloseLambda(val kind: Int, val action: () -> Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as Boolean
                action()
                Unit
            }
            1 -> {
                p1 as Boolean
                action()
                Unit
            }
            2 -> {
                p1 as Boolean
                action()
                Unit
            }
            3 ->
                action()
            4 -> {
                // Semantics of the drawer scrim: description plus an accessibility action that runs the callback
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = "Close drawer"
                val actionLambda = ActionLambda(2, action)
                val key = SemanticsActions.OnClick
                // The cast fits the handler type that AccessibilityAction expects, () -> Boolean,
                // and the action is given a null label.
                val accessibilityAction = AccessibilityAction(null, actionLambda as () -> Boolean)
                (receiver as SemanticsConfiguration).set(key, accessibilityAction)
                Unit
            }
            else -> {
                p1 as Offset
                action()
                Unit
            }
        }
}
