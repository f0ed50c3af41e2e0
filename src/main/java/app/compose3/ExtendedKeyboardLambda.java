/*
 * Captures a DocumentState, an item list, visibility and read-only flags, a modifier and six
 * callbacks. Each time it is invoked with a Composer, it calls ExtendedKeyboard again with exactly
 * those references and flags, all fixed at construction.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.editor.ui.editor.compose.ExtendedKeyboardKt;
import com.garvaro.ui.feature.editor.ui.editor.model.DocumentState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExtendedKeyboardLambda implements Function2 {
    public final DocumentState state;
    /**
     * The list is passed to ExtendedKeyboard as a raw List. Only the reference is kept, so later
     * changes to that list object show up on the next invocation.
     */
    public final List items;
    public final boolean visible;
    public final boolean readOnly;
    public final Modifier.Companion modifier;
    public final Function1 onInput;
    public final Function0 onUndo;
    public final Function0 onRedo;
    public final Function0 onSearch;
    public final Function0 onCut;
    public final Function0 onPaste;

    public ExtendedKeyboardLambda(DocumentState state, List items, boolean visible, boolean readOnly, Modifier.Companion modifier, Function1 onInput, Function0 onUndo, Function0 onRedo, Function0 onSearch, Function0 onCut, Function0 onPaste, int flags) {
        this.state = state;
        this.items = items;
        this.visible = visible;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.onInput = onInput;
        this.onUndo = onUndo;
        this.onRedo = onRedo;
        this.onSearch = onSearch;
        this.onCut = onCut;
        this.onPaste = onPaste;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting fails with ClassCastException unless the arguments are a Composer and an
        // Integer.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flag value is a constant, so every invocation passes the same flags to
        // ExtendedKeyboard.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        ExtendedKeyboardKt.ExtendedKeyboard(this.state, this.items, this.visible, this.readOnly, this.modifier, this.onInput, this.onUndo, this.onRedo, this.onSearch, this.onCut, this.onPaste, composer, n);
        return Unit.INSTANCE;
    }
}
