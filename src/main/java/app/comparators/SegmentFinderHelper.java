/*
 * Static wrappers that forward to Android text and input-method APIs. They build a
 * grapheme-cluster segment finder, cast an untyped value to SegmentFinder, and add a visible line
 * rectangle to a cursor anchor builder.
 */
package app.comparators;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class SegmentFinderHelper {
    public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    /**
     * Unchecked cast: a non-null value of another type throws ClassCastException.
     */
    public static SegmentFinder toSegmentFinder(Object value) {
        return (SegmentFinder) value;
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
