/*
 * Immutable snapshot of the files settings: encoding choices, the line break used when saving, and
 * file-list display options such as hidden files and sort mode. toString, hashCode and equals
 * cover all nine fields, so two states are equal only when every value matches.
 */
package com.garvaro.ui.feature.settings.ui.files;

import java.util.ArrayList;

public final class FilesHeaderViewState {

    public final boolean encodingAutoDetect;
    public final String encodingForOpening;
    public final String encodingForSaving;
    /**
     * The list is stored as passed, not copied, so changing it after construction changes this
     * state's hashCode and equals results.
     */
    public final ArrayList<String> encodingList;

    public final String lineBreakForSaving;

    public final boolean showHidden;
    public final boolean compactPackages;
    public final boolean foldersOnTop;
    public final String sortMode;

    /**
     * Every String argument and the list must be non-null, because hashCode and equals call
     * methods on them directly and would throw NullPointerException otherwise.
     */
    public FilesHeaderViewState(
        boolean encodingAutoDetect,
        String encodingForOpening,
        String encodingForSaving,
        ArrayList<String> encodingList,
        String lineBreakForSaving,
        boolean showHidden,
        boolean compactPackages,
        boolean foldersOnTop,
        String sortMode
    ) {
        this.encodingAutoDetect = encodingAutoDetect;
        this.encodingForOpening = encodingForOpening;
        this.encodingForSaving = encodingForSaving;
        this.encodingList = encodingList;
        this.lineBreakForSaving = lineBreakForSaving;
        this.showHidden = showHidden;
        this.compactPackages = compactPackages;
        this.foldersOnTop = foldersOnTop;
        this.sortMode = sortMode;
    }

    @Override
    public String toString() {
        return "FilesHeaderViewState(encodingAutoDetect=" + encodingAutoDetect + ", encodingForOpening=" + encodingForOpening + ", encodingForSaving="
                + encodingForSaving + ", encodingList=" + encodingList + ", lineBreakForSaving=" + lineBreakForSaving + ", showHidden=" + showHidden + ", compactPackages="
                + compactPackages + ", foldersOnTop=" + foldersOnTop + ", sortMode=" + sortMode + ")";
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(encodingAutoDetect);
        result = 31 * result + encodingForOpening.hashCode();
        result = 31 * result + encodingForSaving.hashCode();
        // ArrayList.hashCode depends on element order, so the same encodings in a different order
        // give a different hash.
        result = 31 * result + encodingList.hashCode();
        result = 31 * result + lineBreakForSaving.hashCode();
        result = 31 * result + Boolean.hashCode(showHidden);
        result = 31 * result + Boolean.hashCode(compactPackages);
        result = 31 * result + Boolean.hashCode(foldersOnTop);
        result = 31 * result + sortMode.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FilesHeaderViewState)) return false;

        FilesHeaderViewState that = (FilesHeaderViewState) other;
        // Checks run in field order and stop at the first difference. The list comparison matches
        // elements pairwise in order.
        if (encodingAutoDetect != that.encodingAutoDetect) return false;
        if (!encodingForOpening.equals(that.encodingForOpening)) return false;
        if (!encodingForSaving.equals(that.encodingForSaving)) return false;
        if (!encodingList.equals(that.encodingList)) return false;
        if (!lineBreakForSaving.equals(that.lineBreakForSaving)) return false;
        if (showHidden != that.showHidden) return false;
        if (compactPackages != that.compactPackages) return false;
        if (foldersOnTop != that.foldersOnTop) return false;
        if (!sortMode.equals(that.sortMode)) return false;

        return true;
    }
}
