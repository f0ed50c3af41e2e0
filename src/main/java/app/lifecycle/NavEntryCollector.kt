/*
 * Per-entry callback: it sets anyPopped and passes the entry to the controller's a, along with the
 * part of backStack that ends at that entry. startIndex carries over between calls, so the slices
 * do not overlap.
 */
package app.lifecycle

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.internal.Ref

class NavEntryCollector(
    val anyPopped: Ref.BooleanRef,
    val backStack: ArrayList<NavBackStackEntry>,
    val startIndex: Ref.IntRef,
    val navController: NavControllerImpl,
    val args: Bundle?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val entry = p as NavBackStackEntry
        anyPopped.element = true
        val originalEntry = backStack.indexOf(entry)
        val invoked = if (originalEntry != -1) {
            // For example, start 0 and index 2 take entries 0 to 2, and start then becomes 3. An
            // entry not found in backStack gets an empty list and leaves start unchanged.
            val collected = backStack.subList(startIndex.element, originalEntry + 1)
            startIndex.element = originalEntry + 1
            collected
        } else {
            emptyList()
        }
        navController.a(entry.destination, args, entry, invoked)
        return Unit
    }
}
