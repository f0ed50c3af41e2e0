/*
 * Records the arguments of a NavigationItem call and replays them when invoked as Compose content
 * with a Composer as the first argument; the second argument is ignored. All values are final, so
 * a change in selection or enablement needs a new instance. changedFlags gets bit 0 set before
 * updateChangedFlags, while defaultFlags is forwarded as stored.
 */
package app.functions2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.navigationitem.NavigationItemKt;
import com.garvaro.ui.ds.navigationitem.NavigationItemSize;
import com.garvaro.ui.ds.navigationitem.NavigationItemStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationItemContent implements Function2 {

    /**
     * Forwarded as the first argument of NavigationItem, ahead of the label; it is a plain int and
     * is not bounds-checked here.
     */
    public final int index;
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Neither click callback is invoked here; both are only handed on to NavigationItem.
     */
    public final Function0 onLongClick;
    public final boolean selected;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final NavigationItemStyle style;
    public final NavigationItemSize size;
    public final int changedFlags;
    public final int defaultFlags;

    public NavigationItemContent(int index, String label, Modifier modifier, Function0 onClick,
                                 Function0 onLongClick, boolean selected, boolean enabled,
                                 MutableInteractionSource interactionSource,
                                 NavigationItemStyle style, NavigationItemSize size,
                                 int changedFlags, int defaultFlags) {
        this.index          = index;
        this.label          = label;
        this.modifier       = modifier;
        this.onClick        = onClick;
        this.onLongClick    = onLongClick;
        this.selected       = selected;
        this.enabled        = enabled;
        this.interactionSource = interactionSource;
        this.style          = style;
        this.size           = size;
        this.changedFlags   = changedFlags;
        this.defaultFlags   = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;

        // The changed mask becomes changedFlags | 1: for example, 0x30 becomes 0x31, and an
        // already odd value such as 7 stays 7. The argument order must match NavigationItem, since
        // selected and enabled are adjacent booleans.
        NavigationItemKt.NavigationItem(
                this.index,
                this.label,
                this.modifier,
                this.onClick,
                this.onLongClick,
                this.selected,
                this.enabled,
                this.interactionSource,
                this.style,
                this.size,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
