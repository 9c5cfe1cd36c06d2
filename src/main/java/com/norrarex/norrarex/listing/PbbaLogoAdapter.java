/*
 * Shows a list of PBBALogo items in a RecyclerView, inflating one logo item layout per row. Each
 * logo goes to the row holder's presenter, which passes it back to the holder for image loading.
 */
package com.norrarex.norrarex.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PBBALogo;
import com.norrarex.norrarex.R;

import java.util.List;

public final class PbbaLogoAdapter extends RecyclerView.Adapter<PbbaLogoViewHolder> {

    /**
     * Kept by reference, and no notify call is ever made, so later changes to the list are not
     * announced.
     */
    private final List<PBBALogo> logos;

    public PbbaLogoAdapter(List<PBBALogo> pbbaLogoList) {
        this.logos = pbbaLogoList;
    }

    @Override
    public void onBindViewHolder(PbbaLogoViewHolder holder, int position) {
        holder.getPresenter().showLogo(this.logos.get(position));
    }

    @Override
    public PbbaLogoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_purchase_bottom_sheet_pbba_logos_item_view, parent, false);
        return new PbbaLogoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.logos.size();
    }
}
