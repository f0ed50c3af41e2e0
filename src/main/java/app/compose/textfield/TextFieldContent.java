/*
 * Holds every argument of a TextField call so Compose can run the call later through
 * Function2.invoke. invoke copies the stored fields into locals and forwards them unchanged,
 * adding the Composer it receives and two recomputed flag words. All fields are final, so each
 * invoke repeats the same call with the same references.
 */
package app.compose.textfield;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import com.garvaro.ui.ds.textfield.TextFieldKt;
import com.garvaro.ui.ds.textfield.TextFieldSize;
import com.garvaro.ui.ds.textfield.TextFieldStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
   public final String text;
   public final Modifier modifier;
   public final Function1 onValueChange;
   public final String label;
   public final String placeholder;
   public final String supportingText;
   public final String errorText;
   public final ComposableLambdaImpl leadingIcon;
   public final ComposableLambdaImpl trailingIcon;
   public final boolean enabled;
   public final boolean readOnly;
   public final boolean singleLine;
   public final KeyboardOptions keyboardOptions;
   public final KeyboardActions keyboardActions;
   public final VisualTransformation visualTransformation;
   public final TextFieldStyle style;
   public final TextFieldSize size;
   /**
    * Set once at construction. invoke sets the lowest bit of changed before passing it on, and
    * passes changed1 on without changing its bits.
    */
   public final int changed;
   public final int changed1;
   /**
    * Passed to TextField exactly as stored, without going through updateChangedFlags as the two
    * words above do.
    */
   public final int defaultFlags;

   /**
    * text, label, placeholder, supportingText and errorText are all String, so the compiler cannot
    * catch two of them swapped. Keep this order aligned with the TextField call in invoke.
    */
   public TextFieldContent(String text, Modifier modifier, Function1 onValueChange, String label, String placeholder, String supportingText, String errorText, ComposableLambdaImpl leadingIcon, ComposableLambdaImpl trailingIcon, boolean enabled, boolean readOnly, boolean singleLine, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, VisualTransformation visualTransformation, TextFieldStyle style, TextFieldSize size, int changed, int changed1, int defaultFlags) {
      this.text = text;
      this.modifier = modifier;
      this.onValueChange = onValueChange;
      this.label = label;
      this.placeholder = placeholder;
      this.supportingText = supportingText;
      this.errorText = errorText;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.singleLine = singleLine;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.visualTransformation = visualTransformation;
      this.style = style;
      this.size = size;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The composer argument is cast to Composer, and changedArg is ignored. Every call returns
    * Unit.INSTANCE.
    */
   @Override
   public Object invoke(final Object composer, final Object changedArg) {
      String text = this.text;
      Modifier modifier = this.modifier;
      Function1 onValueChange = this.onValueChange;
      String label = this.label;
      String placeholder = this.placeholder;
      String supportingText = this.supportingText;
      String errorText = this.errorText;
      ComposableLambdaImpl leadingIcon = this.leadingIcon;
      ComposableLambdaImpl trailingIcon = this.trailingIcon;
      boolean enabled = this.enabled;
      boolean readOnly = this.readOnly;
      boolean singleLine = this.singleLine;
      KeyboardOptions keyboardOptions = this.keyboardOptions;
      KeyboardActions keyboardActions = this.keyboardActions;
      VisualTransformation visualTransformation = this.visualTransformation;
      TextFieldStyle style = this.style;
      TextFieldSize size = this.size;
      // changed | 1 sets the lowest bit: 6 becomes 7 and 7 stays 7. So the first word handed to
      // updateChangedFlags always has that bit set, whatever the caller stored.
      TextFieldKt.TextField(text, modifier, onValueChange, label, placeholder, supportingText, errorText, leadingIcon, trailingIcon, enabled, readOnly, singleLine, keyboardOptions, keyboardActions, visualTransformation, style, size, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
      return Unit.INSTANCE;
   }
}
