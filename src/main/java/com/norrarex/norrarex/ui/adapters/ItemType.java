/*
 * Type of a card list entry, empty or voucher, with a factory that maps an ordinal back to its
 * constant.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

public enum ItemType {
    EMPTY,
    VOUCHER;

    public static final ItemTypeFactory Companion = new ItemTypeFactory();

    public static final class ItemTypeFactory {
        private ItemTypeFactory() {
        }

        @NonNull
        public final ItemType fromOrdinal(final int ordinal) {
            // The factory checks each constant's ordinal in turn. An ordinal with no match, such
            // as 2 or -1, throws NoSuchElementException.
            for (final ItemType item : ItemType.values()) {
                if (item.ordinal() == ordinal) {
                    return item;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
