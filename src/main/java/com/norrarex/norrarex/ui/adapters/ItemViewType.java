/*
 * View types of the referral adapter, menu or error. The factory turns an ordinal into its
 * constant and throws for an index out of range.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

public enum ItemViewType {
    MENU,
    ERROR;

    public static final ItemViewTypeFactory Companion = new ItemViewTypeFactory();

    public static final class ItemViewTypeFactory {
        private ItemViewTypeFactory() {
        }

        @NonNull
        public final ItemViewType fromOrdinal(int ordinal) {
            return ItemViewType.values()[ordinal];
        }
    }
}
