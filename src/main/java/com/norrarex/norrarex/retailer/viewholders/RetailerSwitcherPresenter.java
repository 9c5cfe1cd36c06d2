/*
 * Presenter for the add-place footer of a retailer switcher: it picks the footer's icon and text
 * from the item's favourite flag, hands place binding to SwitcherBinder's defaults, and refreshes
 * the retailer space view when an item is selected.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.norrarex.retailer2.FavouriteStoreItem;
import com.norrarex.norrarex.retailer2.RetailerSpaceView;
import com.norrarex.norrarex.retailer2.StoreSwitcherItem;
import com.norrarex.norrarex.retailer2.SwitcherBinder;
import com.norrarex.norrarex.u.c.contracts.AddPlacePresenterInterface;
import com.norrarex.norrarex.u.c.contracts.ContractView;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerSwitcherPresenter implements SwitcherBinder, AddPlacePresenterInterface {

    private final ContractView view;
    private final RetailerSpaceView mvpView;

    public RetailerSwitcherPresenter(ContractView view, RetailerSpaceView mvpView) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(mvpView, "mvpView");
        this.view = view;
        this.mvpView = mvpView;
    }

    /**
     * Holds no per-item state, so there is nothing to clear.
     */
    @Override
    public void reset() {}

    @Override
    public void bindPlace(StoreSwitcherItem retailerSwitcherPlaceDataHolder) {
        Intrinsics.checkParameterIsNotNull(retailerSwitcherPlaceDataHolder, "retailerSwitcherPlaceDataHolder");
        SwitcherBinder.Defaults.bindPlace(this, retailerSwitcherPlaceDataHolder);
    }

    @Override
    public void bindAddPlace(FavouriteStoreItem retailerSwitcherAddPlaceDataHolder) {
        Intrinsics.checkParameterIsNotNull(retailerSwitcherAddPlaceDataHolder, "retailerSwitcherAddPlaceDataHolder");
        // Click handling is bound before the branch, so both footer variants respond to taps.
        view.bindFooterClick();

        // A favourite item gets the discover icon and footer; any other item gets the add icon and
        // add-favourite footer.
        if (retailerSwitcherAddPlaceDataHolder.getFavourite()) {
            view.setDiscoverIcon();
            view.setDiscoverFooter();
        } else {
            view.setAddIcon();
            view.setAddFavouriteFooter();
        }
    }

    @Override
    public void onItemSelected() {
        mvpView.refresh();
    }


}
