/*
 * Immutable snapshot of two application settings flags. Equality is by value, so two states
 * holding the same flags compare and hash equal.
 */
package com.garvaro.ui.feature.settings.ui.application;

public final class AppHeaderViewState {

    public final boolean fullscreenMode;
    public final boolean confirmExit;

    public AppHeaderViewState(boolean fullscreenMode, boolean confirmExit) {
        this.fullscreenMode = fullscreenMode;
        this.confirmExit = confirmExit;
    }

    @Override
    public String toString() {
        return "AppHeaderViewState(fullscreenMode=" + fullscreenMode + ", confirmExit=" + confirmExit + ")";
    }

    @Override
    public int hashCode() {
        // Each flag is hashed with Boolean.hashCode, which gives 1231 for true and 1237 for false.
        // For fullscreenMode true and confirmExit false this gives 31*1231+1237 = 39398.
        int result = Boolean.hashCode(fullscreenMode);
        result = 31 * result + Boolean.hashCode(confirmExit);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so the instanceof check accepts only other AppHeaderViewState
        // objects.
        if (!(other instanceof AppHeaderViewState)) return false;

        AppHeaderViewState that = (AppHeaderViewState) other;
        if (fullscreenMode != that.fullscreenMode) return false;
        if (confirmExit != that.confirmExit) return false;

        return true;
    }
}
