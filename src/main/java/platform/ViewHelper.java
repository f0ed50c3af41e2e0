/*
 * Groups static one-line calls into Android platform APIs: creating a bitmap with a given color
 * space, and marking a ViewStructure as a password field or as sensitive data.
 */
package platform;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.text.InputType;
import android.view.ViewStructure;

public abstract class ViewHelper {
    public static Bitmap createBitmap(final int width, final int height, final Bitmap.Config config, final ColorSpace colorSpace) {
        // No DisplayMetrics are passed, and true asks for a bitmap with an alpha channel.
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }

    public static void setPasswordInputType(final ViewStructure structure) {
        // The text class is combined with the password variation in one flag value.
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public static void markDataSensitive(final ViewStructure structure) {
        structure.setDataIsSensitive(true);
    }
}
