/*
 * One adapter row: its type picks the holder, and bind fills it.
 */
package com.norrarex.norrarex.countrylist;

import org.jetbrains.annotations.NotNull;

public interface ListRow {

    RowType getType();

    void bind(@NotNull RowBinder binder);
}
