/*
 * Presenter for one retailer entry in a switcher: bindPlace stores the item and pushes its
 * retailer space to the view, and the later selection callbacks read that stored item to tell the
 * retailer space view which space to show or remove. Until bindPlace has run, both callbacks do
 * nothing.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.retailer2.FavouriteStoreItem;
import com.norrarex.norrarex.retailer2.RetailerSpaceView;
import com.norrarex.norrarex.retailer2.RetailerSwitcherElement;
import com.norrarex.norrarex.retailer2.StoreSwitcherItem;
import com.norrarex.norrarex.retailer2.SwitcherBinder;
import com.norrarex.norrarex.u.c.contracts.RetailerSpaceContract;
import com.norrarex.norrarex.u.c.contracts.RetailerSwitcherPlacePresenterView;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerSwitcherSpacePresenter implements SwitcherBinder,
        RetailerSwitcherPlacePresenterView {

    private final RetailerSpaceContract view;
    private final RetailerSpaceView mvpView;
    /**
     * Last item passed to bindPlace; null before the first bind, and each bind replaces it, so
     * callbacks act on the most recently bound retailer.
     */
    private StoreSwitcherItem placeDataHolder;

    public RetailerSwitcherSpacePresenter(RetailerSpaceContract view, RetailerSpaceView mvpView) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(mvpView, "mvpView");
        this.view = view;
        this.mvpView = mvpView;
    }

    @Override
    public void reset() {}

    @Override
    public void bindPlace(StoreSwitcherItem retailerSwitcherPlaceDataHolder) {
        Intrinsics.checkParameterIsNotNull(retailerSwitcherPlaceDataHolder, "retailerSwitcherPlaceDataHolder");
        // Kept for onItemSelected and onRetailerSelected, which take no parameters of their own.
        this.placeDataHolder = retailerSwitcherPlaceDataHolder;
        showSpace(retailerSwitcherPlaceDataHolder.getElement().getRetailer(),
                retailerSwitcherPlaceDataHolder.isSelected());
        view.bindRetailerSwitcherElement(retailerSwitcherPlaceDataHolder.getElement());
        view.bindItemClick();
    }

    @Override
    public void bindAddPlace(FavouriteStoreItem retailerSwitcherAddPlaceDataHolder) {
        Intrinsics.checkParameterIsNotNull(retailerSwitcherAddPlaceDataHolder, "retailerSwitcherAddPlaceDataHolder");
        SwitcherBinder.Defaults.bindAddPlace(this, retailerSwitcherAddPlaceDataHolder);
    }

    private void showSpace(RetailerSpace space, boolean isSelected) {
        // A selected entry shows the logo plainly; an unselected one also passes the space's
        // primary colour to the view.
        if (isSelected) {
            view.setRetailer(space.getSecondaryLogoImage(), space.getName());
        } else {
            view.setRetailerWithColor(space.getSecondaryLogoImage(), space.getPrimaryColor(),
                    space.getName());
        }
        // Header text and space binding happen in both cases.
        view.setHeaderText2(space.getName());
        view.bindRetailerSpace(space);
    }

    @Override
    public void onItemSelected() {
        StoreSwitcherItem placeDataHolder = RetailerSwitcherSpacePresenter.this.placeDataHolder;
        // A null at any step of the item, element, retailer chain ends the call quietly instead of
        // throwing.
        if (placeDataHolder != null) {
            RetailerSwitcherElement retailerSwitcherElement = placeDataHolder.getElement();
            if (retailerSwitcherElement != null) {
                RetailerSpace space = retailerSwitcherElement.getRetailer();
                if (space != null) {
                    mvpView.showRetailerSpace(space);
                }
            }
        }
    }

    @Override
    public void onRetailerSelected() {
        StoreSwitcherItem placeDataHolder = RetailerSwitcherSpacePresenter.this.placeDataHolder;
        if (placeDataHolder != null) {
            RetailerSwitcherElement retailerSwitcherElement = placeDataHolder.getElement();
            if (retailerSwitcherElement != null) {
                RetailerSpace space = retailerSwitcherElement.getRetailer();
                if (space != null) {
                    // Reports the space's retailer id as removed, not the item itself.
                    mvpView.onItemRemoved(space.getRetailerId());
                }
            }
        }
    }
}
