/*
 * A no-argument callback whose body is picked by `branch`. Branches 0–10 each pass one fixed value
 * (a boolean, a tab character, a string or a SortMode) to `onChange` and return Unit. Any other
 * branch builds a closed DrawerState that holds `onChange`.
 */
package app.ui.drawer;

import androidx.compose.material.DrawerValue;

import com.garvaro.ui.ds.drawer.DrawerState;
import com.garvaro.ui.feature.explorer.domain.model.SortMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawerStateFactory implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int branch;
    public final Function1 onChange;


    /**
     * Fixes the branch at 11, which falls to the default case, so instances made this way always
     * build a DrawerState.
     */
    public DrawerStateFactory(Function1 onChange) {
        this.branch = 11;
        this.onChange = onChange;
    }

    public DrawerStateFactory(Function1 onChange, int branch) {
        this.branch = branch;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 onChange = this.onChange;
        // Several branches pass the same value (0 and 2 both send false; 5 and 8 both send
        // SORT_BY_NAME), so the branch number tells instances apart, not results.
        switch (this.branch) {
            case 0:
                onChange.invoke(Boolean.FALSE);
                return unit;
            case 1:
                onChange.invoke(Boolean.TRUE);
                return unit;
            case 2:
                onChange.invoke(Boolean.FALSE);
                return unit;
            case 3:
                // The char is boxed to a Character, so `onChange` must accept that type.
                onChange.invoke('\t');
                return unit;
            case 4:
                onChange.invoke("text.plain");
                return unit;
            case 5:
                onChange.invoke(SortMode.SORT_BY_NAME);
                return unit;
            case 6:
                onChange.invoke(SortMode.SORT_BY_SIZE);
                return unit;
            case 7:
                onChange.invoke(SortMode.SORT_BY_DATE);
                return unit;
            case 8:
                onChange.invoke(SortMode.SORT_BY_NAME);
                return unit;
            case 9:
                onChange.invoke(SortMode.SORT_BY_SIZE);
                return unit;
            case 10:
                onChange.invoke(SortMode.SORT_BY_DATE);
                return unit;
            // The only branch that returns something other than Unit, so callers of a branch-11
            // instance must use the returned DrawerState.
            default:
                DrawerValue drawerValue = DrawerValue.Closed;
                return new DrawerState(drawerValue, onChange);
        }
    }
}
