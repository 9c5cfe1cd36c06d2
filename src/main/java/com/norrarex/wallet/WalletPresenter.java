/*
 * Actions the wallet fragment can ask of its presenter: loading vouchers, subscribing to badge
 * counts and the steps of the marketing opt-in flow, with results returned through WalletView.
 */
package com.norrarex.wallet;

import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

public interface WalletPresenter extends MvpPresenter<WalletView> {
    void loadVouchers();

    void checkDateForOptIn(Date date);

    void optInMarketing();

    void setOptInFlag();

    void saveOptInTime();

    void subscribeToCounts();
}
