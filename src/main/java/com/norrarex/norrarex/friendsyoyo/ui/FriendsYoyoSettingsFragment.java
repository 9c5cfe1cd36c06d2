/*
 * Screen for the friends discoverable setting, and the View2 that its injected presenter calls
 * back into. onCreate injects the fields, then onViewCreated asks the presenter to load the saved
 * flag and wires two views. The save button sends the checkbox state to saveDiscoverable, and the
 * privacy link logs an analytics event and opens the transparency statement in a browser. The
 * presenter answers through setDiscoverable, closeScreen and the loading, message and connectivity
 * callbacks. The help menu item opens a support article, onStop disposes the presenter, and views
 * are found through an id cache that is emptied in onDestroyView.
 */
package com.norrarex.norrarex.friendsyoyo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoContract.Presenter;
import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoContract.View2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.FragmentUtilsKt;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FriendsYoyoSettingsFragment extends PublishLifecycleFragment implements View2 {
    /**
     * This field and the three below are set during the injection in onCreate and are null before
     * it.
     */
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public Presenter presenter;
    @Inject
    public SupportService zendeskService;
    /**
     * Maps view ids to views in the current view hierarchy; it is created on the first lookup and
     * cleared in onDestroyView.
     */
    private HashMap _$_findViewCache;

    @Override
    public void displayErrorMessage(Throwable throwable) {
        // Uses the contract's shared default, so errors here get the same handling as other
        // ErrorView implementers.
        View2.ViewDefaults.displayErrorMessage(this, throwable);
    }

    public final Presenter getPresenter() {
        Presenter presenter = this.presenter;
        return presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection comes before super.onCreate so that every injected field is set before the
        // base class's onCreate runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is not called and the help icon never appears.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_friends_yoyo_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Presenter presenter = this.presenter;
        // Loading starts only once the view exists, because the presenter answers through
        // setDiscoverable, which finds the checkbox via getView().
        presenter.loadSettings();
        ((AppCompatButton) _$_findCachedViewById(R.id.settings_friends_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Presenter presenter = FriendsYoyoSettingsFragment.this.getPresenter();
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) FriendsYoyoSettingsFragment.this._$_findCachedViewById(R.id.settings_friends_check);
                // The checkbox is read at click time, so the value saved is whatever the user left
                // there, not necessarily what loadSettings set.
                presenter.saveDiscoverable(appCompatCheckBox.isChecked());
            }
        });
        TextView textView = (TextView) _$_findCachedViewById(R.id.settings_friends_privacy);
        // Underlines the whole text of the link so it reads as tappable.
        TextViewKt.underlineFullText(textView);
        ((TextView) _$_findCachedViewById(R.id.settings_friends_privacy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                sendPrivacyAnalytics();
                openPrivacyLink();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Presenter presenter = this.presenter;
        // Disposing here ends the presenter's subscriptions each time the screen stops.
        presenter.dispose();
    }

    private final void sendPrivacyAnalytics() {
        AnalyticsTracker analyticsTracker = this.analyticsService;
        AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
        analyticsTracker.trackEvent(analyticsStrings2.getVoucherEmptyState());
    }

    // Opens the transparency statement in a browser and shows an error if that fails.
    private final void openPrivacyLink() {
        Context context = requireContext();
        // openBrowser returns an arrow Try, and getOrElse runs this function only on failure,
        // passing the Throwable to displayErrorMessage; the result is discarded.
        arrow.core.TryKt.getOrElse(ContextExtensionsKt.openBrowser(context, getString(R.string.register_transparency_statement_link)), new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                FriendsYoyoSettingsFragment.this.displayErrorMessage(error);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setDiscoverable(boolean discoverable) {
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) _$_findCachedViewById(R.id.settings_friends_check);
        // The presenter calls this for each user the stream emits, so any unsaved change to the
        // checkbox is overwritten.
        appCompatCheckBox.setChecked(discoverable);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means the menu holds this screen's items rather than adding them to ones
        // already there.
        menu.clear();
        inflater.inflate(R.menu.menu_friends_yoyo, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items go to the default handling. The help item asks the support service to open
        // an article, passing a default id and a Polish id for openArticleByLocale to choose
        // between, and reports the event as handled.
        if (item.getItemId() != R.id.help_icon) {
            return super.onOptionsItemSelected(item);
        }
        SupportService supportService = this.zendeskService;
        String string = getResources().getString(R.string.friends_yoyo_article_id);
        String string2 = getResources().getString(R.string.friends_yoyo_article_id_polish);
        supportService.openArticleByLocale(string, string2);
        return true;
    }

    @Override
    public void closeScreen() {
        // getActivity() is null once the fragment is detached, and then nothing happens.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        getProgressBar().hide();
    }

    @Override
    public void showMessage(String errorMessage) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.friends_settings_subtitle);
        // Shows the message as a snackbar anchored to the subtitle view.
        ViewExtensionsKt.showSnackbar(textView, errorMessage, 0, null, null, 14, null);
    }

    @Override
    public void showConnectivityError() {
        FragmentUtilsKt.noInternetNotification(this);
    }

    /**
     * Checks the cache first, then the root view; it returns null while no view exists, and a
     * stored null is searched for again on the next call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps a recreated view from being given views from
        // the old hierarchy.
        _$_clearFindViewByIdCache();
    }
}
