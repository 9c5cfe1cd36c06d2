/*
 * Drives the full-width ordering row from a RetailerOrderingFullWidthDataHolder. That holder can
 * offer a menu type, a shop-online URL, pre-order or QikServe support, and an ordering partner.
 * bind runs one step per offer against the same view, and each step that applies overwrites the
 * label and icon written before it. With several offers, the last one in the order menu, shop
 * online, pre-order, QikServe, partner decides what the row shows. Every other holder overload and
 * reset delegate to the RetailerOrderingDataBinder defaults.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;

public final class RetailerOrderingPresenter implements RetailerOrderingDataBinder {
    private final RetailerOrderingViews.RetailerOrderingView view;
    private final OrderingResourceProvider resourceProvider;

    public RetailerOrderingPresenter(RetailerOrderingViews.RetailerOrderingView view, OrderingResourceProvider resourceProvider) {
        this.view = view;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void reset() {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.reset(this);
    }

    @Override
    public void bind(RetailerOrderingDataHolder orderingHolder) {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(RetailerOrderingPartnerDataHolder orderingHolder) {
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
    public void bind(RetailerOrderingFullWidthDataHolder orderingHolder) {
        // Order matters. A holder with an ORDER_AHEAD menu and a partner ends up showing the
        // delivery icon and the partner action text, because bindPartner runs last. Only bindMenu
        // calls show or hide, so the later steps never change visibility.
        this.bindMenu(orderingHolder);
        this.bindNote(orderingHolder);
        this.bindPreOrder(orderingHolder);
        this.bindQikServe(orderingHolder);
        this.bindPartner(orderingHolder);
    }

    private final void bindMenu(RetailerOrderingFullWidthDataHolder holder) {
        MenuType type = holder.getMenuType();
        // A null menu type skips the whole step, so this presenter leaves visibility untouched.
        if (type != null) {
            if (type == MenuType.UNKNOWN) {
                // UNKNOWN hides the row and sets no label, icon or click here; later steps may
                // still set them, but none of them shows the row again.
                this.view.hide();
            } else {
                RetailerOrderingViews.RetailerOrderingView view = this.view;
                view.show();

                String label;
                switch (type) {
                    case ORDER_AHEAD:
                        // Same choice as in RetailerMenuBinder: when funding is enabled, the RBA
                        // collection text is used.
                        label = holder.getAppConfigService().isFundingEnabled() ? this.resourceProvider.getRbaCollectionText() : this.resourceProvider.getCollectionText();
                        break;
                    case ORDER_AT_TABLE:
                        label = this.resourceProvider.getOrderToTableText();
                        break;
                    default:
                        label = null;
                }
                view.setLabel(label);
                int icon;
                switch (type) {
                    case ORDER_AHEAD:
                        icon = this.resourceProvider.getOrderAheadIcon();
                        break;
                    case ORDER_AT_TABLE:
                        icon = this.resourceProvider.getOrderToTableIcon();
                        break;
                    default:
                        // Reached only for menu types other than UNKNOWN, ORDER_AHEAD and
                        // ORDER_AT_TABLE; these get a null label, icon 0 and empty header copy.
                        icon = 0;
                }

                view.setIcon(icon);
                String headerCopy;
                switch (type) {
                    case ORDER_AHEAD:
                        headerCopy = this.resourceProvider.getOrderAheadActionBarText();
                        break;
                    case ORDER_AT_TABLE:
                        headerCopy = this.resourceProvider.getOrderToTableActionBarText();
                        break;
                    default:
                        headerCopy = "";
                }

                String name = holder.getRetailer().getName();
                // A null retailer name is replaced with an empty string before it reaches the
                // click binding.
                view.bindClick(type, headerCopy, name != null ? name : "", holder.getRetailer().getRetailerId());
            }
        }

    }

    private final void bindPreOrder(RetailerOrderingFullWidthDataHolder holder) {
        // Applies only when the retailer extension reports pre-order support. The click then
        // receives the funding and phone-verification flags and the resource provider.
        if (RetailerSpaceExtKt.getHasPreODayOrderAhead(holder.getRetailer())) {
            this.view.setIcon(this.resourceProvider.getOrderAheadIcon());
            this.view.setLabel(this.resourceProvider.getPreODayText());
            this.view.bindFundingClick(holder.hasFunding(), holder.isPhoneVerified(), this.resourceProvider, holder.getRetailer().getRetailerId());
        }

    }

    private final void bindQikServe(RetailerOrderingFullWidthDataHolder holder) {
        // Sets the same icon and pre-order label as bindPreOrder but wires bindAltFundingClick
        // instead. If both checks pass, this step runs second, so its click binding is the later
        // one.
        if (RetailerSpaceExtKt.getHasQikServeOrderAhead(holder.getRetailer())) {
            this.view.setIcon(this.resourceProvider.getOrderAheadIcon());
            this.view.setLabel(this.resourceProvider.getPreODayText());
            this.view.bindAltFundingClick(holder.hasFunding(), holder.isPhoneVerified(), this.resourceProvider, holder.getRetailer().getRetailerId());
        }

    }

    // Shop-online entry, shown only when the holder carries a URL
    private final void bindNote(RetailerOrderingFullWidthDataHolder holder) {
        String url = holder.getShopOnlineUrl();
        if (url != null) {
            this.view.setLabel(this.resourceProvider.getShopOnlineText());
            this.view.setIcon(this.resourceProvider.getShopOnlineIcon());
            RetailerOrderingViews.RetailerOrderingView view = this.view;
            String headerCopy = this.resourceProvider.getShopOnlineActionBarText();
            String name = holder.getRetailer().getName();
            // The shop-online action bar text becomes the header copy, and a null retailer name is
            // replaced with an empty string.
            view.bindUrlClick(url, headerCopy, name != null ? name : "", holder.getRetailer().getRetailerId());
        }

    }

    private final void bindPartner(RetailerOrderingFullWidthDataHolder holder) {
        OrderingPartner partner = holder.getOrderingPartner();
        // A null partner skips this step, so the label and icon from earlier steps remain.
        if (partner != null) {
            this.view.setIcon(this.resourceProvider.getDeliveryIcon());
            this.view.setLabel(this.resourceProvider.getActionText(partner));
            this.forwardPartner(partner, holder.getRetailer());
        }

    }

    private final void forwardPartner(OrderingPartner orderingPartner, RetailerSpace retailerSpace) {
        this.view.bindPartnerClick(orderingPartner, retailerSpace);
    }
}
