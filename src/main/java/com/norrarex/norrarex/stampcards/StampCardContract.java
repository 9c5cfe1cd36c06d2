/*
 * Defines the stamp card screen's contract: the view also handles errors, connectivity and
 * loading, and shows stamp cards and a term, while the presenter reacts to card selection, card
 * requests and marketing opt-in.
 */
package com.norrarex.norrarex.stampcards;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

public interface StampCardContract {

    interface StampCardView2 extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void showStampCards(List<StampCard> stampCards);
        void showTerm(Term term);

        // Default showError, inherited from ErrorView
        final class DefaultImpls {
            /**
             * Static helper taking the view explicitly and delegating to
             * ErrorView.ErrorDefaults.handleError.
             */
            public static void showError(StampCardView2 view, Throwable error) {
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }

    }

    interface StampCardPresenterContract extends MvpPresenter<StampCardView2> {

        void onStampCardSelected(Long retailerId);
        void onStampCardsRequested();
        void optInMarketing();

    }

}
