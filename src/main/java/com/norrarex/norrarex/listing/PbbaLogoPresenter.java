/*
 * Presenter that forwards each logo unchanged to its view; reset delegates to the defaults
 * onDestroy, whose body is empty.
 */
package com.norrarex.norrarex.listing;

import com.norrarex.lib.io.model.yoyo.PBBALogo;
import com.norrarex.norrarex.listing.PbbaLogoView.PbbaLogoViewDefaults;

public final class PbbaLogoPresenter implements PbbaLogoView {

    private final PbbaLogoContract.PbbaLogoContractView view;

    public PbbaLogoPresenter(PbbaLogoContract.PbbaLogoContractView view) {
        this.view = view;
    }

    @Override
    public void showLogo(PBBALogo pbbaLogo) {
        this.view.showLogo(pbbaLogo);
    }

    @Override
    public void reset() {
        // Nothing is released here, so the view reference stays in place after reset.
        PbbaLogoViewDefaults.onDestroy(this);
    }
}
