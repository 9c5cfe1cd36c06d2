/*
 * Stamp card list entry kinds, stamp card or error, with a factory that maps an ordinal back to
 * its constant and throws when out of range.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

public enum StampCardKind {
    STAMP_CARD,
    ERROR;

    public static final StampCardKindFactory Companion = new StampCardKindFactory();

    public static final class StampCardKindFactory {
        private StampCardKindFactory() {
        }

        @NonNull
        public final StampCardKind fromOrdinal(int ordinal) {
            return StampCardKind.values()[ordinal];
        }
    }
}
