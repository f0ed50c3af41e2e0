/*
 * Runs the body selected by variant, and every body does the same two things: it calls
 * onCreateFile once and sets shouldShowDialog to false. Only their order differs. Variants 0, 1,
 * 10 and any value outside 0 to 10 call the callback first, while 2 through 9 hide first.
 */
package app.ui.toolbar;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolbarActionHandler implements Function0 {
    // Selects which of the merged lambdas this instance runs
    public final int variant;
    /**
     * Invoked exactly once per invoke, whatever the variant; its return value is dropped and Unit
     * is returned instead.
     */
    public final Function0 onCreateFile;
    /**
     * Only written by invoke, always with false; nothing here reads it.
     */
    public final MutableState shouldShowDialog;

    /**
     * Any int is accepted for variant; unknown values take the default branch.
     */
    public ToolbarActionHandler(Function0 onCreateFile, MutableState shouldShowDialog, int variant) {
        this.variant = variant;
        this.onCreateFile = onCreateFile;
        this.shouldShowDialog = shouldShowDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Order matters when onCreateFile throws or reads shouldShowDialog. Callback-first
        // variants leave the state unchanged on an exception and let the callback see the old
        // value. Hide-first variants have already set it to false.
        switch (this.variant) {
            case 0:
                this.onCreateFile.invoke();
                this.shouldShowDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.onCreateFile.invoke();
                this.shouldShowDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                this.onCreateFile.invoke();
                return Unit.INSTANCE;
            case 3:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                this.onCreateFile.invoke();
                return Unit.INSTANCE;
            case 4:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                this.onCreateFile.invoke();
                return Unit.INSTANCE;
            case 5:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                this.onCreateFile.invoke();
                return Unit.INSTANCE;
            case 6:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                this.onCreateFile.invoke();
                return Unit.INSTANCE;
            case 7:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                this.onCreateFile.invoke();
                return Unit.INSTANCE;
            case 8:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                this.onCreateFile.invoke();
                return Unit.INSTANCE;
            case 9:
                this.shouldShowDialog.setValue(Boolean.FALSE);
                this.onCreateFile.invoke();
                return Unit.INSTANCE;
            case 10:
                this.onCreateFile.invoke();
                this.shouldShowDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.onCreateFile.invoke();
                this.shouldShowDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
