/*
 * Shows a selected retailer menu on a ReferralContract.ReferralView. reset and showError are
 * handed to ErrorPresenter's default implementations with this presenter. showMenuHolder pushes
 * the menu's title, subtitle, content, decoration and spacing to the view.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.retailer2.ErrorMenuState;
import com.norrarex.norrarex.retailer2.RetailerMenuDataHolder;
import com.norrarex.norrarex.ui.retailerordering.ErrorPresenter;
import com.norrarex.norrarex.ui.retailerordering.ReferralContract;

public final class MenuPresenter2 implements ErrorPresenter {

    private final ReferralContract.ReferralView view;

    @Override
    public void reset() {
        ErrorPresenter.ErrorPresenterDefaultImpls.reset(this);
    }

    @Override
    public void showError(ErrorMenuState errorDataHolder) {
        ErrorPresenter.ErrorPresenterDefaultImpls.showError(this, errorDataHolder);
    }

    public MenuPresenter2(ReferralContract.ReferralView view) {
        this.view = view;
    }

    @Override
    public void showMenuHolder(RetailerMenuDataHolder menuHolder, boolean isRetailerSpacePage, boolean isWhitelabelofferPage) {
        // menuHolder and its menu are used directly, so both must be non-null. The view is resized
        // before any content is set.
        Menu selectedMenu = menuHolder.getMenu();
        this.view.resize();
        this.view.setTitle(selectedMenu.getTitle());
        this.view.setSubtitle(selectedMenu.getSubtitle());
        this.view.showMenu(selectedMenu);
        // The current AppConfig picks the decoration: with isNewNCA set, a highlight is shown and
        // the menu image is never set as the background.
        if (AppConfig.Companion.getCurrent().isNewNCA()) {
            this.view.showHighlight();
        } else {
            this.view.setBackgroundImage(selectedMenu.getImage());
        }
        // If both flags are true, the retailer-space spacing wins. With neither flag set, no
        // spacing call is made.
        if (isRetailerSpacePage) {
            this.view.applyNanoSpacing();
        } else if (isWhitelabelofferPage) {
            this.view.applyMediumSpacing();
        }
    }
}
