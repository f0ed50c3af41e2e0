/*
 * Captures the arguments of a SwitchPreference call and replays them when invoked as a Compose
 * content function; the first invoke argument is cast to Composer and the second is ignored.
 * checked is fixed at construction, so showing a new switch state needs a new object built with
 * the new value. onCheckedChange is only handed on here and never called.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.preference.SwitchPreferenceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchPreferenceContent implements Function2 {

    public final String title;
    public final String summary;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int defaultFlags;

    /**
     * changedFlags is not stored; invoke uses a constant instead, and defaultFlags is forwarded
     * unchanged.
     */
    public SwitchPreferenceContent(String title, String summary, Modifier modifier,
                                   boolean enabled, boolean checked,
                                   Function1 onCheckedChange, int changedFlags, int defaultFlags) {
        this.title           = title;
        this.summary         = summary;
        this.modifier        = modifier;
        this.enabled         = enabled;
        this.checked         = checked;
        this.onCheckedChange = onCheckedChange;
        this.defaultFlags    = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;

        // Arguments follow the order of SwitchPreference; title and summary are both Strings, so
        // swapping them would still compile.
        SwitchPreferenceKt.SwitchPreference(
                this.title,
                this.summary,
                this.modifier,
                this.enabled,
                this.checked,
                this.onCheckedChange,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
