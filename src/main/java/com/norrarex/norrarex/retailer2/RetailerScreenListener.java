/*
 * Aggregate screen callback combining twelve listener interfaces, so one implementation can
 * receive every event, plus six callbacks of its own.
 */
package com.norrarex.norrarex.retailer2;

public interface RetailerScreenListener extends ItemSelectionListener, ShareListener, PurchaseListener, RedeemListener, GiftListener, ReferralListener, TabListener, PointsListener, TutorialListener, DeleteListener, NavigationListener, ScrollListener {
    void onDismiss();

    void onPointsUpdated(long id, String name);

    void onRefresh();

    void onTabChanged(int position);

    void onOpen();

    void onClose();
}
