/*
 * Refreshes the delegate's k list whenever touch exploration turns on or off, querying the
 * AccessibilityManager stored in g.
 */
package app.view.listeners;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public TouchExplorationListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean unused) {
        final AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        final AccessibilityManager manager = delegate.g;
        // The boolean is ignored, so unlike AccessibilityStateListener the query runs even when
        // exploration is disabled; -1 requests every feedback type.
        delegate.k = manager.getEnabledAccessibilityServiceList(-1);
    }
}
