/*
 * Captures the seventeen arguments of TextFieldInput, a text field driven by a value and a
 * callback, and re-invokes that composable with them when called with a Composer and an Integer.
 * The text and onValueChange are fixed when captured, so showing newer text needs a new instance.
 * The flags come from the constant 1, not from the Integer argument.
 */
package textfield;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import com.garvaro.ui.ds.textfield.internal.TextFieldInputKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldInputLambda implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final String hint;
    public final boolean enabled;
    public final boolean singleLine;
    /**
     * Passed through as a plain float; no unit conversion happens here.
     */
    public final float borderWidth;
    public final PaddingValuesImpl contentPadding;
    public final TextStyle textStyle;
    /**
     * The five colors are longs holding Compose Color bits and are forwarded untouched; swapping
     * two of them would still compile.
     */
    public final long textColor;
    public final long cursorColor;
    public final long backgroundColor;
    public final long indicatorColor;
    public final long labelColor;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final VisualTransformation visualTransformation;
    /**
     * Modifier.Companion limits this field to the empty Modifier.
     */
    public final Modifier.Companion modifier;

    public TextFieldInputLambda(String text, Function1 onValueChange, String hint, boolean enabled, boolean singleLine, float borderWidth, PaddingValuesImpl contentPadding, TextStyle textStyle, long textColor, long cursorColor, long backgroundColor, long indicatorColor, long labelColor, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, VisualTransformation visualTransformation, Modifier.Companion modifier, int changed) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.borderWidth = borderWidth;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.backgroundColor = backgroundColor;
        this.indicatorColor = indicatorColor;
        this.labelColor = labelColor;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer given to invoke is only type-checked above; TextFieldInput receives this
        // constant instead.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The order matches the constructor exactly; several neighbours share a type (two Strings,
        // two booleans, five longs), so the compiler cannot catch a reordering.
        TextFieldInputKt.TextFieldInput(this.text, this.onValueChange, this.hint, this.enabled, this.singleLine, this.borderWidth, this.contentPadding, this.textStyle, this.textColor, this.cursorColor, this.backgroundColor, this.indicatorColor, this.labelColor, this.keyboardOptions, this.keyboardActions, this.visualTransformation, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
