/*
 * Declares the presenter and view pair for the loyalty card entry screen. The view reports user
 * actions such as scan, torch, help and submit to CardPresenter. CardPresenter answers by calling
 * the show, hide and enable methods on LoyaltyCardView, which also takes on the lifecycle, error,
 * connectivity and loading roles.
 */
package com.norrarex.addLoyaltyCard.presenter;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public interface LoyaltyCardContract {
    interface CardPresenter extends MvpPresenter<LoyaltyCardContract.LoyaltyCardView> {
        void onScanRequested();

        /**
         * The caller supplies the validity flags alongside the raw card and pin strings.
         */
        void submitLoyaltyCard(String card, boolean isValidCard, String pin, boolean isValidPin);

        void onTorchToggled(boolean turnedOn);

        void onCameraPaused();

        void submitLoyaltyCardAsync(String card, boolean isValidCard, String pin, boolean isValidPin);

        void onHelpRequested();

        void checkRegion();

        void allFieldsFilled(boolean filled);
    }

    interface LoyaltyCardView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        void showCameraScanButton();

        void showLoyaltyStats(ArrayList<RetailerLoyaltyStats> stats);

        void showCamera();

        void showCameraEnabled();

        void showCameraDisabled();

        void showNoLoyaltyCards();

        void showMissingCardNumber();

        void showProgress();

        void showMissingPin();

        void hideProgress();

        void hideTorchHint();

        void showTorchHint();

        void showCardHelp();

        void showScanGuide();

        void showNewScanFlow();

        void showLegacyScanFlow();

        void showPolandOnlyMessage();

        void setSubmitEnabled(boolean enabled);

        /**
         * Lets Java implementations of the view reach the ErrorView default handling; a null error
         * throws before delegating.
         */
        final class ViewErrorDelegate {
            public static void showError(LoyaltyCardView view, Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }
    }
}
