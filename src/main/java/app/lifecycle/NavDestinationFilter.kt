/*
 * Predicate: true when a destination's e.d is not in navController.l. Kind 0 and every other kind
 * run the same check.
 */
package app.lifecycle

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

class NavDestinationFilter(
    val navController: NavControllerImpl,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val destination = p as NavDestination
        return when (kind) {
            0 -> destination.e.d !in navController.l
            else -> destination.e.d !in navController.l
        }
    }
}
