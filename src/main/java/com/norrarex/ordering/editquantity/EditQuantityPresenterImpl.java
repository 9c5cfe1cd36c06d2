/*
 * Holds the quantity being edited and decides what the view shows. initialise stores the item,
 * menu title and retailer name, then pushes the starting quantity into the view and asks it to
 * bind listeners. Stepper clicks call incrementQuantity or decrementQuantity, which change the
 * stored item's quantity and refresh the stepper. Confirm hands the item to the view for
 * navigation and the bottom button returns to ordering; both dismiss the sheet and report an
 * analytics event tagged with the retailer and menu title.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class EditQuantityPresenterImpl implements EditQuantityContract.EditQuantityPresenter {
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings2 analyticsStringValue;
    /**
     * The retailer name, menu title and item stay null until initialise; every method that reads
     * the item or title throws if called first.
     */
    private String retailerName;
    private final Observable<Lifecycle.Event> lifecycle;
    private String menuTitle;
    private SelectedMenuItem selectedMenuItem;
    private final EditQuantityContract.EditQuantityView view;

    @Inject
    public EditQuantityPresenterImpl(EditQuantityContract.EditQuantityView editQuantityView, Observable<Lifecycle.Event> lifecycle, AnalyticsTracker analyticsService, AnalyticsStrings2 analyticsStringValue) {
        Intrinsics.checkParameterIsNotNull(editQuantityView, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(analyticsStringValue, "analyticsStringValue");
        this.view = editQuantityView;
        this.lifecycle = lifecycle;
        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;
    }

    @Override
    public void dispose() {
    }

    public EditQuantityContract.EditQuantityView getView() {
        return this.view;
    }

    @Override
    public void initialise(SelectedMenuItem selectedMenuItem2, String menuTitle2, String retailerName2) {
        Intrinsics.checkParameterIsNotNull(selectedMenuItem2, "selectedMenuItem");
        Intrinsics.checkParameterIsNotNull(menuTitle2, "menuTitle");
        this.selectedMenuItem = selectedMenuItem2;
        this.menuTitle = menuTitle2;
        this.retailerName = retailerName2;
        updateQuantityViews();
    }

    private final void updateQuantityViews() {
        SelectedMenuItem selectedMenuItem2 = this.selectedMenuItem;
        if (selectedMenuItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMenuItem");
        }
        int quantity = selectedMenuItem2.getQuantity();
        // Quantity values are pushed before listeners are bound, and setQuantity is what wires the
        // confirm button, so the display is set before any click can reach this presenter.
        getView().setQuantityText2(String.valueOf(quantity));
        getView().setStepperQuantity(quantity);
        getView().setQuantity(quantity);
        getView().bindStepperListeners();
        getView().bindBottomButton();
    }

    @Override
    public void incrementQuantity() {
        SelectedMenuItem selectedMenuItem2 = this.selectedMenuItem;
        if (selectedMenuItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMenuItem");
        }
        // No upper limit: a quantity of 3 becomes 4, the stepper and text show 4, and the item
        // stores 4.
        int quantity = selectedMenuItem2.getQuantity() + 1;
        getView().setStepperQuantity(quantity);
        getView().setQuantityText2(String.valueOf(quantity));
        SelectedMenuItem selectedMenuItem3 = this.selectedMenuItem;
        if (selectedMenuItem3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMenuItem");
        }
        selectedMenuItem3.setQuantity(quantity);
    }

    // The quantity never drops below one.
    @Override
    public void decrementQuantity() {
        SelectedMenuItem selectedMenuItem2 = this.selectedMenuItem;
        if (selectedMenuItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMenuItem");
        }
        // Starting at 2 this shows and stores 1; starting at 1 the view is left alone and the item
        // is given its existing value again.
        int quantity = selectedMenuItem2.getQuantity();
        if (quantity > 1) {
            quantity--;
            getView().setStepperQuantity(quantity);
            getView().setQuantityText2(String.valueOf(quantity));
        }
        SelectedMenuItem selectedMenuItem4 = this.selectedMenuItem;
        if (selectedMenuItem4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMenuItem");
        }
        selectedMenuItem4.setQuantity(quantity);
    }

    @Override
    public void onBottomButtonClicked() {
        // Navigation is requested before dismissing, then the event is reported with the
        // item-removed analytics string.
        getView().returnToOrdering();
        getView().dismissView();
        trackEvent(this.analyticsStringValue.getBasketEditItemRemoved());
    }

    @Override
    public void onConfirmClicked() {
        EditQuantityContract.EditQuantityView view2 = getView();
        SelectedMenuItem selectedMenuItem2 = this.selectedMenuItem;
        if (selectedMenuItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMenuItem");
        }
        view2.setQuantityText2(String.valueOf(selectedMenuItem2.getQuantity()));
        EditQuantityContract.EditQuantityView view3 = getView();
        SelectedMenuItem selectedMenuItem3 = this.selectedMenuItem;
        if (selectedMenuItem3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMenuItem");
        }
        view3.updateSelectedItem(selectedMenuItem3);
        getView().dismissView();
        trackEvent(this.analyticsStringValue.getBasketEditQuantity());
    }

    /**
     * Sends the retailer name (possibly null), the menu title, the given action string and the
     * basket-edit source; throws if initialise has not run.
     */
    private final void trackEvent(String str) {
        AnalyticsTracker analyticsTracker = this.analyticsService;
        String str2 = this.retailerName;
        String str3 = this.menuTitle;
        if (str3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuTitle");
        }
        analyticsTracker.trackMenuChange(str2, str3, str, this.analyticsStringValue.getBasketEditSource());
    }
}
