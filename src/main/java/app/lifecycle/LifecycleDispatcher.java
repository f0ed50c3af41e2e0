/*
 * Lifecycle observer whose reaction is picked by tag, with target holding the object it acts on.
 * Tag 0 casts target to NavControllerImpl and pushes each event's target state into it; when its c
 * field is set, it also pushes the state into every back-stack entry. Tag 1 casts target to
 * ComponentActivity and cancels pending input on stop. Any other tag casts target to
 * SavedStateRegistryImpl and toggles its h flag on start and stop. The target's type must match
 * the tag, because the cast only happens when an event arrives.
 */
package app.lifecycle;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigation.internal.NavControllerImpl;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final int tag;
    public final Object target;

    public LifecycleDispatcher(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override  // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event ev) {
        Object self = this.target;
        switch (this.tag) {
            case 0: {
                // getTargetState throws IllegalArgumentException for ON_ANY, so this branch
                // expects concrete events only.
                Lifecycle.State state = ev.getTargetState();
                NavControllerImpl controller = (NavControllerImpl)self;
                controller.q = state;
                if (controller.c != null) {
                    for (NavBackStackEntry entry : (ArrayList<NavBackStackEntry>)CollectionsKt.R(controller.f)) {
                        // For each entry, d is assigned the event's target state before c() runs
                        // on the same object.
                        NavBackStackEntryImpl navBackStackEntryImpl = entry.k;
                        navBackStackEntryImpl.d = ev.getTargetState();
                        navBackStackEntryImpl.c();
                    }
                }
                return;
            }
            case 1: {
                // Reading the field makes sure ComponentActivity is initialized.
                int ignored = ComponentActivity.v;
                if (ev == Lifecycle.Event.ON_STOP) {
                    Window window = ((ComponentActivity)self).getWindow();
                    if (window != null) {
                        // peekDecorView returns null until the decor view exists, so no view is
                        // created just to cancel input.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            default: {
                Lifecycle.Event event = Lifecycle.Event.ON_START;
                // Only ON_START and ON_STOP change h; every other event returns with h as it was.
                if (ev == event) {
                    ((SavedStateRegistryImpl)self).h = true;
                    return;
                }
                if (ev == Lifecycle.Event.ON_STOP) {
                    ((SavedStateRegistryImpl)self).h = false;
                }
                return;
            }
        }
    }
}
