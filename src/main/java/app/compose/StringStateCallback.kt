/*
 * Callback that fills a String state: kinds 0 to 7 expect a String, while any other kind expects a
 * ColorEnvelope and stores its color as hex.
 */
package app.compose

import androidx.compose.runtime.MutableState

import com.garvaro.ui.ds.extensions.toHexString
import com.github.skydoves.colorpicker.compose.ColorEnvelope

class StringStateCallback(
    private val state: MutableState<String>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            in 0..7 -> {
                state.value = it as String
            }
            else -> {
                val envelope = it as ColorEnvelope
                // Envelopes with fromUser false leave the state as it was.
                if (envelope.fromUser) {
                    state.value = toHexString(envelope.color)
                }
            }
        }
    }
}
