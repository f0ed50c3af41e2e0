/*
 * Runs one of four small UI actions when invoked with no arguments, using up to three captured
 * values and a kind code. The kind fixes what each slot holds. The options are server edit state
 * with two callbacks, a focus manager with a state and a callback, or haptic feedback with a
 * callback and a workspace. The last option is an activity, a view and a color scheme for system
 * bar styling.
 */
package app.compose.effects;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.core.view.WindowInsetsControllerCompat;

import com.garvaro.ui.ds.Colors;
import com.garvaro.ui.ds.extensions.HapticFeedbackKt;
import com.garvaro.ui.feature.explorer.domain.model.WorkspaceModel;
import com.garvaro.ui.feature.servers.ui.server.ServerViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredUiAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DeferredUiAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // In edit mode the second callback runs, otherwise the third, so exactly one of
                // them is called per invoke.
                if (((ServerViewState) this.first).isEditMode) {
                    ((Function0) this.second).invoke();
                } else {
                    ((Function0) this.third).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                FocusManager focusManager = (FocusManager) this.first;
                // Focus is cleared with force set to true, then the state is reset to null, and
                // only after both does the second callback run.
                focusManager.clearFocus(true);
                ((MutableState) this.third).setValue(null);
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            case 2:
                // The long-press haptic fires first, then the Function1 receives the captured
                // workspace model.
                HapticFeedbackKt.performLongPress((HapticFeedback) this.first);
                ((Function1) this.second).invoke((WorkspaceModel) this.third);
                return Unit.INSTANCE;
            default:
                // Light system bar icons follow the theme unless it is dark.
                Activity activity = (Activity) this.first;
                Window window;
                // A null activity, or an activity with no window, skips the update, and the
                // assignment inside the condition fetches the window just once.
                if (activity != null && (window = activity.getWindow()) != null) {
                    WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, (View) this.second);
                    controller.setAppearanceLightStatusBars(!((Colors) this.third).isDark);
                    controller.setAppearanceLightNavigationBars(!((Colors) this.third).isDark);
                }
                return Unit.INSTANCE;
        }
    }
}
