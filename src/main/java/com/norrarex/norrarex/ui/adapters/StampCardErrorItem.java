/*
 * Single shared error entry of the stamp card list: its kind is ERROR, assigned in a static block,
 * and binding asks the stamp card view to show the error, ignoring the position flags.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

import com.norrarex.norrarex.ui.retailerordering.RetailerStampCardView;

public final class StampCardErrorItem implements StampCardItem {
    private static final StampCardKind kind;
    public static final StampCardErrorItem INSTANCE = new StampCardErrorItem();

    private StampCardErrorItem() {
    }

    @Override
    @NonNull
    public StampCardKind getType() {
        return StampCardErrorItem.kind;
    }

    @Override
    public void bind(@NonNull final RetailerStampCardView retailerStampCardDataBinder, boolean isFirst, boolean isLast) {
        retailerStampCardDataBinder.showError(this);
    }

    static {
        kind = StampCardKind.ERROR;
    }
}
