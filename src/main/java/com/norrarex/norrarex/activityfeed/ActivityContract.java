/*
 * Defines the view and presenter interfaces for the activity feed screen. The presenter loads
 * activities, competitions and transactions or refreshes them all, and the view shows feed items,
 * a balance and a term and reports errors.
 */
package com.norrarex.norrarex.activityfeed;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public interface ActivityContract {
    interface ActivityView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        /**
         * The pair carries the activities first and the competition entries second.
         */
        void showActivityItems(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> pair);

        void showBalance(double d, String str);

        void showTerm(Term term);

        /**
         * By default rejects a null error, then hands it to the shared handleError.
         */
        default void displayErrorMessage(Throwable th) { ActivityViewDefaults.displayErrorMessage(this, th); }

        final class ActivityViewDefaults {
            public static void displayErrorMessage(ActivityView activityView, Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "error");
                ErrorView.ErrorDefaults.handleError(activityView, th);
            }
        }
    }

    interface ActivityPresenter extends MvpPresenter<ActivityView> {
        void loadActivities();

        void loadCompetitions();

        void loadTransactions();

        void refreshAll();
    }
}
