/*
 * Static wrappers for line-break, boring-layout and editor-bounds APIs that fix some arguments:
 * fallback line spacing is on and line spacing stays at its default.
 */
package app.comparators;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class TextLayoutApiHelper {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Returns null when the text cannot be laid out as one boring line; with a null Metrics
        // argument the call allocates a fresh result.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // A spacing multiplier of 1 with 0 extra leaves line height unchanged, and the final true
        // turns on fallback line spacing, as in isBoring above.
        return new BoringLayout(charSequence, textPaint, width, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }
}
