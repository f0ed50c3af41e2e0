/*
 * Captures every argument of a Preference call and replays it when invoked as a Compose content
 * function, so the call can run later with the same values. invoke casts its first argument to
 * Composer and ignores the second; the flags come from the stored changedFlags and defaultFlags,
 * not from the caller. All fields are final and set at construction, so every invocation passes
 * identical arguments.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.preference.PreferenceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferenceContent implements Function2 {

    public final String title;
    public final Modifier modifier;
    public final String summary;
    public final boolean enabled;
    public final Function0 onClick;
    public final BiasAlignment.Vertical verticalAlignment;
    /**
     * The three composable slots are stored as ComposableLambdaImpl and cast to Function2 only at
     * the call site.
     */
    public final ComposableLambdaImpl titleContent;
    public final ComposableLambdaImpl summaryContent;
    public final ComposableLambdaImpl widgetContent;
    public final int changedFlags;
    public final int defaultFlags;

    public PreferenceContent(String title, Modifier modifier, String summary, boolean enabled,
                             Function0 onClick, BiasAlignment.Vertical verticalAlignment,
                             ComposableLambdaImpl titleContent, ComposableLambdaImpl summaryContent,
                             ComposableLambdaImpl widgetContent, int changedFlags, int defaultFlags) {
        this.title             = title;
        this.modifier          = modifier;
        this.summary           = summary;
        this.enabled           = enabled;
        this.onClick           = onClick;
        this.verticalAlignment = verticalAlignment;
        this.titleContent      = titleContent;
        this.summaryContent    = summaryContent;
        this.widgetContent     = widgetContent;
        this.changedFlags      = changedFlags;
        this.defaultFlags      = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;

        // The changed mask passed on is changedFlags with bit 0 set, so a stored 6 becomes 7
        // before updateChangedFlags, and defaultFlags goes through untouched. The argument order
        // must match the parameter list of Preference, because title and summary are both Strings
        // and swapping them would still compile.
        PreferenceKt.Preference(
                this.title,
                this.modifier,
                this.summary,
                this.enabled,
                this.onClick,
                this.verticalAlignment,
                (Function2) this.titleContent,
                (Function2) this.summaryContent,
                (Function2) this.widgetContent,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
