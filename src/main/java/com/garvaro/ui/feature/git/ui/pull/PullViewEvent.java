/*
 * Declares the pull screen's events as ViewEvent subtypes; PullComplete carries no data and
 * exposes a shared INSTANCE.
 */
package com.garvaro.ui.feature.git.ui.pull;

import com.garvaro.ui.core.mvi.ViewEvent;

public abstract class PullViewEvent implements ViewEvent {

    public static final class PullComplete extends PullViewEvent {
        public static final PullViewEvent.PullComplete INSTANCE = new PullViewEvent.PullComplete();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PullViewEvent.PullComplete)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Any two PullComplete objects are equal, so one fixed value keeps hashCode consistent
            // with equals.
            return 1724498233;
        }

        @Override
        public final String toString() {
            return "PullComplete";
        }
    }
}
