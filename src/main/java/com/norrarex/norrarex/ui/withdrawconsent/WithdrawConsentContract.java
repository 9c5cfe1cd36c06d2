/*
 * Declares the dialog's two roles: a presenter that loads terms, and a view that shows either
 * plain or loyalty-count description text.
 */
package com.norrarex.norrarex.ui.withdrawconsent;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface WithdrawConsentContract {

    interface ContractPresenter extends MvpPresenter<ContractView> {

        void loadTerms();
    }

    interface ContractView extends Lifecycle {

        void showDescription();

        void showLoyaltyDescription(int points, int stamps, int vouchers);

    }
}
