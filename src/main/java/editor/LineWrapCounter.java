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

    public LineWrapCounter(SingleCharacterWidths singleCharacterWidths, Paint paint, MutableInt mutableInt, int i) {
        this.widths = singleCharacterWidths;
        this.paint = paint;
        this.rowCount = mutableInt;
        this.wrapWidth = i;
    }

    @Override
    public final void a(int row, ContentLine contentLine, Directions directions) {
        char[] cArr = contentLine.b;
        int i = contentLine.e;
        int ceil = (int) Math.ceil(this.widths.d(cArr, i, this.paint));
        MutableInt mutableInt = this.rowCount;
        // Adds each line's wrapped row count, never less than one. A width of 250 with wrapWidth
        // 100 adds 3, and an empty line adds 1. wrapWidth must be positive.
        mutableInt.a = (int) ((Math.max(1.0d, Math.ceil((ceil * 1.0d) / this.wrapWidth)) + mutableInt.a));
    }
}
