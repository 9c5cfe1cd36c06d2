package com.norrarex.norrarex.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder that wraps a view. Subclasses supply a ready view or a layout id.
 */
public abstract class LayoutViewHolder extends RecyclerView.ViewHolder {
    public LayoutViewHolder(View view) {
        super(view);
    }

    public LayoutViewHolder(int layoutId, ViewGroup parent) {
        // Inflated without a root, so the layout's params are not applied
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, null));
    }
}
