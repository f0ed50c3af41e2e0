/*
 * Keeps the delegate's k list in step with accessibility being turned on or off: each state change
 * either queries the enabled services or stores an empty list.
 */
package app.view.listeners;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public AccessibilityStateListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean isEnabled) {
        List<AccessibilityServiceInfo> list;

        final AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;

        if (isEnabled) {
            final AccessibilityManager manager = delegate.g;

            // -1 sets every feedback-type bit, so enabled services of all feedback types are
            // returned.
            list = manager.getEnabledAccessibilityServiceList(-1);
        } else {
            // When accessibility is off no query is made and the shared empty list is stored.
            list = EmptyList.INSTANCE;
        }

        delegate.k = list;
    }
}
