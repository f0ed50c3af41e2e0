package editor;

import io.github.rosemoe.sora.graphics.Paint;
import io.github.rosemoe.sora.graphics.SingleCharacterWidths;
import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.text.ContentLine;
import io.github.rosemoe.sora.text.bidi.Directions;
import io.github.rosemoe.sora.util.MutableInt;

/**
 * Same measurement as LineWidthRecorder but keeps only the running maximum. maxWidth is never
 * lowered, so its starting value acts as a floor.
 */
public final class MaxWidthConsumer implements Content.ContentLineConsumer {
    public final SingleCharacterWidths widths;
    public final Paint paint;
    public final MutableInt maxWidth;

    public MaxWidthConsumer(SingleCharacterWidths singleCharacterWidths, Paint paint, MutableInt mutableInt) {
        this.widths = singleCharacterWidths;
        this.paint = paint;
        this.maxWidth = mutableInt;
    }

    @Override
    public final void a(int row, ContentLine contentLine, Directions directions) {
        char[] cArr = contentLine.b;
        int i = contentLine.e;
        // Rounded up, so 12.3 counts as 13.
        int ceil = (int) Math.ceil(this.widths.d(cArr, i, this.paint));
        MutableInt mutableInt = this.maxWidth;
        if (ceil > mutableInt.a) {
            mutableInt.a = ceil;
        }
    }
}
