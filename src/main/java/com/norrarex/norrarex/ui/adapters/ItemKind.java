/*
 * Kind of a reward item, point or empty, with a factory that maps an ordinal back to its constant.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

public enum ItemKind {
    POINT,
    EMPTY;

    public static final ItemKindFactory Companion = new ItemKindFactory();

    public static final class ItemKindFactory {
        private ItemKindFactory() {
        }

        @NonNull
        public final ItemKind fromOrdinal(int ordinal) {
            return ItemKind.values()[ordinal];
        }
    }
}
