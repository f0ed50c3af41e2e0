/*
 * Describes one IME connection request for a Compose text field. It keeps the field state, layout
 * state, IME options and callbacks it was given. Each createInputConnection call turns them into a
 * new text input session and writes the field's settings into the platform's EditorInfo. It then
 * returns a StatelessInputConnection built from that session and that EditorInfo.
 */
package app.ui.input;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.text.input.internal.AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager;
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController;
import androidx.compose.foundation.text.input.internal.DefaultImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.EditorInfo_androidKt;
import androidx.compose.foundation.text.input.internal.StatelessInputConnection;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextInputSessionRequest implements PlatformTextInputMethodRequest {
    public final CursorAnchorInfoController cursorAnchorInfoController;
    public final ComposeInputMethodManager inputMethodManager;
    /**
     * Final, so every connection made from this request writes the same options into its
     * EditorInfo.
     */
    public final ImeOptions latestImeOptions;
    /**
     * Not called here; it is handed to each session together with an edit scope over
     * textFieldState.
     */
    public final Function1 onEditCommand;
    public final Function0 onHide;
    public final TextLayoutState textLayoutState;
    public final TransformedTextFieldState textFieldState;
    public final ViewConfiguration viewConfiguration;

    public TextInputSessionRequest(TransformedTextFieldState textFieldState, ImeOptions latestImeOptions, ComposeInputMethodManager inputMethodManager, Function1 onEditCommand, CursorAnchorInfoController cursorAnchorInfoController, TextLayoutState textLayoutState, Function0 onHide, ViewConfiguration viewConfiguration) {
        this.textFieldState = textFieldState;
        this.latestImeOptions = latestImeOptions;
        this.inputMethodManager = inputMethodManager;
        this.onEditCommand = onEditCommand;
        this.cursorAnchorInfoController = cursorAnchorInfoController;
        this.textLayoutState = textLayoutState;
        this.onHide = onHide;
        this.viewConfiguration = viewConfiguration;
    }

    /**
     * May run more than once; each call makes a new session and a new edit scope, so no session
     * from an earlier connection is reused through this object.
     */
    @Override // androidx.compose.ui.platform.PlatformTextInputMethodRequest
    public final InputConnection createInputConnection(EditorInfo editorInfo) {
        TransformedTextFieldState fieldState = this.textFieldState;
        DefaultImeEditCommandScope editCommandScope = new DefaultImeEditCommandScope(fieldState);
        Function1 editCommand = this.onEditCommand;
        CursorAnchorInfoController anchorInfoController = this.cursorAnchorInfoController;
        Function0 hide = this.onHide;
        ViewConfiguration configuration = this.viewConfiguration;
        ComposeInputMethodManager methodManager = this.inputMethodManager;
        TextLayoutState layoutState = this.textLayoutState;
        // Arguments are positional, so this order must match the session constructor: scope, field
        // state, manager, edit callback, anchor controller, layout state, hide callback,
        // configuration.
        AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1 session = new AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1(editCommandScope, fieldState, methodManager, editCommand, anchorInfoController, layoutState, hide, configuration);
        // Fills editorInfo from textFieldState.f(), its f field and the IME options before the
        // connection is built, so the connection receives an EditorInfo that is already populated.
        EditorInfo_androidKt.a(editorInfo, this.textFieldState.f(), this.textFieldState.f().f, this.latestImeOptions);
        return new StatelessInputConnection(session, editorInfo);
    }
}
