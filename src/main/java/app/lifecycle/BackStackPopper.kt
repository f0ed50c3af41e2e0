/*
 * Per-entry callback: it sets both shared boolean flags to true, then passes the entry, saveState
 * and the shared popped-entries deque to navController.m, and returns Unit.
 */
package app.lifecycle

import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.internal.Ref

class BackStackPopper(
    val entryFlag: Ref.BooleanRef,
    val popFlag: Ref.BooleanRef,
    val navController: NavControllerImpl,
    val saveState: Boolean,
    val poppedEntries: ArrayDeque<NavBackStackEntry>,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val entry = p as NavBackStackEntry
        entryFlag.element = true
        popFlag.element = true
        navController.m(entry, saveState, poppedEntries)
        return Unit
    }
}
