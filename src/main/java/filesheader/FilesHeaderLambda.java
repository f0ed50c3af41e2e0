/*
 * Holds the view state and ten callbacks of the files header screen and, when invoked with a
 * Composer, passes them to FilesHeaderScreen in constructor order. The Integer argument is
 * type-checked but not used, and the changed flags are derived from the constant 1.
 */
package filesheader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvaro.ui.feature.settings.ui.files.FilesHeaderScreenKt;
import com.garvaro.ui.feature.settings.ui.files.FilesHeaderViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilesHeaderLambda implements Function2 {
    /**
     * The fields are captured once, so composing with a different state or different callbacks
     * needs a new instance.
     */
    public final FilesHeaderViewState viewState;
    public final Function0 onNavigateBack;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onSearchChange;
    public final Function1 onSortSelected;
    public final Function0 onRefresh;
    public final Function1 onPathChanged;
    public final Function1 onEncodingChanged;
    public final Function1 onFilterChanged;
    public final Function1 onToggleHidden;

    public FilesHeaderLambda(FilesHeaderViewState viewState, Function0 onNavigateBack, Function1 onItemClick, Function1 onItemLongClick, Function1 onSearchChange, Function1 onSortSelected, Function0 onRefresh, Function1 onPathChanged, Function1 onEncodingChanged, Function1 onFilterChanged, Function1 onToggleHidden, int changed) {
        this.viewState = viewState;
        this.onNavigateBack = onNavigateBack;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onSearchChange = onSearchChange;
        this.onSortSelected = onSortSelected;
        this.onRefresh = onRefresh;
        this.onPathChanged = onPathChanged;
        this.onEncodingChanged = onEncodingChanged;
        this.onFilterChanged = onFilterChanged;
        this.onToggleHidden = onToggleHidden;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // updateChangedFlags(1) starts from bit 0 alone, so nothing captured affects the flags the
        // screen receives.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The eleven values keep the constructor's order; reordering either side would swap
        // same-typed Function1 callbacks without a compile error.
        FilesHeaderScreenKt.FilesHeaderScreen(this.viewState, this.onNavigateBack, this.onItemClick, this.onItemLongClick, this.onSearchChange, this.onSortSelected, this.onRefresh, this.onPathChanged, this.onEncodingChanged, this.onFilterChanged, this.onToggleHidden, composer, flags);
        return Unit.INSTANCE;
    }
}
