/*
 * Static forwards to WindowInsets.Builder and TextPaint. Two factories create a builder, either
 * empty or copied from existing insets. Five setters each replace one inset type on a builder, and
 * two helpers query a text-run cursor.
 */
package compat;

public abstract class InsetsCompat {

    /**
     * start is passed as contextEnd, so the context runs from 0 up to start, always left to right.
     * This helper and textRunCursorAt differ only in the cursor option, 0 here and 2 there.
     */
    public static int textRunCursorNext(android.text.TextPaint paint, CharSequence text, int start, int offset) {
        return paint.getTextRunCursor(text, 0, start, false, offset, 0);
    }

    public static void applyTappableElementInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void applyStableInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemWindowInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static int textRunCursorAt(android.text.TextPaint paint, CharSequence text, int start, int offset) {
        return paint.getTextRunCursor(text, 0, start, false, offset, 2);
    }

    public static android.view.WindowInsets.Builder newInsetsBuilder() {
        return new android.view.WindowInsets.Builder();
    }

    /**
     * Starts from the given insets, so setters applied afterwards change only the inset types they
     * name.
     */
    public static android.view.WindowInsets.Builder copyInsetsBuilder(android.view.WindowInsets insets) {
        return new android.view.WindowInsets.Builder(insets);
    }

    public static void applySystemGestureInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
