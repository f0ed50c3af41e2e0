/*
 * Captures a SearchState, a modifier and eleven callbacks, and replays the SearchPanel call with
 * them each time it is invoked with a Composer. Two callbacks, onQueryChange and onReplaceChange,
 * are Function1 and take an argument; the other nine are Function0. invoke passes the fields in
 * declaration order, which is the same order the constructor takes them.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.editor.ui.editor.compose.SearchPanelKt;
import com.garvaro.ui.feature.editor.ui.editor.model.SearchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchPanelLambda implements Function2 {
    /**
     * Kept by reference, so SearchPanel receives the same SearchState object on every invocation.
     */
    public final SearchState state;
    public final Modifier.Companion modifier;
    public final Function1 onQueryChange;
    public final Function1 onReplaceChange;
    public final Function0 onPrevious;
    public final Function0 onFind;
    public final Function0 onToggleCase;
    public final Function0 onToggleRegex;
    public final Function0 onReplace;
    public final Function0 onReplaceAll;
    public final Function0 onSelectNext;
    public final Function0 onDismiss;
    public final Function0 onOptions;

    public SearchPanelLambda(SearchState state, Modifier.Companion modifier, Function1 onQueryChange, Function1 onReplaceChange, Function0 onPrevious, Function0 onFind, Function0 onToggleCase, Function0 onToggleRegex, Function0 onReplace, Function0 onReplaceAll, Function0 onSelectNext, Function0 onDismiss, Function0 onOptions, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.onQueryChange = onQueryChange;
        this.onReplaceChange = onReplaceChange;
        this.onPrevious = onPrevious;
        this.onFind = onFind;
        this.onToggleCase = onToggleCase;
        this.onToggleRegex = onToggleRegex;
        this.onReplace = onReplace;
        this.onReplaceAll = onReplaceAll;
        this.onSelectNext = onSelectNext;
        this.onDismiss = onDismiss;
        this.onOptions = onOptions;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting fails with ClassCastException unless the arguments are a Composer and an
        // Integer; the Integer's value does not affect the flags passed on.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flag value is fixed, so every invocation passes SearchPanel the same flags whatever
        // the caller sent.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchPanelKt.SearchPanel(this.state, this.modifier, this.onQueryChange, this.onReplaceChange, this.onPrevious, this.onFind, this.onToggleCase, this.onToggleRegex, this.onReplace, this.onReplaceAll, this.onSelectNext, this.onDismiss, this.onOptions, composer, n);
        return Unit.INSTANCE;
    }
}
