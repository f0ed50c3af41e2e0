/*
 * Stores the full argument list of an ExplorerToolbar call: path, filesystem type, action list,
 * two option flags, sort mode, modifier, and a set of click and selection callbacks. It replays
 * that list when invoked with a Composer and returns Unit. The stored changed mask gets its lowest
 * bit set and passes through updateChangedFlags, while defaults is forwarded as is.
 */
package app.ui.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.explorer.domain.model.SortMode;
import com.garvaro.ui.feature.explorer.ui.explorer.compose.ExplorerToolbarKt;
import com.garvaro.ui.filesystem.base.model.FilesystemType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExplorerToolbarContent implements Function2 {
    public final boolean primaryOptionChecked;
    public final List actions;
    /**
     * Change mask captured at construction; invoke derives the flags it passes from this value,
     * not from the Integer it receives.
     */
    public final int changed;
    public final Function0 onClose;
    public final FilesystemType osType;
    public final String path;
    public final boolean secondaryOptionChecked;
    public final SortMode sortMode;
    /**
     * Typed as Modifier.Companion, so only the empty companion Modifier can be stored here, never
     * a chained modifier.
     */
    public final Modifier.Companion modifier;
    public final Function1 onFilesystemSelected;
    public final Function0 onSearchClicked;
    public final Function0 onRefreshClicked;
    public final Function0 onCreateClicked;
    public final Function1 onSortModeSelected;
    public final Function0 onCopyClicked;
    public final Function0 onCutClicked;
    public final Function0 onPasteClicked;
    public final Function0 onSelectAllClicked;
    public final Function0 onOpenWithClicked;
    public final Function0 onRenameClicked;
    public final Function0 onPropertiesClicked;
    public final Function0 onDeleteClicked;
    /**
     * Forwarded unchanged as the last argument to ExplorerToolbar.
     */
    public final int defaults;

    /**
     * Many parameters share a type (twelve Function0, two Function1, two boolean, two int), so a
     * swapped argument still compiles; keep call sites in this order.
     */
    public ExplorerToolbarContent(FilesystemType osType, String path, List actions, boolean primaryOptionChecked, boolean secondaryOptionChecked, SortMode sortMode, Modifier.Companion modifier, Function1 onFilesystemSelected, Function0 onSearchClicked, Function0 onRefreshClicked, Function0 onCreateClicked, Function1 onSortModeSelected, Function0 onCopyClicked, Function0 onCutClicked, Function0 onPasteClicked, Function0 onSelectAllClicked, Function0 onOpenWithClicked, Function0 onRenameClicked, Function0 onPropertiesClicked, Function0 onDeleteClicked, Function0 onClose, int changed, int defaults) {
        this.osType = osType;
        this.path = path;
        this.actions = actions;
        this.primaryOptionChecked = primaryOptionChecked;
        this.secondaryOptionChecked = secondaryOptionChecked;
        this.sortMode = sortMode;
        this.modifier = modifier;
        this.onFilesystemSelected = onFilesystemSelected;
        this.onSearchClicked = onSearchClicked;
        this.onRefreshClicked = onRefreshClicked;
        this.onCreateClicked = onCreateClicked;
        this.onSortModeSelected = onSortModeSelected;
        this.onCopyClicked = onCopyClicked;
        this.onCutClicked = onCutClicked;
        this.onPasteClicked = onPasteClicked;
        this.onSelectAllClicked = onSelectAllClicked;
        this.onOpenWithClicked = onOpenWithClicked;
        this.onRenameClicked = onRenameClicked;
        this.onPropertiesClicked = onPropertiesClicked;
        this.onDeleteClicked = onDeleteClicked;
        this.onClose = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a non-null Integer; otherwise the cast or
        // getClass throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: a stored changed of 6 becomes 6 | 1 = 7 before updateChangedFlags; a mask that
        // is already odd, such as 7, is unchanged by the OR.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments are forwarded in constructor order, with the composer and flags inserted
        // before defaults, so the same-typed callbacks must stay aligned with ExplorerToolbar's
        // parameters.
        ExplorerToolbarKt.ExplorerToolbar(this.osType, this.path, this.actions, this.primaryOptionChecked, this.secondaryOptionChecked, this.sortMode, this.modifier, this.onFilesystemSelected, this.onSearchClicked, this.onRefreshClicked, this.onCreateClicked, this.onSortModeSelected, this.onCopyClicked, this.onCutClicked, this.onPasteClicked, this.onSelectAllClicked, this.onOpenWithClicked, this.onRenameClicked, this.onPropertiesClicked, this.onDeleteClicked, this.onClose, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
