/*
 * Lazy list content that shows each entry of keys as selectable text and reports clicks by index.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class PreferenceItemsContent(
    private val keys: Array<String>,
    private val values: Array<String>,
    private val selected: Int,
    private val selectedState: MutableState<Int>,
    private val onSelect: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = keys
        val count = items.size
        scope.items(
            count = count,
            key = null,
            contentType = { index -> null },
            itemContent = { index ->
                val key = items[index]
                BasicText(
                    text = key,
                    modifier = Modifier.selectable(
                        selected = index == selected,
                        onClick = {
                            selectedState.value = index
                            onSelect.invoke(index)
                        },
                    ),
                )
            },
        )
    }
}
