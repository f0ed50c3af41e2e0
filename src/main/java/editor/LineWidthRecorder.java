/*
 * Visits content lines, measuring each one's width with the shared Paint and
 * SingleCharacterWidths, rounding up to an int, and keeping the largest width seen in a
 * caller-owned MutableInt; it can also store each line's width by row.
 */
package editor;

import io.github.rosemoe.sora.graphics.Paint;
import io.github.rosemoe.sora.graphics.SingleCharacterWidths;
import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.text.ContentLine;
import io.github.rosemoe.sora.text.bidi.Directions;
import io.github.rosemoe.sora.util.MutableInt;

public final class LineWidthRecorder implements Content.ContentLineConsumer {
    public final SingleCharacterWidths widths;
    public final Paint paint;
    public final MutableInt maxWidth;
    public final int[] lineWidths;

    public LineWidthRecorder(SingleCharacterWidths widths, Paint paint, MutableInt maxWidth, int[] lineWidths) {
        this.widths = widths;
        this.paint = paint;
        this.maxWidth = maxWidth;
        this.lineWidths = lineWidths;
    }

    @Override
    public final void a(int row, ContentLine contentLine, Directions directions) {
        int width = (int) Math.ceil(this.widths.d(contentLine.b, contentLine.e, this.paint));
        // maxWidth is shared across calls and only grows, so the caller must seed it beforehand;
        // widths 10.2 then 7 leave it at 11.
        if (width > this.maxWidth.a) {
            this.maxWidth.a = width;
        }
        // A null array skips the per-row record; otherwise row must be a valid index or the store
        // throws.
        if (this.lineWidths != null) {
            this.lineWidths[row] = width;
        }
    }
}
