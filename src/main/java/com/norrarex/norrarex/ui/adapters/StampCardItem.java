/*
 * Stamp card list entry that reports its kind and binds itself to a view.
 */
package com.norrarex.norrarex.ui.adapters;

import com.norrarex.norrarex.ui.retailerordering.RetailerStampCardView;

public interface StampCardItem {

    StampCardKind getType();

    void bind(RetailerStampCardView binder, boolean isFirst, boolean isLast);
}
