package app.compose3

import actions.DelegateAction
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import contextmenu.ContextMenuAction
import contextmenu.MenuClickListener
import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.CreateContextMenuEvent
import io.github.rosemoe.sora.event.Event
import io.github.rosemoe.sora.event.EventManager
import io.github.rosemoe.sora.event.EventReceiver
import io.github.rosemoe.sora.event.KeyBindingEvent
import io.github.rosemoe.sora.event.ScrollEvent
import io.github.rosemoe.sora.event.SelectionChangeEvent
import io.github.rosemoe.sora.event.Unsubscribe
import io.github.rosemoe.sora.widget.EditorSearcher
import io.github.rosemoe.sora.widget.EditorStyleDelegate
import io.github.rosemoe.sora.widget.base.EditorPopupWindow
import io.github.rosemoe.sora.widget.component.EditorContextMenuCreator
import kotlin.collections.CollectionsKt
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

// Wraps an editor callback, a Gson instance factory or a snapshot apply observer;
// `kind` selects which behaviour applies to `target`.
public class DispatchingReceiver(
    val kind: Int,
    val target: Any,
) : EventManager.NoUnsubscribeReceiver<Event>,
    ObjectConstructor<Any>,
    EventReceiver<Event>,
    ObserverHandle {

    // Apply observer handle: dispose() unregisters the observer.
    public constructor(function: Function2<*, *, *>) : this(10, function)

    /**
     * Editor events for kinds 5, 6 and 7 land here. Any other kind treats `target` as a popup
     * window and `event` as a scroll event, so a mismatched pairing fails with ClassCastException.
     */
    override fun a(event: Event, unsubscribe: Unsubscribe) {
        when (kind) {
            // Forwards to the receiver's single-argument form. `unsubscribe` is not passed on.
            5 -> (target as EventManager.NoUnsubscribeReceiver<Event>).b(event)

            6 -> {
                val searcher = target as EditorSearcher
                if (searcher.d()) {
                    searcher.b()
                }
            }

            7 -> {
                val selectionEvent = event as SelectionChangeEvent
                val styleDelegate = target as EditorStyleDelegate
                if (!selectionEvent.a()) {
                    styleDelegate.a(DelegateAction(5, styleDelegate))
                }
            }

            else -> {
                val scrollEvent = event as ScrollEvent
                val popupWindow = target as EditorPopupWindow
                // When the popup's e flag is off, only the unsubscribe flag is set and this scroll
                // is otherwise ignored.
                if (!popupWindow.e) {
                    unsubscribe.a = true
                } else {
                    val cause = scrollEvent.g
                    // popupWindow.b() runs only if all of these hold: cause is 2 to 5, c(4) is
                    // true, the move exceeds 80 on at least one pair (e vs c, f vs d), and the
                    // popup is showing. For example, c=100, e=150, d=0, f=0 gives differences of
                    // 50 and 0, both within 80, so the fallback runs.
                    if (cause != 2 && cause != 3 && cause != 4 && cause != 5 || !popupWindow.c(4) ||
                        Math.abs(scrollEvent.e - scrollEvent.c) <= 80 && Math.abs(scrollEvent.f - scrollEvent.d) <= 80 ||
                        !popupWindow.a.isShowing
                    ) {
                        // In the fallback, a(false) is called only when c(1) is true.
                        if (popupWindow.c(1)) {
                            popupWindow.a(false)
                        }
                    } else {
                        popupWindow.b()
                    }
                }
            }
        }
    }

    /**
     * Kinds 0 and 1 are handled here. Any other kind builds the context menu, so `event` must then
     * be a CreateContextMenuEvent.
     */
    override fun b(event: Event) {
        when (kind) {
            0 -> {
                // A change whose c equals 1 is skipped. Every other content change invokes the
                // callback with no arguments.
                if ((event as ContentChangeEvent).c != 1) {
                    (target as Function0<*>).invoke()
                }
            }

            1 -> {
                val bindingEvent = event as KeyBindingEvent
                // Only key-down events (action 0) are considered. Key-up events never reach the
                // callback.
                if (bindingEvent.d.action == 0) {
                    val keyEvent = bindingEvent.d
                    // These are the Android meta bits: 0x1000 is Ctrl, 1 is Shift and 2 is Alt,
                    // each covering either side.
                    val ctrl = (keyEvent.metaState and 0x1000) != 0
                    val shift = (keyEvent.metaState and 1) != 0
                    val alt = (keyEvent.metaState and 2) != 0
                    // Shift alone never triggers the callback; Ctrl or Alt must be held. For
                    // example, Ctrl+S calls target(true, false, false, KEYCODE_S).
                    if (ctrl || alt) {
                        // The event is marked before the callback runs, so the mark stays even if
                        // the callback throws.
                        bindingEvent.b = 3
                        (target as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(ctrl, shift, alt, keyEvent.keyCode)
                    }
                }
            }

            else -> {
                val menuEvent = event as CreateContextMenuEvent
                val creator = target as EditorContextMenuCreator
                val menu = menuEvent.c
                val editor = creator.a
                val context = editor.context
                val builder: EditorContextMenuCreator.MenuBuilder =
                    EditorContextMenuCreator.ContextMenuBuilder(context, menu)
                // Items are collected in the builder's list first, then added to the menu in one
                // pass below.
                val items = builder.c as ArrayList<EditorContextMenuCreator.MenuItemBuilder>
                val builderContext = builder.a

                // Copy and cut share enablement from editor.s0.a(). Paste depends only on the
                // clipboard.
                val copyItem = EditorContextMenuCreator.MenuItemBuilder(builderContext)
                copyItem.b = copyItem.a.getString(android.R.string.copy)
                copyItem.c = editor.s0.a()
                val copyAction = ContextMenuAction(creator, 1)
                copyItem.d = MenuClickListener(copyAction)
                items.add(copyItem)

                val cutItem = EditorContextMenuCreator.MenuItemBuilder(builderContext)
                cutItem.b = cutItem.a.getString(android.R.string.cut)
                cutItem.c = editor.s0.a()
                val cutAction = ContextMenuAction(creator, 2)
                cutItem.d = MenuClickListener(cutAction)
                items.add(cutItem)

                val pasteItem = EditorContextMenuCreator.MenuItemBuilder(builderContext)
                pasteItem.b = pasteItem.a.getString(android.R.string.paste)
                // Paste is enabled only when q0 reports a primary clip.
                pasteItem.c = editor.q0.hasPrimaryClip()
                val pasteAction = ContextMenuAction(creator, 0)
                pasteItem.d = MenuClickListener(pasteAction)
                items.add(pasteItem)

                for (item in items) {
                    val targetMenu = builder.b
                    // Every entry uses group, id and order 0. Menu order therefore follows list
                    // order (copy, cut, paste), and only the click listener tells the entries
                    // apart.
                    targetMenu.add(0, 0, 0, item.b).setEnabled(item.c).setOnMenuItemClickListener(item.d)
                }
            }
        }
    }

    override fun dispose() {
        val observer = target
        // The list in SnapshotKt.g is replaced, not edited in place, while SnapshotKt.b is held.
        // Writers taking the same lock cannot interleave.
        synchronized(SnapshotKt.b) {
            SnapshotKt.g = CollectionsKt.A(observer, SnapshotKt.g as List<*>)
        }
    }

    /**
     * Kind 3 calls a no-arg constructor. Any other kind allocates `target` as a Class through
     * UnsafeAllocator without running a constructor.
     */
    override fun construct(): Any {
        val value = target
        when (kind) {
            3 -> {
                val constructor = value as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" +
                            ReflectionHelper.b(constructor) + "' with no args",
                        e,
                    )
                } catch (e: InvocationTargetException) {
                    // The wrapped exception's cause is passed, so the constructor's own failure is
                    // reported rather than the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" +
                            ReflectionHelper.b(constructor) + "' with no args",
                        e.cause,
                    )
                } catch (e: IllegalAccessException) {
                    ReflectionHelper.a
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.1)." +
                            " Certain ReflectionAccessFilter features require Java >= 9 to" +
                            " work correctly. If you are not using ReflectionAccessFilter," +
                            " report this to the Gson maintainers.",
                        e,
                    )
                }
            }

            else -> {
                // Any Exception from the allocator is rethrown with a hint about registering a
                // creator or adapter.
                val type = value as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (cause: Exception) {
                    throw RuntimeException(
                        ("Unable to create instance of $type. Registering an InstanceCreator" +
                            " or a TypeAdapter for this type, or adding a no-args constructor" +
                            " may fix this problem."),
                        cause,
                    )
                }
            }
        }
    }
}
