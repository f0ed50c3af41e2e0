/*
 * Restart lambda that calls EmptyView again with the arguments captured at construction, so a
 * recomposition can rerun the call with the same modifier, icon, texts and click handler.
 */
package app.ui.empty;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.emptyview.EmptyViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyViewContent implements Function2 {
    /**
     * Caller's changed bit flags; invoke() sets the lowest bit before passing them through
     * updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Default-parameter mask, forwarded unchanged to EmptyView on every invocation.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final Integer $iconRes;
    public final String $title;
    public final String $subtitle;
    public final String $actionText;
    public final Function0 $onButtonClick;

    public EmptyViewContent(Modifier modifier, Integer iconRes, String title, String subtitle, String actionText, Function0 onButtonClick, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$iconRes = iconRes;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$actionText = actionText;
        this.$onButtonClick = onButtonClick;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;

        ((Integer) changedArg).getClass();

        // The changed argument received by invoke is ignored and the captured flags are used
        // instead, so a captured value of 6 becomes 6 | 1 = 7 before updateChangedFlags.
        EmptyViewKt.EmptyView(
                this.$modifier,
                this.$iconRes,
                this.$title,
                this.$subtitle,
                this.$actionText,
                this.$onButtonClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default
        );
        
        return Unit.INSTANCE;
    }
}
