package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import com.garvaro.ui.ds.dialog.AlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for AlertDialog. It holds every argument of one call so the composer can re-run it
 * with the same values when its scope is invalidated.
 */
public final class AlertDialogContent implements Function2 {
    public final String title;
    public final ComposableLambdaImpl content;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final boolean dismissable;
    public final boolean scrollable;
    public final String confirmText;
    public final String cancelText;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final DialogProperties properties;
    public final boolean centered;
    public final boolean tonal;
    public final int changedFlags;
    public final int defaultFlags;
    public final int key;

    public AlertDialogContent(String title, ComposableLambdaImpl content, Function0 onDismiss, Modifier modifier, boolean dismissable, boolean scrollable, String confirmText, String cancelText, Function0 onConfirm, Function0 onCancel, DialogProperties properties, boolean centered, boolean tonal, int changedFlags, int defaultFlags, int key) {
        this.title = title;
        this.content = content;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.dismissable = dismissable;
        this.scrollable = scrollable;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.properties = properties;
        this.centered = centered;
        this.tonal = tonal;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked, and a null there throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 forces the re-run to execute its body instead of skipping on unchanged parameters.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only the first flag word gets the force bit, and the second is passed through as stored.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        ComposableLambdaImpl content = this.content;
        boolean tonal = this.tonal;
        int key = this.key;
        String title = this.title;
        Function0 onDismiss = this.onDismiss;
        Modifier modifier = this.modifier;
        boolean dismissable = this.dismissable;
        boolean scrollable = this.scrollable;
        String confirmText = this.confirmText;
        String cancelText = this.cancelText;
        Function0 onConfirm = this.onConfirm;
        Function0 onCancel = this.onCancel;
        DialogProperties properties = this.properties;
        // Argument order must match AlertDialog's parameter list. centered and tonal are both
        // booleans, so swapping them would still compile.
        AlertDialogKt.AlertDialog(title, (Function2) content, onDismiss, modifier, dismissable, scrollable, confirmText, cancelText, onConfirm, onCancel, properties, this.centered, tonal, composer, changed, changed1, key);
        return Unit.INSTANCE;
    }
}
