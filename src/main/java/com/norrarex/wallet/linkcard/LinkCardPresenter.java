/*
 * Declares the presenter's two tap handlers; each receives the screen's loyalty-only mode.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.norrarex.mvp.MvpPresenter;

public interface LinkCardPresenter extends MvpPresenter<LinkCardView> {

    void onLinkCardClicked(boolean loyaltyOnlyContentFlag);

    void onLoyaltySwitchClicked(boolean loyaltyOnlyContentFlag);
}
