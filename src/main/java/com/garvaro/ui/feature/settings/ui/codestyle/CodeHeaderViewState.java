/*
 * Immutable snapshot of the code-style settings: three editing flags and the tab width. toString,
 * hashCode and equals all use every field, so two states are equal only when all four values
 * match.
 */
package com.garvaro.ui.feature.settings.ui.codestyle;

public final class CodeHeaderViewState {

    public final boolean autoIndentation;
    public final boolean autoClosePairs;
    public final boolean useSpacesInsteadOfTabs;
    public final int tabWidth;

    /**
     * The parameters come in a different order from the fields. tabWidth is passed first and then
     * the three flags, so positional calls must give the width first, even though toString,
     * hashCode and equals list it last.
     */
    public CodeHeaderViewState(
        int tabWidth,
        boolean autoIndentation,
        boolean autoClosePairs,
        boolean useSpacesInsteadOfTabs
    ) {
        this.autoIndentation = autoIndentation;
        this.autoClosePairs = autoClosePairs;
        this.useSpacesInsteadOfTabs = useSpacesInsteadOfTabs;
        this.tabWidth = tabWidth;
    }

    @Override
    public String toString() {
        return "CodeHeaderViewState(autoIndentation=" + autoIndentation + ", autoClosePairs=" + autoClosePairs + ", useSpacesInsteadOfTabs=" + useSpacesInsteadOfTabs + ", tabWidth=" + tabWidth + ")";
    }

    @Override
    public int hashCode() {
        // Worked example with all flags true and tabWidth 4: 1231, then 31*1231+1231 = 39392, then
        // 31*39392+1231 = 1222383, then 31*1222383+4 = 37893877.
        int result = Boolean.hashCode(autoIndentation);
        result = 31 * result + Boolean.hashCode(autoClosePairs);
        result = 31 * result + Boolean.hashCode(useSpacesInsteadOfTabs);
        result = 31 * result + Integer.hashCode(tabWidth);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CodeHeaderViewState)) return false;

        CodeHeaderViewState that = (CodeHeaderViewState) other;
        if (autoIndentation != that.autoIndentation) return false;
        if (autoClosePairs != that.autoClosePairs) return false;
        if (useSpacesInsteadOfTabs != that.useSpacesInsteadOfTabs) return false;
        if (tabWidth != that.tabWidth) return false;

        return true;
    }
}
