/*
 * Restart lambda that calls ChangeItem again with the path, change type, index flag, click handler
 * and modifier captured at construction, so recomposition repeats the same call.
 */
package app.ui.git2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.feature.git.domain.model.ChangeType;
import com.garvaro.ui.feature.git.ui.commit.compose.ChangeListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChangeListContent implements Function2 {
    /**
     * Caller's changed flags; invoke() ORs in 1 before passing them through updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Default-parameter mask, passed through unchanged each time.
     */
    public final int $$default;
    public final String $path;
    public final ChangeType $changeType;
    public final boolean $isInIndex;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public ChangeListContent(String path, ChangeType changeType, boolean isInIndex, Function0 onClick, Modifier modifier, int changed, int defaultFlags) {
        this.$path = path;
        this.$changeType = changeType;
        this.$isInIndex = isInIndex;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;

        ((Integer) changedArg).getClass();

        // Only the captured flags reach ChangeItem, not the changed value given to invoke; for
        // example a captured 0 becomes 0 | 1 = 1 before updateChangedFlags.
        ChangeListKt.ChangeItem(
                this.$path,
                this.$changeType,
                this.$isInIndex,
                this.$onClick,
                this.$modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default
        );

        return Unit.INSTANCE;
    }
}
