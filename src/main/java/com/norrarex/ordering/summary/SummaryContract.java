/*
 * Declares two sides of an order summary. The presenter gets outlet, basket, currency, menu type
 * and an age flag through showSummary and turns them into the view's show and hide calls. onStart
 * and onContinue bracket the screen, and the view only renders values and navigates onward.
 */
package com.norrarex.ordering.summary;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface SummaryContract {
    interface SummaryView extends Lifecycle {
        void navigateToPayment();
        void showSubTotal(String subTotalLabel, String subTotal);
        /**
         * Takes a range in minutes. The presenter passes the completion time and that time plus
         * its window.
         */
        void showCompletionTime(int minMinutes, int maxMinutes);
        void showDiscount(String discount);
        void showDiscountLabel();

        void hideDiscount();

        void hidePrepTimeSpacer();

        void hidePrepTime();

        void showOutletAddress(String menuTypeLabel, String address);

        void showOutletDetails(String menuTypeLabel, String name, String address);

        void resetCollectionPointDivider();

        void showMinimumAgeWarning();
        void hideMinimumAgeWarning();
        void showTaxIncluded();
        void hideTax();
        void showTax(String tax);
    }

    interface SummaryPresenter extends MvpPresenter<SummaryContract.SummaryView> {
        void onStart();
        void showSummary(Outlet outlet, ValidatedBasket basket, String currency, MenuType menuType, boolean minimumAgeWarning);
        void onContinue();
    }
}
