@file:Suppress("UNCHECKED_CAST")

package app.compose3

import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.Event
import io.github.rosemoe.sora.event.EventReceiver
import io.github.rosemoe.sora.event.InterceptTarget
import io.github.rosemoe.sora.event.KeyBindingEvent
import io.github.rosemoe.sora.event.Unsubscribe

// Wraps an editor callback; `kind` selects which behaviour applies to `target`.
public class DispatchingReceiver(
    val kind: Int,
    val target: Any,
) : EventReceiver<Event> {

    /**
     * Kind 0 handles a content change; any other kind a key binding.
     */
    override fun onReceive(event: Event, unsubscribe: Unsubscribe) {
        when (kind) {
            0 -> {
                // A change that sets new text (action 1) is skipped. Every other content change
                // invokes the callback with no arguments.
                if ((event as ContentChangeEvent).action != ContentChangeEvent.ACTION_SET_NEW_TEXT) {
                    (target as Function0<*>).invoke()
                }
            }

            else -> {
                val bindingEvent = event as KeyBindingEvent
                // Only key-down events (action 0) are considered. Key-up events never reach the
                // callback.
                if (bindingEvent.action == 0) {
                    // These are the Android meta bits: 0x1000 is Ctrl, 1 is Shift and 2 is Alt,
                    // each covering either side.
                    val ctrl = (bindingEvent.metaState and 0x1000) != 0
                    val shift = (bindingEvent.metaState and 1) != 0
                    val alt = (bindingEvent.metaState and 2) != 0
                    // Shift alone never triggers the callback; Ctrl or Alt must be held. For
                    // example, Ctrl+S calls target(true, false, false, KEYCODE_S).
                    if (ctrl || alt) {
                        // The event is marked before the callback runs, so the mark stays even if
                        // the callback throws.
                        bindingEvent.intercept(InterceptTarget.TARGET_EDITOR or InterceptTarget.TARGET_RECEIVERS)
                        (target as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(ctrl, shift, alt, bindingEvent.keyCode)
                    }
                }
            }
        }
    }
}
