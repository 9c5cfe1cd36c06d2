/*
 * Declares nineteen no-argument getters, each returning one analytics name as a String. Callers
 * read these names through this interface alone, so none of them depends on the class that
 * implements it.
 */
package com.norrarex.norrarex.utils;

/**
 * Analytics names of the ordering and places screens. AnalyticsStrings implements it.
 */
public interface AnalyticsStringService {
    String getMenuItemDetailedViewed();

    String getBasketNotes();

    String getApplyVoucherToBasket();

    String getOrderReview();

    String getAddItemToBasket();

    String getFoodAllergyDisclaimer();

    String getUseVoucher();

    String getAddBasketNotes();

    String getSaveBasketNotes();

    String getOrderingCheckout();

    String getOrderingPayment();

    String getOrderingStoreQuery();

    String getViewBasket();

    String getCollectionInstructions();

    String getOrderingOrderCollect();

    String getPlaces();

    String getStoreContact();

    String getLoadMenusEvent();

    String getRefreshMenuEvent();
}
