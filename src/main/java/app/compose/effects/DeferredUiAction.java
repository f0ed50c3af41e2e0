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

/**
 * Zero-argument action whose three slots change meaning with the kind. Pairing a kind with other
 * types fails with ClassCastException at invoke.
 */
public final class DeferredUiAction implements Function0 {
    public final Object $focusManager;
    public final Object $onEnableClick;
    public final Object $state;
    public final int kind;

    public DeferredUiAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.$focusManager = obj;
        this.$onEnableClick = obj2;
        this.$state = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Exactly one callback fires: the second slot in edit mode, otherwise the third.
                if (((ServerViewState) this.$focusManager).isEditMode) {
                    ((Function0) this.$onEnableClick).invoke();
                } else {
                    ((Function0) this.$state).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // The focus call, the state reset and the callback run in this order, so the
                // callback sees the state already set to null.
                FocusManager focusManager = (FocusManager) this.$focusManager;
                focusManager.clearFocus(true);
                ((MutableState) this.$state).setValue(null);
                ((Function0) this.$onEnableClick).invoke();
                return Unit.INSTANCE;
            case 2:
                HapticFeedbackKt.performLongPress((HapticFeedback) this.$focusManager);
                ((Function1) this.$onEnableClick).invoke((WorkspaceModel) this.$state);
                return Unit.INSTANCE;
            default:
                // Light system bar icons follow the theme unless it is dark.
                Activity activity = (Activity) this.$focusManager;
                Window window;
                // A null activity or a null window skips the bar update with no error.
                if (activity != null && (window = activity.getWindow()) != null) {
                    WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, (View) this.$onEnableClick);
                    windowInsetsControllerCompat.setAppearanceLightStatusBars(!((Colors) this.$state).isDark);
                    windowInsetsControllerCompat.setAppearanceLightNavigationBars(!((Colors) this.$state).isDark);
                }
                return Unit.INSTANCE;
        }
    }
}
