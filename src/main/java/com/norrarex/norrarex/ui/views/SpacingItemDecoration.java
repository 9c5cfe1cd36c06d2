/*
 * A RecyclerView decoration that puts a fixed pixel gap between items along one axis. The
 * constructor resolves the spacing dimension once and checks the orientation. getItemOffsets then
 * gives every item a trailing gap, and gives the item at layout position 0 a leading gap as well.
 * The result is equal spacing at both ends of the list and between items.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private Integer orientation;
    private final int spacing;

    public SpacingItemDecoration(Context context, int orientation, int spacingResId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        // A resource id of 0 means no spacing, which leaves every offset at 0.
        int spacing = 0;
        if (!(spacingResId == 0 || resources == null)) {
            spacing = resources.getDimensionPixelSize(spacingResId);
        }
        this.spacing = spacing;
        setOrientation(orientation);
    }

    // 0 is horizontal, 1 is vertical
    private final void setOrientation(int orientation) {
        // Any other value throws IllegalArgumentException, so a decoration is never created with
        // an unknown axis.
        if (!(orientation == 0 || orientation == 1)) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Integer orientation = this.orientation;
        // For a vertical list with spacing 8, the first item gets 8 above and 8 below, and later
        // items get only 8 below. Neighbours are therefore always 8 apart.
        if (orientation != null && orientation.intValue() == 1) {
            int top = recyclerView.getChildLayoutPosition(view) == 0 ? this.spacing : 0;
            int bottom = this.spacing;
            rect.set(0, top, 0, bottom);
            return;
        }
        // Horizontal is the fallback branch, also taken if orientation were null.
        int position = recyclerView.getChildLayoutPosition(view);
        int left = position == 0 ? this.spacing : 0;
        int right = this.spacing;
        rect.set(left, 0, right, 0);
    }
}
