/*
 * Minimal RecyclerView view holder: it only hands the item view to the superclass.
 */
package com.norrarex.activityfeed.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivityViewHolder extends RecyclerView.ViewHolder {
  public ActivityViewHolder(View view) {
    super(view);
  }
}
