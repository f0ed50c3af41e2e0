package app.ui.toolbar;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One toggle for several lambdas. Variants 0 and 1 hide, 2 shows, 3
 * flips, and every other value sets false directly.
 */
public final class ToolbarStateToggle implements Function0 {
    // Selects which of the merged lambdas this instance runs
    public final int variant;
    public final MutableState shouldShowDialog;

    public ToolbarStateToggle(MutableState shouldShowDialog, int variant) {
        this.variant = variant;
        this.shouldShowDialog = shouldShowDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.shouldShowDialog.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState = this.shouldShowDialog;
                // Unboxing the current value throws NullPointerException if the state holds null.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
