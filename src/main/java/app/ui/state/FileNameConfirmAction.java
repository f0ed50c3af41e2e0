/*
 * Confirm handler for a file-name entry. If the name in stateName passes isValidFileName,
 * onConfirm gets the overwrite flag and the name; otherwise state is set to true and onConfirm is
 * not called.
 */
package app.ui.state;

import androidx.compose.runtime.MutableState;

import com.garvaro.ui.filesystem.base.utils.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FileNameConfirmAction implements Function0 {
    public final Function2 onConfirm;
    public final MutableState state;
    public final MutableState stateName;
    public final MutableState stateOverwrite;

    public FileNameConfirmAction(Function2 onConfirm, MutableState stateName, MutableState stateOverwrite, MutableState state) {
        this.onConfirm = onConfirm;
        this.stateName = stateName;
        this.stateOverwrite = stateOverwrite;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (ExtensionsKt.isValidFileName((String) this.stateName.getValue())) {
            Boolean value = (Boolean) this.stateOverwrite.getValue();
            // Unboxing makes a null overwrite state throw NullPointerException before onConfirm
            // runs.
            value.booleanValue();
            // stateName is read a second time here rather than reusing the value that was checked.
            this.onConfirm.invoke(value, this.stateName.getValue());
        } else {
            this.state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
