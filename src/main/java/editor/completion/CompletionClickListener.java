package editor.completion;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvaro.ui.feature.editor.ui.editor.view.SquircleCompletion;

import io.github.rosemoe.sora.widget.component.CompletionLayout;
import io.github.rosemoe.sora.widget.component.DefaultCompletionLayout;
import io.github.rosemoe.sora.widget.component.EditorAutoCompletion;

import timber.log.Timber;

/**
 * Click listener shared by two completion layouts. kind decides which layout type the stored
 * layout is cast to, so kind and layout must be paired correctly.
 */
public final class CompletionClickListener implements AdapterView.OnItemClickListener {

    public final int kind;

    public final CompletionLayout layout;

    public final Context context;

    public CompletionClickListener(CompletionLayout layout, Context context, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {

        // kind 0 expects a SquircleCompletion and any other value a DefaultCompletionLayout. A
        // mismatched layout throws ClassCastException outside the try blocks.
        switch (this.kind) {
            case 0:
                SquircleCompletion squircleCompletion = (SquircleCompletion) this.layout;
                try {
                    EditorAutoCompletion eac = squircleCompletion.c;
                    // When no c is attached, the click is ignored silently.
                    if (eac != null) {
                        eac.g(position);
                    }
                } catch (Exception e) {
                    // Failures are logged and shown as a short toast instead of propagating out of
                    // the click handler.
                    Timber.Forest forest = Timber.Forest;
                    forest.b(e, e.getMessage());
                    String message = e.toString();
                    Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                DefaultCompletionLayout defaultLayout = (DefaultCompletionLayout) this.layout;
                // getClass() acts as a null check, so a null layout throws here, before the try.
                defaultLayout.getClass();
                try {
                    defaultLayout.d.g(position);
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                    String message = e.toString();
                    Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

}
