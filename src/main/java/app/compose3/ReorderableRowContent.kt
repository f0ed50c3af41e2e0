/*
 * Supplies the content of a lazy list: when invoked with a LazyListScope, it registers one item
 * per entry of items. The key, content-type and content lambdas are built fresh on each call from
 * the captured list, the reorder state and the callbacks. Nothing is kept between calls.
 */
package app.compose3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.garvaro.ui.feature.editor.ui.editor.compose.`DocumentNavigationKt$DocumentNavigation$lambda$15$lambda$14$lambda$13$$inlined$itemsIndexed$default$1`
import com.garvaro.ui.feature.editor.ui.editor.compose.`DocumentNavigationKt$DocumentNavigation$lambda$15$lambda$14$lambda$13$$inlined$itemsIndexed$default$2`
import com.garvaro.ui.feature.editor.ui.editor.compose.`DocumentNavigationKt$DocumentNavigation$lambda$15$lambda$14$lambda$13$$inlined$itemsIndexed$default$3`
import com.garvaro.ui.feature.editor.ui.editor.compose.`ReorderableHapticFeedbackKt$rememberReorderHapticFeedback$1$1`
import itemkeys.ItemKeyFunction
import sh.calvin.reorderable.ReorderableLazyListState

// Fills the lazy row with one indexed, reorderable item per entry of `items`.
public class ReorderableRowContent(
    val items: List<*>,
    val listState: ReorderableLazyListState,
    val hapticFeedback: Int,
    val onDragStarted: `ReorderableHapticFeedbackKt$rememberReorderHapticFeedback$1$1`,
    val onDragStopped: Function1<*, *>,
    val onOrderChanged: Function1<*, *>,
    val onItemAction: Function1<*, *>,
    val onCompleted: Function0<*>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyListScope: LazyListScope,
    ) {
        val itemBounds = ItemKeyFunction(0.toByte(), 7)
        // The count is the list size at call time. The key, contentType and content lambdas all
        // index the same items list, so they stay in step, and an empty list registers no items.
        val focusEvent = items.size
        // The key lambda captures itemBounds and the list, and is passed as the key argument
        // below.
        val mouseEvent =
            `DocumentNavigationKt$DocumentNavigation$lambda$15$lambda$14$lambda$13$$inlined$itemsIndexed$default$1`(
                itemBounds,
                items,
            )
        val pointerInputChange =
            `DocumentNavigationKt$DocumentNavigation$lambda$15$lambda$14$lambda$13$$inlined$itemsIndexed$default$2`(
                items,
            )
        // The content builder receives the list state, the haptic value and every callback, so
        // drag and reorder handling happens inside each item's content.
        val typefaceSpan =
            `DocumentNavigationKt$DocumentNavigation$lambda$15$lambda$14$lambda$13$$inlined$itemsIndexed$default$3`(
                items, listState, hapticFeedback,
                onDragStarted, onDragStopped, onOrderChanged, onItemAction, onCompleted,
            )
        // Wraps the content as a tracked composable lambda; its integer first argument is the
        // lambda's fixed composition key.
        val itemContent = ComposableLambdaImpl(-1091073711, true, typefaceSpan)
        lazyListScope.items(
            count = focusEvent,
            key = mouseEvent,
            contentType = pointerInputChange,
            itemContent = itemContent,
        )
    }
}
