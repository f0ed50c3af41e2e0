/*
 * Compares two values by a strategy chosen from kind. Kind 0 expects Pair values and every other
 * kind expects FileNode values, so a value of another type throws ClassCastException. Kinds 1, 2
 * and anything above 4 all fall through to the last-modified branch.
 */
package app.comparators

import com.garvaro.ui.feature.explorer.ui.explorer.model.FileNode

class SortComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            // Pairs (1, 5) and (2, 3) give 4 - 1 = 3, a positive result, so the wider span sorts
            // later.
            0 -> {
                // Orders pairs by the difference second - first
                val pair = a as Pair<*, *>
                val pair1 = b as Pair<*, *>
                (pair.second as Number).toInt() - (pair.first as Number).toInt() -
                    ((pair1.second as Number).toInt() - (pair1.first as Number).toInt())
            }
            3 -> {
                val node = a as FileNode
                val node1 = b as FileNode
                node.file.name.compareTo(node1.file.name, ignoreCase = true)
            }
            4 -> {
                // Descending order
                val node = a as FileNode
                (b as FileNode).file.size.compareTo(node.file.size)
            }
            // Kind 5.
            else -> {
                // Descending order
                val node = a as FileNode
                (b as FileNode).file.lastModified.compareTo(node.file.lastModified)
            }
        }
    }
}
