/*
 * Relays each global-layout callback from the view tree to the held AndroidComposeView by calling
 * its P method, the same call ComposeViewScrollListener makes on scroll.
 */
package app.view.listeners;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidComposeView view;

    public ComposeViewLayoutListener(AndroidComposeView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        Class c = AndroidComposeView.G0;
        view.P();
    }
}
