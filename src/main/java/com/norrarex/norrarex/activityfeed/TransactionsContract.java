/*
 * Defines the view and presenter interfaces for the transactions screen; TransactionsFeedPresenter
 * implements the presenter side.
 */
package com.norrarex.norrarex.activityfeed;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface TransactionsContract {
    interface TransactionsView extends Lifecycle, ErrorView, LoadingView {
        /**
         * Takes a plain list rather than a pair; the presenter passes only the pair's first
         * element.
         */
        void showActivities(List<Activity> list);

        /**
         * Static helper that rejects a null error and delegates to the shared handleError;
         * TransactionsView declares no default method that uses it.
         */
        final class TransactionsViewDefaults {
            public static void displayErrorMessage(TransactionsView transactionsView, Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "error");
                ErrorView.ErrorDefaults.handleError(transactionsView, th);
            }
        }
    }

    interface TransactionsPresenter extends MvpPresenter<TransactionsView> {
        void loadTransactions();

        void refresh();
    }
}
