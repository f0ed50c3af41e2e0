/*
 * Keeps a navigation entry in a snapshot list while its lifecycle is started: ON_START adds it,
 * ON_STOP removes it, and a persistent observer also adds it on any event.
 */
package app.ui.navigation;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class BackStackObserver implements LifecycleEventObserver {
    public final boolean persistent;
    public final SnapshotStateList backStack;
    public final NavBackStackEntry entry;


    public BackStackObserver(SnapshotStateList backStack, NavBackStackEntry entry, boolean persistent) {
        this.persistent = persistent;
        this.backStack = backStack;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Runs before the ON_STOP check, so a persistent entry is added and then removed on
        // ON_STOP and leaves that call absent from the list.
        if (persistent) {
            // The contains check keeps the entry from being listed twice when several events
            // arrive.
            if (!backStack.contains(entry)) {
                backStack.add(entry);
            }
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!backStack.contains(entry)) {
                backStack.add(entry);
            }
        }
        if (event == Lifecycle.Event.ON_STOP) {
            backStack.remove(entry);
        }
    }
}
