/*
 * RecyclerView row that displays a PBBA logo. It owns a presenter built around itself, so the
 * adapter calls getPresenter().showLogo and the presenter calls back into showLogo here.
 */
package com.norrarex.norrarex.listing;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PBBALogo;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ImageUtils;

public final class PbbaLogoViewHolder extends RecyclerView.ViewHolder implements PbbaLogoContract.PbbaLogoContractView {

    /**
     * One presenter per holder, created with this holder as its view.
     */
    private final PbbaLogoView presenter = new PbbaLogoPresenter(this);

    public PbbaLogoViewHolder(View itemView) {
        super(itemView);
    }

    public final PbbaLogoView getPresenter() {
        return this.presenter;
    }

    @Override
    public void showLogo(PBBALogo pbbaLogo) {
        View itemView = this.itemView;
        AppCompatImageView pbba_logo_image = (AppCompatImageView) itemView.findViewById(R.id.pbba_logo_image);
        // Loads the short logo URL, passing the medium spacing dimension id for both size
        // arguments.
        ImageUtils.loadBrandAssetUrl(pbba_logo_image, pbbaLogo.getShortLogo(), R.dimen.space_medium, R.dimen.space_medium);
    }
}
