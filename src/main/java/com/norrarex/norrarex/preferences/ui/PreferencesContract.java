/*
 * MVP contract for the preferences screen. View2 combines the lifecycle, error, connectivity and
 * loading views with screen-specific calls for groups, saving, consent and opening links.
 * Presenter adds the user actions for loading, saving, clearing and the consent buttons.
 * ViewDefaults.handleError checks that the error is non-null and forwards it to ErrorView's
 * default handling.
 */
package com.norrarex.norrarex.preferences.ui;

import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface PreferencesContract {

    public interface View2 extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        public final static class ViewDefaults {

            /**
             * The view is cast to ErrorView before delegating; only the error argument is
             * null-checked.
             */
            public static void handleError(View2 view, Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                ErrorView.ErrorDefaults.handleError((ErrorView) view, error);
            }
        }


        void hideLoading7();

        void hideSaveButton();

        void onSaveSuccess();

        void openUrl(String str);

        void showConfirmation();

        void showGroups(List<UserPreferenceGroup> list);

        void showLoading9();

        void showMarketingConsent();

        void showUnsupportedVersion();
    }

    public interface Presenter extends MvpPresenter<View2> {
        void clearPreferences();

        void loadPreferences();

        void onAgreeClicked();

        void onDisagreeClicked();

        void onLearnMoreClicked();

        void onViewCreated();

        void savePreferences();
    }
}
