/*
 * Presents an ordering row by double dispatch: RetailerShopOnlineDataHolder.accept calls
 * bind(this), which selects the shop-online overload here. Only that overload drives the view. It
 * sets the icon and label from the resource provider, then arms the tap with the URL, action bar
 * text, retailer name and id. Every other overload passes its holder on to the
 * RetailerOrderingDataBinder defaults.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.retailerordering.RetailerOrderingContract.RetailerOrderingView;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerOrderingPresenter2 implements RetailerOrderingDataBinder {
    private final RetailerOrderingView view;
    /**
     * Supplies the shop-online icon id and the label and action bar strings, so this class reads
     * no resources directly.
     */
    private final OrderingResourceProvider resourceProvider;

    public RetailerOrderingPresenter2(RetailerOrderingView retailerOrderingView, OrderingResourceProvider orderingResourceProvider) {
        Intrinsics.checkParameterIsNotNull(retailerOrderingView, "view");
        Intrinsics.checkParameterIsNotNull(orderingResourceProvider, "resourceProvider");
        this.view = retailerOrderingView;
        this.resourceProvider = orderingResourceProvider;
    }

    @Override
    public void reset() {
        // Reset and the other holder kinds are left to RetailerOrderingDataBinderDefaults; this
        // class adds only the null checks in front of them.
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.reset(this);
    }

    @Override
    public void bind(RetailerOrderingDataHolder retailerOrderingDataHolder) {
        Intrinsics.checkParameterIsNotNull(retailerOrderingDataHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, retailerOrderingDataHolder);
    }

    @Override
    public void bind(RetailerOrderingFullWidthDataHolder retailerOrderingFullWidthDataHolder) {
        Intrinsics.checkParameterIsNotNull(retailerOrderingFullWidthDataHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, retailerOrderingFullWidthDataHolder);
    }

    @Override
    public void bind(RetailerOrderingPartnerDataHolder retailerOrderingPartnerDataHolder) {
        Intrinsics.checkParameterIsNotNull(retailerOrderingPartnerDataHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, retailerOrderingPartnerDataHolder);
    }

    @Override
    public void bind(ErrorState errorState) {
        Intrinsics.checkParameterIsNotNull(errorState, "errorDataHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, errorState);
    }

    @Override
    public void bind(PreODayOrderingHolder preODayOrderingHolder) {
        Intrinsics.checkParameterIsNotNull(preODayOrderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, preODayOrderingHolder);
    }

    @Override
    public void bind(QikServeOrderingHolder qikServeOrderingHolder) {
        Intrinsics.checkParameterIsNotNull(qikServeOrderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, qikServeOrderingHolder);
    }

    @Override
    public void bind(RetailerShopOnlineDataHolder retailerShopOnlineDataHolder) {
        Intrinsics.checkParameterIsNotNull(retailerShopOnlineDataHolder, "orderingHolder");
        String shopOnlineUrl = retailerShopOnlineDataHolder.getShopOnlineUrl();
        // With no URL the view is not touched at all, so its icon, label and click listener stay
        // as they were.
        if (shopOnlineUrl != null) {
            this.view.setIcon(this.resourceProvider.getShopOnlineIcon());
            this.view.setLabel(this.resourceProvider.getShopOnlineText());
            RetailerOrderingView retailerOrderingView = this.view;
            String actionBarName = this.resourceProvider.getShopOnlineActionBarText();
            String name = retailerShopOnlineDataHolder.getRetailer().getName();
            // A retailer with no name gets an empty string, because the view's openRetailer throws
            // on a null retailerName.
            if (name == null) {
                name = "";
            }
            // For example, URL u and an unnamed retailer with id 42 give openRetailer(u, the
            // shop-online action bar text, "", 42).
            retailerOrderingView.openRetailer(shopOnlineUrl, actionBarName, name, retailerShopOnlineDataHolder.getRetailer().getRetailerId());
        }
    }
}
