/*
 * Acts as the text field state's IME-change listener: it runs the old value through the
 * companion's a with the transformed state's d and e(), and falls back to the raw old value when
 * that yields null. It takes the new value from f() and forwards both, with the restart flag
 * unchanged, to the wrapped listener a.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

public final class b implements TextFieldState.NotifyImeListener {

    public final a_2 a;

    public final TransformedTextFieldState b;

    public b(a_2 listener, TransformedTextFieldState transformedTextFieldState) {
        this.a = listener;
        this.b = transformedTextFieldState;
    }

    @Override
    public final void a(TextFieldCharSequence oldValue, TextFieldCharSequence newValue, boolean restartImeIfContentChanges) {

        TransformedTextFieldState.Companion companion = TransformedTextFieldState.Companion;
        TransformedTextFieldState transformedTextFieldState = this.b;
        TransformedTextFieldState.TransformedText text = companion.a(oldValue, transformedTextFieldState.d, transformedTextFieldState.e());
        // A null result from the companion means the old value is forwarded exactly as received.
        TextFieldCharSequence oldFiltered = text != null ? text.a : oldValue;
        TextFieldCharSequence newFiltered = transformedTextFieldState.f();
        a.a(oldFiltered, newFiltered, restartImeIfContentChanges);
    }

}
