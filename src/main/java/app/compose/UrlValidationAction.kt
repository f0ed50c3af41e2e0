/*
 * Action whose kind picks a rule for the input text; text that passes goes to onValid, otherwise
 * errorState becomes true.
 */
package app.compose

import android.net.Uri

import androidx.compose.runtime.MutableState

import com.garvaro.ui.filesystem.base.utils.isValidFileName

class UrlValidationAction(
    private val onValid: (String) -> Unit,
    private val input: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 accepts any text and is the only branch that clears the error.
                errorState.value = false
                onValid(input.value)
            }
            1 -> {
                val host = Uri.parse(input.value).host
                if (host != null && !host.isBlank()) {
                    onValid(input.value)
                } else {
                    errorState.value = true
                }
            }
            2 -> {
                if (isValidFileName(input.value)) onValid(input.value) else errorState.value = true
            }
            else -> {
                if (isValidFileName(input.value)) onValid(input.value) else errorState.value = true
            }
        }
    }
}
