/*
 * Holds the arguments for one of two composable calls and replays that call each time it is
 * invoked with a Composer. The tag set by the chosen constructor picks the target. Tag 0 renders
 * CodeEditor from a content, text, settings, controller, modifier and two callbacks. Tag 1 renders
 * ExplorerActionBar from a task type, a modifier and five callbacks. Both forms share the generic
 * Object and Function fields, so each field's meaning depends on tag, and invoke casts the fields
 * back to the types that constructor stored.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.editor.ui.editor.compose.CodeEditorKt;
import com.garvaro.ui.feature.editor.ui.editor.model.EditorController;
import com.garvaro.ui.feature.editor.ui.editor.model.EditorSettings;
import com.garvaro.ui.feature.explorer.domain.model.TaskType;
import com.garvaro.ui.feature.explorer.ui.explorer.compose.ExplorerActionBarKt;

import io.github.rosemoe.sora.text.Content;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class EditorComposeLambda implements Function2 {
    /**
     * 0 means the CodeEditor form and 1 the ExplorerActionBar form; invoke treats any value other
     * than 0 as the second form.
     */
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Function0 callback;
    public final Function sixth;

    public EditorComposeLambda(Content content, String text, EditorSettings editorSettings, EditorController editorController, Modifier modifier, Function0 callback, Function4 handler, int flags) {
        this.tag = 0;
        this.first = content;
        this.second = text;
        this.third = editorSettings;
        this.fourth = editorController;
        this.fifth = modifier;
        this.callback = callback;
        this.sixth = handler;
    }

    /**
     * Stores callback in callback and the four remaining actions in third, fourth, fifth and
     * sixth, which is the order invoke passes them on after callback.
     */
    public EditorComposeLambda(TaskType taskType, Modifier.Companion companion, Function0 callback, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, int flags) {
        this.tag = 1;
        this.first = taskType;
        this.second = companion;
        this.callback = callback;
        this.third = thirdAction;
        this.fourth = fourthAction;
        this.fifth = fifthAction;
        this.sixth = sixthAction;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.tag) {
            case 0: {
                // Casting fails with ClassCastException unless the arguments are a Composer and an
                // Integer.
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(24577);
                CodeEditorKt.CodeEditor((Content)this.first, (String)this.second, (EditorSettings)this.third, (EditorController)this.fourth, (Modifier)this.fifth, this.callback, (Function4)this.sixth, composer, n);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        ExplorerActionBarKt.ExplorerActionBar((TaskType)this.first, (Modifier.Companion)this.second, this.callback, (Function0)this.third, (Function0)this.fourth, (Function0)this.fifth, (Function0)this.sixth, composer, n);
        return Unit.INSTANCE;
    }
}
