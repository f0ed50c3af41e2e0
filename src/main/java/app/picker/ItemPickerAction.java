/*
 * Click action for one entry of a string list: invoke() looks up the entry at the captured index,
 * hands it to onSelect and then sets expanded to false.
 */
package app.picker;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemPickerAction implements Function0 {
    public final Function1<? super String, Unit> onSelect;
    public final int index;
    public final MutableState<Boolean> expanded;
    public final String[] items;

    public ItemPickerAction(Function1<? super String, Unit> onSelect, String[] items, int index, MutableState<Boolean> expanded) {
        this.onSelect = onSelect;
        this.items = items;
        this.index = index;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        // index must lie within items, or this lookup throws ArrayIndexOutOfBoundsException before
        // anything is selected or collapsed.
        String item = this.items[this.index];

        this.onSelect.invoke(item);
        this.expanded.setValue(false);

        return Unit.INSTANCE;
    }
}
