/*
 * Defines the view and presenter interfaces for the messages screen; MessagesPresenter implements
 * the presenter side.
 */
package com.norrarex.norrarex.activityfeed;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public interface CompetitionContract {
    interface CompetitionView extends Lifecycle, ErrorView, LoadingView {
        /**
         * Same pair layout as ActivityView: activities first, competition entries second.
         */
        void showActivityItems(Pair<? extends List<Activity>, ? extends List<CompetitionEntry>> pair);

        /**
         * CompetitionView declares no default displayErrorMessage. This static helper offers the
         * same null check and handleError delegation to callers that use it.
         */
        final class CompetitionViewDefaults {
            public static void displayErrorMessage(CompetitionView competitionView, Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "error");
                ErrorView.ErrorDefaults.handleError(competitionView, th);
            }
        }
    }

    interface CompetitionPresenter extends MvpPresenter<CompetitionView> {
        void loadMessages();

        void refresh();
    }
}
