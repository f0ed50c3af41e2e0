/*
 * Captures the state and callbacks of the find menu and, when invoked with a Composer and an
 * Integer, calls FindMenu again with exactly those values. The match-case, whole-word and regex
 * booleans are final copies taken at construction, so a redraw through this object shows the
 * options as they were then, not as they may be now.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.editor.ui.editor.menu.FindMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FindMenuContent implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Modifier.Companion modifier;
    public final boolean matchCase;
    public final boolean wholeWord;
    public final boolean regex;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function0 onReplace;

    public FindMenuContent(boolean visible, Function0 onDismiss, Modifier.Companion modifier, boolean matchCase, boolean wholeWord, boolean regex, Function0 onPrevious, Function0 onNext, Function0 onReplace, int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.matchCase = matchCase;
        this.wholeWord = wholeWord;
        this.regex = regex;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onReplace = onReplace;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument is only cast to Integer and null-checked; FindMenu receives flags
        // computed from the constant 1 whatever that argument holds.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FindMenuKt.FindMenu(this.visible, this.onDismiss, this.modifier, this.matchCase, this.wholeWord, this.regex, this.onPrevious, this.onNext, this.onReplace, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
