package app.functions2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Every invoke sets the G property to the value fixed at construction, whatever the receiver.
 */
class BooleanSemanticsSetter(val value: Boolean) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as SemanticsPropertyReceiver
        SemanticsProperties.G.a(receiver, value)
        return Unit
    }
}
