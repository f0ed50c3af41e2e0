package app.comparators;

import android.text.DynamicLayout;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class DynamicLayoutHelper {
    public static DynamicLayout.Builder setLtrTextDirection(DynamicLayout.Builder builder) {
        return builder.setTextDirection(TextDirectionHeuristics.LTR);
    }

    public static DynamicLayout.Builder setNormalAlignment(DynamicLayout.Builder builder) {
        return builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
    }

    public static DynamicLayout.Builder setIncludePad(DynamicLayout.Builder builder) {
        return builder.setIncludePad(true);
    }

    // Uses a very large width so lines are effectively unbounded
    public static DynamicLayout.Builder obtainBuilder(Editable editable, TextPaint textPaint) {
        // 1073741823 is 2^30 - 1, half of Integer.MAX_VALUE.
        return DynamicLayout.Builder.obtain(editable, textPaint, 1073741823);
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // Overwrites any earlier cutout mode.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static DynamicLayout.Builder setZeroLineSpacing(DynamicLayout.Builder builder) {
        // Sets the added spacing to zero and keeps the multiplier at one, so lines keep their height.
        return builder.setLineSpacing(0.0f, 1.0f);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // Overwrites any earlier cutout mode.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
