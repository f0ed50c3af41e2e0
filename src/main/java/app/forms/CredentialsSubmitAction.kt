/*
 * Runs a two-string submit action and then clears a boolean state; both kinds behave identically.
 */
package app.forms

import androidx.compose.runtime.MutableState

class CredentialsSubmitAction(
    val action: (Any?, Any?) -> Any?,
    val state: MutableState<Boolean>,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                action(first as String, second as String)
                // The state is set to false only after the action returns. A throwing action or a
                // failed String cast therefore leaves it unchanged.
                state.value = false
                return Unit
            }
            else -> {
                action(first as String, second as String)
                state.value = false
                return Unit
            }
        }
    }
}
