/*
 * RecyclerView view holder that only wraps the given item view, with no fields or binding of its
 * own.
 */
package com.norrarex.friendsyoyo.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShareFriendViewHolder extends RecyclerView.ViewHolder {
    public ShareFriendViewHolder(View view) {
        super(view);
    }
}
