package sh.calvin.reorderable

import androidx.compose.foundation.gestures.Orientation

/**
 * Represents the padding along the scroll axis.
 * For vertical orientation, [start] is the top padding and [end] is the bottom padding.
 * For horizontal orientation, [start] is the left padding and [end] is the right padding.
 */
internal data class CollectionScrollPadding(
    public val start: Float,
    public val end: Float,
) {
    public companion object {
        /**
         * Maps absolute padding onto the scroll axis, then swaps the ends when
         * isVerticallyReversed is set.
         */
        public fun a(
            orientation: Orientation,
            padding: AbsolutePixelPadding,
            isVerticallyReversed: Boolean,
        ): CollectionScrollPadding {
            val scrollPadding: CollectionScrollPadding = when (orientation) {
                Orientation.Horizontal -> {
                    CollectionScrollPadding(start = padding.start, end = padding.end)
                }

                Orientation.Vertical -> {
                    CollectionScrollPadding(start = padding.top, end = padding.bottom)
                }
            }
            // The swap runs for either orientation: top 8 and bottom 24 become start 24, end 8.
            return if (isVerticallyReversed) {
                CollectionScrollPadding(start = scrollPadding.end, end = scrollPadding.start)
            } else {
                scrollPadding
            }
        }
    }
}
