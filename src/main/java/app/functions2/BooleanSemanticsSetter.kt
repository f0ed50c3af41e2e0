package app.functions2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

/**
 * Every invoke sets the selected property to the value fixed at construction, whatever the receiver.
 */
class BooleanSemanticsSetter(val value: Boolean) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.selected = value
        return Unit
    }
}
