/*
 * Captures the arguments of one ExtendedKeyboardButton call, including the caller's changed and
 * defaults bit sets, and re-issues that call each time it is invoked with a Composer.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.editor.ui.editor.compose.ExtendedKeyboardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Unlike the other lambdas here, this one keeps the caller's changed and defaults values and
 * passes them on.
 */
public final class ExtendedKeyboardBarLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Integer labelRes;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * Bit set passed in by the caller; invoke ORs in the low bit before handing it to
     * updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    public ExtendedKeyboardBarLambda(String text, Function0 onClick, Modifier modifier, Integer labelRes, boolean enabled, boolean readOnly, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.labelRes = labelRes;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer for its cast, but the flags come from the stored
        // changed value instead.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // ORing with 1 sets only the lowest bit and keeps the rest: changed = 6 gives 7, and
        // changed = 7 stays 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is passed exactly as given, without going through updateChangedFlags.
        ExtendedKeyboardKt.ExtendedKeyboardButton(this.text, this.onClick, this.modifier, this.labelRes, this.enabled, this.readOnly, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
