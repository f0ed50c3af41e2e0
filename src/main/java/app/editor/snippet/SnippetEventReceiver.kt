/*
 * Receives editor events for a snippet controller, and by type requires each event to be a
 * selection change (type 0) or a content change (any other type).
 */
package app.editor.snippet

import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.Event
import io.github.rosemoe.sora.event.EventReceiver
import io.github.rosemoe.sora.event.SelectionChangeEvent
import io.github.rosemoe.sora.event.Unsubscribe
import io.github.rosemoe.sora.widget.snippet.SnippetController

class SnippetEventReceiver(
    private val controller: SnippetController,
    private val type: Int,
) : EventReceiver<Event> {

    override fun onReceive(event: Event, unsubscribe: Unsubscribe) {
        // An event of the other kind makes the cast throw ClassCastException, and unsubscribe is
        // never called.
        when(type) {
            0 -> event as SelectionChangeEvent
            else -> event as ContentChangeEvent
        }
    }
}
