/*
 * The view contract that RetailerOrderingPresenter is built against, with text and icon setters,
 * click binders that each set one tap outcome, and show and hide for the row.
 * RetailerOrderingFullWidthViewHolder implements it, and because all its click binders install the
 * same row listener, the last binder called decides what a tap does.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface RetailerOrderingViews {
    interface RetailerOrderingView {
        void setLabel(String label);

        void setIcon(int iconDrawable);

        void bindClick(MenuType menuType, String actionBarName, String retailerName, long retailerId);

        void bindUrlClick(String shopOnlineUrl, String actionBarName, String retailerName, long retailerId);

        void bindFundingClick(boolean hasFunding, boolean isPhoneVerified, OrderingResourceProvider resourceProvider, int retailerId);

        void bindPartnerClick(OrderingPartner orderingPartner, RetailerSpace retailer);

        void bindAltFundingClick(boolean hasFunding, boolean isPhoneVerified, OrderingResourceProvider resourceProvider, int retailerId);

        void show();

        void hide();
    }
}
