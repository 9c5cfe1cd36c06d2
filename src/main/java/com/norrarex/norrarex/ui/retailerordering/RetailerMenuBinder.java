/*
 * Fills a menu row from a RetailerOrderingDataHolder by mapping its menu type, through a resource
 * provider, onto visibility, title, icon and header. Only bind(RetailerOrderingDataHolder) does
 * its own work; reset and every other holder overload hand off to the shared defaults of
 * RetailerOrderingDataBinder. The four steps run in a fixed order: visibility first, then title,
 * icon and header. Each step reads the same menu type.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public final class RetailerMenuBinder implements RetailerOrderingDataBinder {
    private final RetailerMenuContract.View view;
    private final OrderingResourceProvider resourceProvider;

    @Override
    public void reset() {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.reset(this);
    }

    @Override
    public void bind(RetailerOrderingFullWidthDataHolder orderingHolder) {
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
    public void bind(RetailerOrderingDataHolder orderingHolder) {
        // getMenuType must not return null. In that case bindState would fall through to showMenu,
        // and then the enum switch in bindTitle would throw NullPointerException.
        MenuType menuType = orderingHolder.getMenuType();
        this.bindState(menuType);
        this.bindTitle(menuType, orderingHolder);
        this.bindIcon(menuType);
        this.bindHeader(menuType, orderingHolder.getRetailer());
    }

    private final void bindState(MenuType menuType) {
        // UNKNOWN still goes through the later steps, which give it a null title, icon 0 and an
        // empty header copy.
        if (menuType == MenuType.UNKNOWN) {
            this.view.showUnknownMenu();
        } else {
            this.view.showMenu();
        }

    }

    private final void bindTitle(MenuType menuType, RetailerOrderingDataHolder data) {
        RetailerMenuContract.View menuView = this.view;
        String title;
        switch (menuType) {
            case ORDER_AHEAD:
                // For ORDER_AHEAD the app config chooses between two collection texts: funding
                // enabled selects the RBA text, otherwise the plain collection text is used.
                title = data.getAppConfigService().isFundingEnabled() ? this.resourceProvider.getRbaCollectionText() : this.resourceProvider.getCollectionText();
                break;
            case ORDER_AT_TABLE:
                title = this.resourceProvider.getOrderToTableText();
                break;
            default:
                title = null;
        }

        menuView.setTitle(title);
    }

    private final void bindIcon(MenuType menuType) {
        RetailerMenuContract.View menuView = this.view;
        int icon;
        switch (menuType) {
            case ORDER_AHEAD:
                icon = this.resourceProvider.getOrderAheadIcon();
                break;
            case ORDER_AT_TABLE:
                icon = this.resourceProvider.getOrderToTableIcon();
                break;
            default:
                // Any other menu type gets 0 as its icon id, and the view decides what that means.
                icon = 0;
        }

        menuView.setIcon(icon);
    }

    private final void bindHeader(MenuType menuType, RetailerSpace retailer) {
        String headerCopy;
        switch (menuType) {
            case ORDER_AHEAD:
                headerCopy = this.resourceProvider.getOrderAheadActionBarText();
                break;
            case ORDER_AT_TABLE:
                headerCopy = this.resourceProvider.getOrderToTableActionBarText();
                break;
            default:
                headerCopy = "";
        }

        RetailerMenuContract.View menuView = this.view;
        String name = retailer.getName();
        // A missing retailer name becomes an empty string, so the view always receives a non-null
        // name; the menu type and retailer id are passed through unchanged.
        menuView.setHeader(menuType, headerCopy, name != null ? name : "", retailer.getRetailerId());
    }

    public RetailerMenuBinder(RetailerMenuContract.View view, OrderingResourceProvider resourceProvider) {
        this.view = view;
        this.resourceProvider = resourceProvider;
    }
}
