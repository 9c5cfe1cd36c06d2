/*
 * Base RecyclerView holder that can inflate its own item view from a layout id.
 */
package com.norrarex.norrarex.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ParentViewHolder extends RecyclerView.ViewHolder {
    public ParentViewHolder(View view) {
        super(view);
    }

    public ParentViewHolder(int layoutId, ViewGroup parent) {
        // Passing parent with attach set to false applies its layout params but leaves adding the
        // view to RecyclerView.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
