package com.norrarex.norrarex.privacy;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines the privacy settings screen contract: the view shows the term list, retailer name, empty
 * state, withdraw-consent prompt and update confirmation, while the presenter loads terms and
 * turns accept, uncheck and decline actions into updates.
 */
public interface SettingsPrivacyContract {

    interface SettingsPrivacyView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void showTerms(List<Term> terms);

        void showRetailerName(String name);

        void showWithdrawConsent(int termId);

        void showTermsUpdated();

        void showEmptyState();

        void showContent();

        final class ViewDefaults {

            /**
             * Default error display for the view, handing the error to ErrorView's shared handler;
             * a null error fails before the handler is reached.
             */
            public static void showError(SettingsPrivacyView view, Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }
    }

    interface SettingsPrivacyPresenter extends MvpPresenter<SettingsPrivacyView> {

        void trackScreen();

        void loadTerms();

        void onTermCheckedChanged(int termId, boolean accepted);

        void onTermDeclined(int termId);
    }
}
