package app.comparators

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.ui.node.LayoutNode
import com.garvaro.ui.feature.explorer.ui.explorer.model.FileNode
import io.github.rosemoe.sora.lang.completion.CompletionItem
import io.github.rosemoe.sora.lang.completion.CompletionItemKind
import io.github.rosemoe.sora.lang.completion.SortedCompletionItem
import io.github.rosemoe.sora.lang.styling.CodeBlock
import org.eclipse.jgit.treewalk.WorkingTreeIterator
import org.eclipse.tm4e.core.internal.theme.ParsedThemeRule
import org.eclipse.tm4e.core.internal.theme.Theme
import org.eclipse.tm4e.core.internal.theme.ThemeTrieElement
import org.eclipse.tm4e.core.internal.theme.ThemeTrieElementRule

class SortComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            // Ascending by span, e.g. (2, 5) vs (1, 3) gives 3 - 2 = 1, so the wider pair sorts
            // after.
            0 -> {
                // Orders pairs by the difference second - first
                val pair = a as Pair<*, *>
                val pair1 = b as Pair<*, *>
                (pair.second as Number).toInt() - (pair.first as Number).toInt() -
                    ((pair1.second as Number).toInt() - (pair1.first as Number).toInt())
            }
            1 -> Theme.b(a as ParsedThemeRule, b as ParsedThemeRule)
            2 -> ThemeTrieElement.a(
                a as ThemeTrieElementRule,
                b as ThemeTrieElementRule
            )
            3 -> {
                val node = a as FileNode
                val node1 = b as FileNode
                // Case-insensitive, so "readme" and "README" compare equal.
                node.file.name.compareTo(node1.file.name, ignoreCase = true)
            }
            4 -> {
                // Descending order
                val node = a as FileNode
                (b as FileNode).file.size.compareTo(node.file.size)
            }
            5 -> {
                // Descending order
                val node = a as FileNode
                (b as FileNode).file.lastModified.compareTo(node.file.lastModified)
            }
            6 -> {
                // Snippets go last, then higher score first, then label, then kind
                val item = a as CompletionItem
                val item1 = b as CompletionItem
                val itemKind = item.d
                val otherKind = item1.d
                // Snippet placement applies only when kinds differ. Two snippets fall through to
                // the score comparison.
                if (itemKind != otherKind) {
                    if (itemKind == CompletionItemKind.Snippet) {
                        return 1
                    }
                    if (otherKind == CompletionItemKind.Snippet) {
                        return -1
                    }
                }
                // Items that are not SortedCompletionItem, or whose b is null, score 0.
                val score = (item.f as? SortedCompletionItem)?.b?.a ?: 0
                val otherScore = (item1.f as? SortedCompletionItem)?.b?.a ?: 0
                if (score < otherScore) {
                    return 1
                }
                // Only equal scores reach the label comparison. A higher score skips it and
                // returns -1, so it sorts first.
                if (score <= otherScore) {
                    // A null label counts as a single space, which sorts before letters and
                    // digits.
                    val label = item.b ?: " "
                    val otherLabel = item1.b ?: " "
                    if (label >= otherLabel) {
                        if (label > otherLabel) {
                            return 1
                        }
                        // Equal labels: the item whose kind has the larger b sorts first. A null
                        // kind counts as 0.
                        return (item1.d?.b ?: 0) - (item.d?.b ?: 0)
                    }
                }
                -1
            }
            7 -> {
                val o1 = a as CodeBlock
                val o2 = b as CodeBlock
                // Sorts by c, and d only breaks ties.
                val compare = o1.c.compareTo(o2.c)
                if (compare == 0) {
                    return o1.d.compareTo(o2.d)
                }
                compare
            }
            8 -> {
                val o1 = a as CodeBlock
                val o2 = b as CodeBlock
                val compare =
                    o1.a.compareTo(o2.a)
                if (compare == 0) {
                    return o1.b.compareTo(o2.b)
                }
                compare
            }
            9 -> {
                val item = a as LazyLayoutMeasuredItem
                val item1 = b as LazyLayoutMeasuredItem
                item.index.compareTo(item1.index)
            }
            10 ->
                WorkingTreeIterator.a(a as WorkingTreeIterator.Entry, b as WorkingTreeIterator.Entry)
            else -> {
                val node = a as LayoutNode
                val node1 = b as LayoutNode
                val value = node.J.p.H
                val otherValue = node1.J.p.H
                // Sorts by H, and v() only breaks ties.
                if (value == otherValue) node.v().compareTo(node1.v()) else value.compareTo(otherValue)
            }
        }
    }
}
