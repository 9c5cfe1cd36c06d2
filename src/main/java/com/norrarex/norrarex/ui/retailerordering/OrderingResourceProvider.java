package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;

/**
 * Texts and icons of the ordering rows; AndroidOrderingResources reads them from the app's
 * resources.
 */
public interface OrderingResourceProvider {
    String getCollectionText();

    String getRbaCollectionText();

    int getOrderAheadIcon();

    String getOrderAheadActionBarText();

    String getShopOnlineText();

    int getShopOnlineIcon();

    String getShopOnlineActionBarText();

    int getOrderToTableIcon();

    String getOrderToTableText();

    String getOrderToTableActionBarText();

    String getPreODayText();

    String getActionText(OrderingPartner orderingPartner);

    int getDeliveryIcon();
}
