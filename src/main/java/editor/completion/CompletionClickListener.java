/*
 * Handles taps on completion list rows: for kind 0 the row position goes to the select method of
 * the SquircleCompletion's attached EditorAutoCompletion. An exception thrown while selecting is
 * logged and shown to the user as a short toast, so a failing selection does not escape the click
 * handler. Kinds other than 0 do nothing.
 */
package editor.completion;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvaro.ui.feature.editor.ui.editor.view.SquircleCompletion;

import io.github.rosemoe.sora.widget.component.CompletionLayout;
import io.github.rosemoe.sora.widget.component.EditorAutoCompletion;

import timber.log.Timber;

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

        // kind 0 expects a SquircleCompletion; a mismatched layout throws ClassCastException outside
        // the try block. sora's own DefaultCompletionLayout handles its clicks itself.
        switch (this.kind) {
            case 0:
                SquircleCompletion squircleCompletion = (SquircleCompletion) this.layout;
                try {
                    EditorAutoCompletion completion = squircleCompletion.completion;
                    // When no completion is attached, the click is ignored silently.
                    if (completion != null) {
                        // Position is the adapter row index and is passed on unchanged; the id
                        // argument is not read.
                        completion.select(position);
                    }
                } catch (Exception e) {
                    // getMessage can return null, so the logged message may be empty while the
                    // exception itself is still recorded.
                    Timber.Forest.e(e, e.getMessage());
                    // The toast uses the context stored at construction, not the clicked view's,
                    // and shows the exception's toString, which includes its class name.
                    Toast.makeText(this.context, e.toString(), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

}
