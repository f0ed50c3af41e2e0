/*
 * Turns off bounds-based width measurement on a StaticLayout builder.
 */
package app.comparators;

import android.text.StaticLayout;

public abstract class StaticLayoutBoundsHelper {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
