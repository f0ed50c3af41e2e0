/*
 * Visits content lines and adds to a caller-owned MutableInt the number of visual rows each line
 * needs when wrapped at wrapWidth, giving the total row count once every line has been visited.
 */
package editor;

import io.github.rosemoe.sora.graphics.Paint;
import io.github.rosemoe.sora.graphics.SingleCharacterWidths;
import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.text.ContentLine;
import io.github.rosemoe.sora.text.bidi.Directions;
import io.github.rosemoe.sora.util.MutableInt;

public final class LineWrapCounter implements Content.ContentLineConsumer {
    public final SingleCharacterWidths widths;
    public final Paint paint;
    public final MutableInt rowCount;
    public final int wrapWidth;

    public LineWrapCounter(SingleCharacterWidths widths, Paint paint, MutableInt rowCount, int wrapWidth) {
        this.widths = widths;
        this.paint = paint;
        this.rowCount = rowCount;
        this.wrapWidth = wrapWidth;
    }

    @Override
    public final void a(int row, ContentLine contentLine, Directions directions) {
        int width = (int) Math.ceil(this.widths.d(contentLine.b, contentLine.e, this.paint));
        // Each line adds at least one row, so empty lines still count; with wrapWidth 100, width
        // 250 adds ceil(2.5)=3 and width 0 adds 1.
        this.rowCount.a = (int) ((Math.max(1.0d, Math.ceil((width * 1.0d) / this.wrapWidth)) + this.rowCount.a));
    }
}
