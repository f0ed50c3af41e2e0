/*
 * Captures an EditorHeaderViewState and eighteen callbacks so Compose can later render
 * EditorHeaderScreen by calling invoke with a Composer. invoke reads each field into a local and
 * passes all nineteen, in constructor order, to EditorHeaderScreen along with the Composer and a
 * fixed flag value. All fields are final, so repeated invokes make the identical call.
 */
package app.settings.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderScreenKt;
import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorHeaderContent implements Function2 {
   public final EditorHeaderViewState state;
   /**
    * Three callbacks take no argument: onBackClick, onSearchClick and onResetClick. The other
    * fifteen, including onDismiss, are Function1 and receive one value when the screen calls them.
    */
   public final Function0 onBackClick;
   public final Function1 onTitleChange;
   public final Function0 onSearchClick;
   public final Function1 onThemeChange;
   public final Function1 onFontChange;
   public final Function1 onFontSizeChange;
   public final Function1 onTabSizeChange;
   public final Function1 onWordWrapChange;
   public final Function1 onAutoIndentChange;
   public final Function1 onAutoCompleteChange;
   public final Function1 onLineNumbersChange;
   public final Function1 onHighlightChange;
   public final Function1 onCursorChange;
   public final Function1 onScrollChange;
   public final Function1 onLineSpacingChange;
   public final Function1 onSpacingChange;
   public final Function0 onResetClick;
   public final Function1 onDismiss;

   /**
    * Fifteen parameters share the raw Function1 type. Reordering any two of them still compiles
    * but routes a setting change to the wrong handler, so the order here, in the fields and in the
    * EditorHeaderScreen call must stay the same.
    */
   public EditorHeaderContent(EditorHeaderViewState state, Function0 onBackClick, Function1 onTitleChange, Function0 onSearchClick, Function1 onThemeChange, Function1 onFontChange, Function1 onFontSizeChange, Function1 onTabSizeChange, Function1 onWordWrapChange, Function1 onAutoIndentChange, Function1 onAutoCompleteChange, Function1 onLineNumbersChange, Function1 onHighlightChange, Function1 onCursorChange, Function1 onScrollChange, Function1 onLineSpacingChange, Function1 onSpacingChange, Function0 onResetClick, Function1 onDismiss, int changed) {
      this.state = state;
      this.onBackClick = onBackClick;
      this.onTitleChange = onTitleChange;
      this.onSearchClick = onSearchClick;
      this.onThemeChange = onThemeChange;
      this.onFontChange = onFontChange;
      this.onFontSizeChange = onFontSizeChange;
      this.onTabSizeChange = onTabSizeChange;
      this.onWordWrapChange = onWordWrapChange;
      this.onAutoIndentChange = onAutoIndentChange;
      this.onAutoCompleteChange = onAutoCompleteChange;
      this.onLineNumbersChange = onLineNumbersChange;
      this.onHighlightChange = onHighlightChange;
      this.onCursorChange = onCursorChange;
      this.onScrollChange = onScrollChange;
      this.onLineSpacingChange = onLineSpacingChange;
      this.onSpacingChange = onSpacingChange;
      this.onResetClick = onResetClick;
      this.onDismiss = onDismiss;
   }

   /**
    * changedArg from Compose is not read. The flag word handed on is always updateChangedFlags(1),
    * whatever Compose passes.
    */
   @Override
   public Object invoke(final Object composer, final Object changedArg) {
      EditorHeaderViewState state = this.state;
      Function0 onBackClick = this.onBackClick;
      Function1 onTitleChange = this.onTitleChange;
      Function0 onSearchClick = this.onSearchClick;
      Function1 onThemeChange = this.onThemeChange;
      Function1 onFontChange = this.onFontChange;
      Function1 onFontSizeChange = this.onFontSizeChange;
      Function1 onTabSizeChange = this.onTabSizeChange;
      Function1 onWordWrapChange = this.onWordWrapChange;
      Function1 onAutoIndentChange = this.onAutoIndentChange;
      Function1 onAutoCompleteChange = this.onAutoCompleteChange;
      Function1 onLineNumbersChange = this.onLineNumbersChange;
      Function1 onHighlightChange = this.onHighlightChange;
      Function1 onCursorChange = this.onCursorChange;
      Function1 onScrollChange = this.onScrollChange;
      Function1 onLineSpacingChange = this.onLineSpacingChange;
      Function1 onSpacingChange = this.onSpacingChange;
      Function0 onResetClick = this.onResetClick;
      Function1 onDismiss = this.onDismiss;
      EditorHeaderScreenKt.EditorHeaderScreen(state, onBackClick, onTitleChange, onSearchClick, onThemeChange, onFontChange, onFontSizeChange, onTabSizeChange, onWordWrapChange, onAutoIndentChange, onAutoCompleteChange, onLineNumbersChange, onHighlightChange, onCursorChange, onScrollChange, onLineSpacingChange, onSpacingChange, onResetClick, onDismiss, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
