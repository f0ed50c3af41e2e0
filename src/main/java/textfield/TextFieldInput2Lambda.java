/*
 * Captures the arguments of TextFieldInput2, a text field bound to a TextFieldState, and passes
 * them back to that composable when called with a Composer and an Integer. invoke computes
 * nothing: it checks the Integer's type, derives the flags from the constant 1 and forwards every
 * field in declaration order.
 */
package textfield;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.garvaro.ui.ds.textfield.internal.TextFieldInput2Kt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldInput2Lambda implements Function2 {
    /**
     * Stored by reference, so the re-invoked field works on the same TextFieldState object the
     * caller passed in.
     */
    public final TextFieldState state;
    public final boolean enabled;
    public final TextStyle textStyle;
    /**
     * The colors are primitive longs because a Compose Color is a value class whose packed bits
     * travel as a long; they are forwarded unchanged.
     */
    public final long textColor;
    public final long cursorColor;
    public final long selectionColor;
    public final long backgroundColor;
    public final KeyboardOptions keyboardOptions;
    public final TextFieldLineLimits lineLimits;
    public final InputTransformation inputTransformation;
    public final OutputTransformation outputTransformation;
    public final ScrollState scrollState;
    /**
     * Typed as Modifier.Companion, so only the empty Modifier can be captured here.
     */
    public final Modifier.Companion modifier;

    public TextFieldInput2Lambda(TextFieldState state, boolean enabled, TextStyle textStyle, long textColor, long cursorColor, long selectionColor, long backgroundColor, KeyboardOptions keyboardOptions, TextFieldLineLimits lineLimits, InputTransformation inputTransformation, OutputTransformation outputTransformation, ScrollState scrollState, Modifier.Companion modifier, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.selectionColor = selectionColor;
        this.backgroundColor = backgroundColor;
        this.keyboardOptions = keyboardOptions;
        this.lineLimits = lineLimits;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.scrollState = scrollState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1 rather than from the caller, so every invocation
        // passes the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        TextFieldInput2Kt.TextFieldInput2(this.state, this.enabled, this.textStyle, this.textColor, this.cursorColor, this.selectionColor, this.backgroundColor, this.keyboardOptions, this.lineLimits, this.inputTransformation, this.outputTransformation, this.scrollState, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
