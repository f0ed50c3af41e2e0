/*
 * Visits content lines and keeps the widest one's width, measured with the shared Paint and
 * rounded up, in a caller-owned MutableInt that must be seeded before iteration.
 */
package editor;

import io.github.rosemoe.sora.graphics.Paint;
import io.github.rosemoe.sora.graphics.SingleCharacterWidths;
import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.text.ContentLine;
import io.github.rosemoe.sora.text.bidi.Directions;
import io.github.rosemoe.sora.util.MutableInt;

public final class MaxWidthConsumer implements Content.ContentLineConsumer {
    public final SingleCharacterWidths widths;
    public final Paint paint;
    public final MutableInt maxWidth;

    public MaxWidthConsumer(SingleCharacterWidths widths, Paint paint, MutableInt maxWidth) {
        this.widths = widths;
        this.paint = paint;
        this.maxWidth = maxWidth;
    }

    @Override
    public final void a(int row, ContentLine contentLine, Directions directions) {
        int width = (int) Math.ceil(this.widths.d(contentLine.b, contentLine.e, this.paint));
        // The stored value only grows; widths 40.3, 12 and 39 leave it at 41 if it started at 0.
        if (width > this.maxWidth.a) {
            this.maxWidth.a = width;
        }
    }
}
