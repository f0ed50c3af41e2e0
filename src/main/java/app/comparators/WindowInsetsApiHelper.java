/*
 * Static wrappers that build WindowInsetsAnimation bounds and animations and set per-type insets
 * on a WindowInsets.Builder.
 */
package app.comparators;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsApiHelper {
    public static WindowInsetsAnimation.Bounds newAnimationBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        // typeMask is a bit mask of inset types, and the duration is in milliseconds.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        // Each inset type whose bit is set in typeMask takes the given insets.
        builder.setInsets(typeMask, insets);
    }
}
