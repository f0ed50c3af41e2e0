/*
 * Relays each scroll change in the view tree to the held AndroidComposeView by calling P, the same
 * call ComposeViewLayoutListener makes after layout.
 */
package app.view.listeners;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AndroidComposeView view;

    public ComposeViewScrollListener(AndroidComposeView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        Class c = AndroidComposeView.G0;
        view.P();
    }
}
