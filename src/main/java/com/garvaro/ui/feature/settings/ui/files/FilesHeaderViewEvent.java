/*
 * Events sent from the files settings header. OpenStorageSettings carries no data and is exposed
 * as one shared INSTANCE.
 */
package com.garvaro.ui.feature.settings.ui.files;

import com.garvaro.ui.core.mvi.ViewEvent;

public abstract class FilesHeaderViewEvent implements ViewEvent {

    public static final class OpenStorageSettings extends FilesHeaderViewEvent {

        public static final OpenStorageSettings INSTANCE = new OpenStorageSettings();

        @Override
        public String toString() {
            return "OpenStorageSettings";
        }

        @Override
        public int hashCode() {
            return 585687567;
        }

        @Override
        public boolean equals(Object other) {
            // Equality is by type alone, so any OpenStorageSettings object equals INSTANCE. The
            // fixed hashCode stays consistent with that rule.
            return (this == other) || (other instanceof OpenStorageSettings);
        }
    }
}
