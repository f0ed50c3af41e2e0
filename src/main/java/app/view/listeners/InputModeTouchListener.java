/*
 * Mirrors the view tree's touch-mode flag into Compose: each change becomes an InputMode written
 * into the MutableState a of the view's InputModeManagerImpl.
 */
package app.view.listeners;

import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManagerImpl;
import androidx.compose.ui.platform.AndroidComposeView;

public final class InputModeTouchListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public InputModeTouchListener(AndroidComposeView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        InputModeManagerImpl inputModeManager = this.view.r0;
        // 1 = touch mode, 2 = keyboard mode
        int modeValue = isInTouchMode ? 1 : 2;
        // The cast below requires this state to be a SnapshotMutableStateImpl; entering touch
        // mode, for example, writes InputMode(1).
        MutableState inputModeState = inputModeManager.a;
        InputMode mode = new InputMode(modeValue);
        ((SnapshotMutableStateImpl) inputModeState).setValue(mode);
    }
}
