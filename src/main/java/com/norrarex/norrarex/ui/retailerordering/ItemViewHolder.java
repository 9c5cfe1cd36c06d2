/*
 * Base RecyclerView view holder that requires each concrete subclass to expose a BannerPresenter2
 * through getPresenter.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public abstract BannerPresenter2 getPresenter();
}
