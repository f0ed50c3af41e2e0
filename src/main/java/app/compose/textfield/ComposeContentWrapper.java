/*
 * Packs the arguments of one of two composable calls into a single Function2 so Compose can run
 * the call later with a Composer. The first constructor stores a text-field state and its options
 * and sets kind 0. The second stores an enabled flag, a modifier and eight callbacks and sets kind
 * 1. invoke switches on kind, casts the shared Object fields back to the types that constructor
 * stored, and forwards them to StatefulTextField or EditMenu. The casts succeed only because each
 * constructor sets kind and fills the fields together.
 */
package app.compose.textfield;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.textfield.TextFieldKt;
import com.garvaro.ui.ds.textfield.TextFieldSize;
import com.garvaro.ui.ds.textfield.TextFieldStyle;
import com.garvaro.ui.feature.editor.ui.editor.menu.EditMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable content of either a state-based text field (kind 0) or the edit menu (kind 1). */
public final class ComposeContentWrapper implements Function2 {
/**
 * Final and assigned only by the two constructors, so it is always 0 or 1. It alone decides which
 * types invoke casts the untyped fields below to, so a field filled for one kind must never be
 * read as the other.
 */
public final int kind;
   /**
    * The fields are typed Object so both shapes fit. Under kind 1 this slot holds the first
    * callback, and keyboardOptions through sizeOrCallback hold the second through eighth
    * callbacks, in that order.
    */
   public final Object textFieldState;
   public final Modifier modifier;
   public final boolean enabled;
   public final Object keyboardOptions;
   public final Object lineLimits;
   public final Object inputTransformation;
   public final Object outputTransformation;
   public final Object scrollState;
   public final Object styleOrCallback;
   public final Object sizeOrCallback;

   /**
    * Builds the kind 0 shape. Style and size go into the slots that hold the last two callbacks
    * under kind 1.
    */
   public ComposeContentWrapper(TextFieldState textFieldState, Modifier modifier, boolean enabled, KeyboardOptions keyboardOptions, TextFieldLineLimits lineLimits, InputTransformation inputTransformation, OutputTransformation outputTransformation, ScrollState scrollState, TextFieldStyle style, TextFieldSize size, int changed) {
      kind = 0;
      this.textFieldState = textFieldState;
      this.modifier = modifier;
      this.enabled = enabled;
      this.keyboardOptions = keyboardOptions;
      this.lineLimits = lineLimits;
      this.inputTransformation = inputTransformation;
      this.outputTransformation = outputTransformation;
      this.scrollState = scrollState;
      styleOrCallback = style;
      sizeOrCallback = size;
   }

/**
 * All eight callbacks are Function0, so a swapped pair still compiles and silently wires a menu
 * action to the wrong handler. The slot order here must match the order EditMenu expects in
 * invoke.
 */
public ComposeContentWrapper(boolean enabled, Function0 first, Modifier.Companion modifier, Function0 second, Function0 third, Function0 fourth, Function0 fifth, Function0 sixth, Function0 seventh, Function0 eighth, int changed) {
      kind = 1;
      this.enabled = enabled;
      textFieldState = first;
      this.modifier = modifier;
      keyboardOptions = second;
      lineLimits = third;
      inputTransformation = fourth;
      outputTransformation = fifth;
      scrollState = sixth;
      styleOrCallback = seventh;
      sizeOrCallback = eighth;
   }

   /**
    * The changedArg that Compose passes is not read. Each branch passes its own fixed value
    * through updateChangedFlags instead. Any kind other than 0 takes the menu branch, which holds
    * because kind is only ever 0 or 1.
    */
   @Override
   public Object invoke(Object composerArg, final Object changedArg) {
      switch (kind) {
         case 0: {
            TextFieldState state = (TextFieldState)textFieldState;
            Modifier fieldModifier = modifier;
            boolean fieldEnabled = enabled;
            KeyboardOptions options = (KeyboardOptions)keyboardOptions;
            TextFieldLineLimits limits = (TextFieldLineLimits)lineLimits;
            InputTransformation input = (InputTransformation)inputTransformation;
            OutputTransformation output = (OutputTransformation)outputTransformation;
            ScrollState scroll = (ScrollState)scrollState;
            TextFieldStyle style = (TextFieldStyle)styleOrCallback;
            TextFieldSize size = (TextFieldSize)sizeOrCallback;

            Composer composer=(Composer)composerArg;

            TextFieldKt.StatefulTextField(state, fieldModifier, fieldEnabled, options, limits, input, output, scroll, style, size, composer, RecomposeScopeImplKt.updateChangedFlags(7));

            return Unit.INSTANCE;
         }
         default: {
            boolean menuEnabled=(boolean)enabled;
            Modifier.Companion menuModifier = (Modifier.Companion)modifier;
            Function0 second = (Function0)keyboardOptions;
            Function0 third = (Function0)lineLimits;
            Function0 fourth = (Function0)inputTransformation;
            Function0 fifth = (Function0)outputTransformation;
            Function0 sixth = (Function0)scrollState;
            Function0 seventh = (Function0)styleOrCallback;
            Function0 eighth = (Function0)sizeOrCallback;

            Composer composer=(Composer)composerArg;

            // textFieldState is cast here, not with the other callbacks, because under kind 1 it
            // carries the first callback. EditMenu takes that callback second, right after the
            // enabled flag.
            EditMenuKt.EditMenu(menuEnabled, (Function0)textFieldState, menuModifier, second, third, fourth, fifth, sixth, seventh, eighth, composer, RecomposeScopeImplKt.updateChangedFlags(1));

            return Unit.INSTANCE;
         }
      }
   }
}
