/*
 * Row operations ClaimedRewardHolder carries out as text, icons and clicks on one StandardRow.
 */
package com.norrarex.challenges.view;

import java.util.Date;

public interface RewardRowView {
    void showTitle(String title);

    void clearBackgroundImage();

    void showExpiry(Date expiryDate);

    void showClaimAction(int id);

    void showTickIcon();

    void showInWalletSubtitle();

    void showUsedSubtitle();
}
