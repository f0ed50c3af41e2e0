/*
 * Holds the arguments of a SliderPreference call and replays them when invoked with a Composer,
 * ignoring the second argument of invoke. The value, the range ends and the step count are stored
 * as given and forwarded in the same order, so any range or step checks happen inside
 * SliderPreference.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.preference.SliderPreferenceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderPreferenceContent implements Function2 {

    public final String title;
    public final String summary;
    public final Modifier modifier;
    public final boolean enabled;
    public final float value;
    public final float valueRangeStart;
    public final float valueRangeEnd;
    public final int steps;
    public final Function1 onValueChange;
    public final int defaultFlags;

    /**
     * changedFlags is accepted but not kept; only defaultFlags reaches invoke.
     */
    public SliderPreferenceContent(String title, String summary, Modifier modifier,
                                   boolean enabled, float value,
                                   float valueRangeStart, float valueRangeEnd,
                                   int steps, Function1 onValueChange,
                                   int changedFlags, int defaultFlags) {
        this.title           = title;
        this.summary         = summary;
        this.modifier        = modifier;
        this.enabled         = enabled;
        this.value           = value;
        this.valueRangeStart = valueRangeStart;
        this.valueRangeEnd   = valueRangeEnd;
        this.steps           = steps;
        this.onValueChange   = onValueChange;
        this.defaultFlags    = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;

        // The changed mask comes from a fixed constant rather than a stored field, so every object
        // of this class passes the same flags to updateChangedFlags. value, valueRangeStart and
        // valueRangeEnd are floats passed in that order, and swapping any two would compile
        // without complaint.
        SliderPreferenceKt.SliderPreference(
                this.title,
                this.summary,
                this.modifier,
                this.enabled,
                this.value,
                this.valueRangeStart,
                this.valueRangeEnd,
                this.steps,
                this.onValueChange,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(12804097),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
