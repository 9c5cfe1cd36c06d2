/*
 * Callbacks that the loyalty screens call on their host: switching fragments, opening the camera,
 * navigating, closing, and reporting analytics. LoyaltySummaryActivity implements all of them.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.ArrayList;

public interface LoyaltySummaryView {
    void closeScreen();

    void openCamera();

    void openHome();

    void openLinkedCardDetails();

    void showAddCardFragment();

    void showLoyaltyEmpty(String loyaltyCardNumber, String loyaltyPinNumber);

    void showLoyaltySummary(String loyaltyCardNumber, String loyaltyPinNumber, ArrayList<RetailerLoyaltyStats> retailerLoyaltyStats);

    void trackButtonClick(String button);

    void trackScreen(String message);
}
