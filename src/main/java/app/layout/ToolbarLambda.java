/*
 * Captures every argument of the Toolbar composable, including both flag words, and re-invokes
 * Toolbar with them when called as a Function2 of a Composer and an Integer.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.toolbar.ToolbarKt;
import com.garvaro.ui.ds.toolbar.ToolbarSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final BiasAlignment.Horizontal alignment;
    public final Integer navigationIcon;
    public final ComposableLambdaImpl actions;
    public final Function0 onNavigationClick;
    public final ToolbarSize size;
    /**
     * Goes through updateChangedFlags with bit 0 set; defaultFlags is passed to Toolbar unchanged
     * as its last argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ToolbarLambda(Modifier modifier, String title, BiasAlignment.Horizontal alignment, Integer navigationIcon, ComposableLambdaImpl actions, Function0 onNavigationClick, ToolbarSize size, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.alignment = alignment;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.onNavigationClick = onNavigationClick;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming Integer is only type-checked by the cast above; the composed call uses the
        // captured flags, so captured flags of 4 become 5 before adjustment.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ToolbarSize toolbarSize = this.size;
        int defaults = this.defaultFlags;
        // The modifier comes first in Toolbar's argument order, whereas ToolbarContent in
        // ComponentLambda takes it last.
        ToolbarKt.Toolbar(this.modifier, this.title, this.alignment, this.navigationIcon, this.actions, this.onNavigationClick, toolbarSize, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
