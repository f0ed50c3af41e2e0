/*
 * Submits the current username and password text by reading both MutableStates and passing the two
 * strings to `onSubmit`. Both branches do the same thing.
 */
package app.ui.git;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CredentialsSubmit implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int branch;
    public final Function2 onSubmit;
    public final MutableState usernameState;
    public final MutableState passwordState;


    public CredentialsSubmit(Function2 onSubmit, MutableState usernameState, MutableState passwordState, int branch) {
        this.branch = branch;
        this.onSubmit = onSubmit;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke() {
        // The two cases are identical, so any branch value gives the same behaviour.
        switch (this.branch) {
            case 0: {
                // Values are read when the callback fires, not when it is built, so the latest
                // text in each field is what gets submitted.
                String username = (String) this.usernameState.getValue();
                String password = (String) this.passwordState.getValue();
                this.onSubmit.invoke(username, password);
                return Unit.INSTANCE;
            }
            default: {
                String username = (String) this.usernameState.getValue();
                String password = (String) this.passwordState.getValue();
                this.onSubmit.invoke(username, password);
                return Unit.INSTANCE;
            }
        }
    }
}
