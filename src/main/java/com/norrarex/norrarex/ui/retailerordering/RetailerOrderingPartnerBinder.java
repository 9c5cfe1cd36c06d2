/*
 * Maps a RetailerOrderingPartnerDataHolder onto an OrderingPartnerViewContract.View. The partner
 * decides the label text, the icon is the fixed delivery icon, and the partner with its retailer
 * is handed to the view for click handling. Every other holder type and reset go to the
 * RetailerOrderingDataBinder defaults.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public final class RetailerOrderingPartnerBinder implements RetailerOrderingDataBinder {
    private final OrderingPartnerViewContract.View view;
    private final OrderingResourceProvider resourceProvider;

    @Override
    public void reset() {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.reset(this);
    }

    @Override
    public void bind(RetailerOrderingDataHolder orderingHolder) {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(RetailerOrderingFullWidthDataHolder orderingHolder) {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(RetailerShopOnlineDataHolder orderingHolder) {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(ErrorState errorDataHolder) {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, errorDataHolder);
    }

    @Override
    public void bind(PreODayOrderingHolder orderingHolder) {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(QikServeOrderingHolder orderingHolder) {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(RetailerOrderingPartnerDataHolder orderingHolder) {
        // Label, icon and partner are all set on every bind, in that order, so a reused view never
        // keeps these three values from an earlier partner.
        OrderingPartner partner = orderingHolder.getOrderingPartner();
        this.view.setLabel(this.resourceProvider.getActionText(partner));
        this.view.setIcon(this.resourceProvider.getDeliveryIcon());
        // forwardPartner only passes the values through; a view such as OrderingRetailerViewHolder
        // turns them into a click listener.
        this.forwardPartner(partner, orderingHolder.getRetailer());
    }

    private final void forwardPartner(OrderingPartner orderingPartner, RetailerSpace retailer) {
        this.view.setPartner(orderingPartner, retailer);
    }

    public RetailerOrderingPartnerBinder(OrderingPartnerViewContract.View view, OrderingResourceProvider resourceProvider) {
        this.view = view;
        this.resourceProvider = resourceProvider;
    }
}
