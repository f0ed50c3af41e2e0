/*
 * Captures the arguments of a ColorPickerDialog call and calls ColorPickerDialog again with them
 * whenever it is invoked with a Composer. invoke copies each field to a local and passes them in
 * the order the constructor received them.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import com.garvaro.ui.ds.dialog.ColorPickerDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorPickerDialogContent implements Function2 {

    public final String title;
    public final Function0 onDismiss;
    /**
     * Typed as Modifier.Companion, the empty Modifier. A replayed call therefore never carries a
     * modifier chain.
     */
    public final Modifier.Companion modifier;
    public final String initialColor;
    public final String label;
    public final boolean showAlpha;
    public final boolean showPreview;
    /**
     * Both color (a long) and initialColor (a String) are forwarded. Which one the picker starts
     * from is decided inside ColorPickerDialog, not here.
     */
    public final long color;
    public final Function1 onColorChange;
    public final Function0 onCancel;
    public final DialogProperties properties;

    public ColorPickerDialogContent(String title, Function0 onDismiss, Modifier.Companion modifier, String initialColor, String label, boolean showAlpha, boolean showPreview, long color, Function1 onColorChange, Function0 onCancel, DialogProperties properties, int changedFlags) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.initialColor = initialColor;
        this.label = label;
        this.showAlpha = showAlpha;
        this.showPreview = showPreview;
        this.color = color;
        this.onColorChange = onColorChange;
        this.onCancel = onCancel;
        this.properties = properties;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask is built from the constant 1 alone, so no bits from the captured call or from
        // changedArg reach ColorPickerDialog. Bit 0 asks Compose to run the dialog body instead of
        // skipping it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        String title = this.title;
        Function0 onDismiss = this.onDismiss;
        Modifier.Companion modifier = this.modifier;
        String initialColor = this.initialColor;
        String label = this.label;
        boolean showAlpha = this.showAlpha;
        boolean showPreview = this.showPreview;
        long color = this.color;
        Function1 onColorChange = this.onColorChange;
        Function0 onCancel = this.onCancel;
        DialogProperties properties = this.properties;
        // onColorChange is a one-argument callback, while onDismiss and onCancel take no
        // arguments. All three reach ColorPickerDialog as stored.
        ColorPickerDialogKt.ColorPickerDialog(title, onDismiss, modifier, initialColor, label, showAlpha, showPreview, color, onColorChange, onCancel, properties, composer, changed);
        return Unit.INSTANCE;
    }
}
