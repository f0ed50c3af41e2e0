/*
 * Adapts a Kotlin two-argument function into a Layout.TextInclusionStrategy, so a lambda decides
 * whether a segment's bounds count as inside an area.
 */
package app.comparators;

import android.graphics.RectF;
import android.text.Layout;

import kotlin.jvm.functions.Function2;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
    public final Function2 function;

    public TextInclusionAdapter(Function2 function) {
        this.function = function;
    }

    @Override // android.text.Layout.TextInclusionStrategy
    public final boolean isSegmentInside(RectF segmentBounds, RectF area) {
        // A null result fails on unboxing, and a non-Boolean result fails the cast.
        return ((Boolean) this.function.invoke(segmentBounds, area)).booleanValue();
    }
}
