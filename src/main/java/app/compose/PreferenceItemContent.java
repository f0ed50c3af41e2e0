/*
 * Stores the arguments of either a ListPreference call or an IconButton call in shared Object
 * fields and replays the matching call when invoked with a Composer. kind is set by the
 * constructor overload used and decides which call runs and how each field is cast back. Field
 * names follow neither call: in kind 0 the onClick field holds a Modifier.Companion and modifier
 * holds a String, while in kind 1 entries holds a composable lambda and onValueChange holds an
 * IconButtonSize. The second argument of invoke is not read.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.button.IconButtonKt;
import com.garvaro.ui.ds.button.IconButtonSize;
import com.garvaro.ui.ds.button.IconButtonStyle;
import com.garvaro.ui.ds.preference.ListPreferenceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreferenceItemContent implements Function2 {

    public final int kind;
    /**
     * The runtime type of this and the other Object fields depends on kind. Only the constructor
     * with the same kind writes values that the matching invoke branch can cast without a
     * ClassCastException.
     */
    public final Object modifier;
    public final Object defaultValue;
    public final Object onClick;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final Object entries;
    public final Object values;
    public final Object onValueChange;
    public final int changedFlags;
    public final int defaultFlags;

    /* LIST PREFERENCE — kind 0 */
    public PreferenceItemContent(String title, Modifier.Companion onClick, String modifier,
                                 boolean enabled, String[] entries, String[] values,
                                 boolean visible, String defaultValue,
                                 Function1 onValueChange, int changedFlags, int defaultFlags) {
        // A list preference keeps the title, the companion modifier, a String, the enabled flag,
        // the two String arrays, the visible flag, the default value and the Function1 listener,
        // each in the slot its ListPreference argument expects.
        this.kind = 0;
        this.title         = title;
        this.onClick       = onClick;
        this.modifier      = modifier;
        this.enabled       = enabled;
        this.entries       = entries;
        this.values        = values;
        this.visible       = visible;
        this.defaultValue  = defaultValue;
        this.onValueChange = onValueChange;
        this.changedFlags  = changedFlags;
        this.defaultFlags  = defaultFlags;
    }

    /* ICON BUTTON — kind 1 */
    public PreferenceItemContent(Modifier modifier, Integer defaultValue, Function0 onClick,
                                 String title, boolean enabled, boolean visible,
                                 ComposableLambdaImpl entries, IconButtonStyle values,
                                 IconButtonSize onValueChange,
                                 int changedFlags, int defaultFlags) {
        // An icon button keeps a Modifier, an Integer, the Function0 click handler, the two flags,
        // a composable lambda, a style and a size.
        this.kind = 1;
        this.modifier      = modifier;
        this.defaultValue  = defaultValue;
        this.onClick       = onClick;
        this.title         = title;
        this.enabled       = enabled;
        this.visible       = visible;
        this.entries       = entries;
        this.values        = values;
        this.onValueChange = onValueChange;
        this.changedFlags  = changedFlags;
        this.defaultFlags  = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;

        switch (this.kind) {
            case 0: {
                // These casts undo the storage done by the kind 0 constructor. changedFlags gets
                // bit 0 set before updateChangedFlags, so 4 becomes 5, and defaultFlags passes
                // unchanged.
                ListPreferenceKt.ListPreference(
                        this.title,
                        (Modifier.Companion) this.onClick,
                        (String) this.modifier,
                        this.enabled,
                        (String[]) this.entries,
                        (String[]) this.values,
                        this.visible,
                        (String) this.defaultValue,
                        (Function1) this.onValueChange,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, but only values stored by the kind 1 constructor
            // fit these casts.
            default: { // case 1
                IconButtonKt.IconButton(
                        (Modifier) this.modifier,
                        (Integer) this.defaultValue,
                        (Function0) this.onClick,
                        this.title,
                        this.enabled,
                        this.visible,
                        (ComposableLambdaImpl) this.entries,
                        (IconButtonStyle) this.values,
                        (IconButtonSize) this.onValueChange,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
