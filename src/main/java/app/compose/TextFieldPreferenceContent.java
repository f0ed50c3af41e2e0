/*
 * Stores the arguments of a TextFieldPreference call and replays them when invoked as Compose
 * content, casting the first invoke argument to Composer and ignoring the second. The stored
 * strings, callbacks and keyboard settings are forwarded in constructor order, not in field
 * declaration order. invoke adds only the composer and a fixed flags value.
 */
package app.compose;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.garvaro.ui.ds.preference.TextFieldPreferenceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldPreferenceContent implements Function2 {

    public final TextStyle textStyle;
    public final String title;
    /**
     * Typed as the Modifier companion, so the only non-null value this field can hold is the
     * companion itself, never a chained modifier.
     */
    public final Modifier.Companion modifier;
    public final String placeholder;
    public final boolean enabled;
    public final String value;
    public final String supportingText;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final String defaultValue;
    public final String label;
    public final Function1 onValueChange;
    public final Function0 onDismiss;

    /**
     * mask is accepted but not stored, and no default-flags value reaches the call;
     * TextFieldPreference receives updateChangedFlags of a constant.
     */
    public TextFieldPreferenceContent(String title, Modifier.Companion modifier, String label,
                                      boolean enabled, String value, String placeholder,
                                      String supportingText, TextStyle textStyle,
                                      String defaultValue, Function1 onValueChange,
                                      Function0 onDismiss, KeyboardOptions keyboardOptions,
                                      KeyboardActions keyboardActions, int mask) {
        this.title           = title;
        this.modifier        = modifier;
        this.label           = label;
        this.enabled         = enabled;
        this.value           = value;
        this.placeholder     = placeholder;
        this.supportingText  = supportingText;
        this.textStyle       = textStyle;
        this.defaultValue    = defaultValue;
        this.onValueChange   = onValueChange;
        this.onDismiss       = onDismiss;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;

        // Six String arguments sit in this list (title, label, value, placeholder, supportingText,
        // defaultValue), so swapping any two still compiles; keep this order aligned with both the
        // constructor and the callee. onValueChange and onDismiss are passed along, not called
        // here.
        TextFieldPreferenceKt.TextFieldPreference(
                this.title,
                this.modifier,
                this.label,
                this.enabled,
                this.value,
                this.placeholder,
                this.supportingText,
                this.textStyle,
                this.defaultValue,
                this.onValueChange,
                this.onDismiss,
                this.keyboardOptions,
                this.keyboardActions,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
