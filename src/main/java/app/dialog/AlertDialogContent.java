/*
 * Holds every argument of one AlertDialog call and makes that call again with a Composer each time
 * it is invoked, so the dialog can be recomposed with the same title, content, callbacks and
 * flags. The constructor only stores values. invoke remaps the two stored changed masks and
 * forwards every other field unchanged, including the defaults mask.
 */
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
    /**
     * Two changed masks are kept because AlertDialog takes two separate mask ints. They are passed
     * as changed and changed1, in that order.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaults;

    public AlertDialogContent(String title, ComposableLambdaImpl content, Function0 onDismiss, Modifier modifier, boolean dismissable, boolean scrollable, String confirmText, String cancelText, Function0 onConfirm, Function0 onCancel, DialogProperties properties, boolean centered, boolean tonal, int changedFlags, int changedFlags1, int defaults) {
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
        this.changedFlags1 = changedFlags1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the first mask before remapping. In Compose's changed encoding this
        // makes the body run rather than be skipped. The second mask is remapped without that bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // The cast of content to Function2 holds because ComposableLambdaImpl implements
        // Function2. defaults goes through untouched, so parameters left out of the captured call
        // still take their default values.
        AlertDialogKt.AlertDialog(this.title, (Function2) this.content, this.onDismiss, this.modifier, this.dismissable, this.scrollable, this.confirmText, this.cancelText, this.onConfirm, this.onCancel, this.properties, this.centered, this.tonal, composer, changed, changed1, this.defaults);
        return Unit.INSTANCE;
    }
}
