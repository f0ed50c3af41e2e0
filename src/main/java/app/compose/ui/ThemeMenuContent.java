/*
 * Serves two composables through one Function2, with the constructor used fixing the final mode
 * and thus which one invoke calls. The shared Object fields primary and secondary hold two
 * Function0 callbacks in mode 0 and a ThemeModel and a Typeface in mode 1. Each invoke branch
 * casts them back to the types its constructor stored, so the pairing of constructor and branch
 * must stay aligned.
 */
package app.compose.ui;

import android.graphics.Typeface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.editor.ui.editor.menu.CloseMenuKt;
import com.garvaro.ui.feature.themes.domain.model.ThemeModel;
import com.garvaro.ui.feature.themes.ui.themes.compose.ThemeOverviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeMenuContent implements Function2 {
    public final int mode;
    /**
     * A Function0 in mode 0, a ThemeModel in mode 1.
     */
    public final Object primary;
    public final boolean selected;
    public final Object secondary;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final Modifier modifier;

    /**
     * Fixes mode 1, so invoke renders ThemeOverview; the changed argument is not kept.
     */
    public ThemeMenuContent(ThemeModel primary, boolean selected, Typeface secondary, Function0 onDismiss, Function0 onAction, Modifier modifier, int changed) {
        this.mode = 1;
        this.primary = primary;
        this.selected = selected;
        this.secondary = secondary;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    /**
     * Fixes mode 0, so invoke renders CloseMenu with the last two callbacks passed as primary and
     * secondary.
     */
    public ThemeMenuContent(boolean selected, Function0 onDismiss, Modifier.Companion modifier, Function0 onAction, Function0 primary, Function0 secondary, int changed) {
        this.mode = 0;
        this.selected = selected;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.onAction = onAction;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onPrimary = (Function0) this.primary;
                Function0 onSecondary = (Function0) this.secondary;
                // The modifier field is typed Modifier, but only this constructor's
                // Modifier.Companion reaches mode 0, so the downcast holds.
                CloseMenuKt.CloseMenu(this.selected, this.onDismiss, (Modifier.Companion) this.modifier, this.onAction, onPrimary, onSecondary, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The casts rely on the mode 1 constructor having stored a ThemeModel and a
                // Typeface in the shared fields.
                ThemeOverviewKt.ThemeOverview((ThemeModel) this.primary, this.selected, (Typeface) this.secondary, this.onDismiss, this.onAction, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
