/*
 * Predicate: true when the given key is not in deepLink.b(). Both kind branches run the same
 * check.
 */
package app.lifecycle

import androidx.navigation.NavDeepLink

class DeepLinkArgFilter(
    val deepLink: NavDeepLink,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val key = p as String
        return when (kind) {
            0 -> key !in deepLink.b()
            else -> key !in deepLink.b()
        }
    }
}
