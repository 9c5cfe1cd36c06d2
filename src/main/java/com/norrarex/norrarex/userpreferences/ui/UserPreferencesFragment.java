/*
 * Preferences screen that inflates its layout and wires a group list and several buttons. It then
 * hands control to an injected PreferencesContract.Presenter and carries out that presenter's view
 * calls, such as showGroups, showMessage and onSaveSuccess. Dagger fills presenter, tracker and
 * navigator in onCreate, and onViewCreated sets up the views and then asks the presenter to load.
 * onStop disposes the presenter and onDestroy clears its preferences. Child views are found
 * through a per-fragment id cache that is emptied when the view is destroyed. Group data flows
 * from showGroups to PreferenceGroupAdapter, then to each PreferenceGroupViewHolder, and from
 * there to a nested PreferenceAdapter.
 */
package com.norrarex.norrarex.userpreferences.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.components.button.TextButton;
import com.norrarex.norrarex.preferences.ui.PreferencesContract;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserPreferencesFragment extends PublishLifecycleFragment implements PreferencesContract.View2 {
    /**
     * Public so the generated members injector can assign it directly; null until onCreate has run
     * injection.
     */
    @Inject
    public Navigator navigator;
    @Inject
    public PreferencesContract.Presenter presenter;
    @Inject
    public AnalyticsTracker tracker;
    /**
     * Maps boxed view ids to views found in the current view hierarchy; created lazily on the
     * first lookup.
     */
    private HashMap viewCache;

    public void displayErrorMessage(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Delegates to the contract's default error handling, passing this fragment as the view.
        PreferencesContract.View2.ViewDefaults.handleError(this, error);
    }

    public final PreferencesContract.Presenter getPresenter() {
        PreferencesContract.Presenter presenter = this.presenter;
        // If injection has not run yet, this throws UninitializedPropertyAccessException, the same
        // failure Kotlin lateinit access gives, instead of returning null.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        // Injection comes before super.onCreate, so the injected fields already exist when the
        // superclass's onCreate and every later callback run.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_user_preferences, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The views are wired first and the presenter is told last, so any view call the presenter
        // makes from onViewCreated or loadPreferences finds the layout manager and click listeners
        // already in place.
        setupGroupList();
        setupSaveButton();
        setupPrivacyButton();
        setupRetailerPrivacyButton();
        PreferencesContract.Presenter createdPresenter = this.presenter;
        if (createdPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        createdPresenter.onViewCreated();
        PreferencesContract.Presenter loadingPresenter = this.presenter;
        if (loadingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Within this class loading is requested only here, once per created view.
        loadingPresenter.loadPreferences();
    }

    private final void setupGroupList() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.user_preferences_group_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "user_preferences_group_rv");
        // Orientation 1 is vertical. The adapter is attached later, in showGroups, once data
        // exists.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireSafeContext(), 1, false));
    }

    private final void setupSaveButton() {
        ((AppCompatButton) _$_findCachedViewById(R.id.user_preferences_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The presenter is read through getPresenter at click time, so a missing injection
                // surfaces as UninitializedPropertyAccessException rather than a
                // NullPointerException.
                UserPreferencesFragment.this.getPresenter().savePreferences();
            }
        });
    }

    private final void setupPrivacyButton() {
        ((TextButton) _$_findCachedViewById(R.id.user_preferences_privacy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserPreferencesFragment.this.getPresenter().onAgreeClicked();
            }
        });
    }

    private final void setupRetailerPrivacyButton() {
        ((TextButton) _$_findCachedViewById(R.id.user_preferences_retailer_privacy)).setOnTextButtonClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                UserPreferencesFragment.this.getPresenter().onDisagreeClicked();
                return Unit.INSTANCE;
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        PreferencesContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.dispose();
    }

    @Override
    public void showGroups(List<UserPreferenceGroup> preferenceGroups) {
        Intrinsics.checkParameterIsNotNull(preferenceGroups, "preferenceGroups");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.user_preferences_group_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "user_preferences_group_rv");
        // Each call builds a new adapter that replaces whatever list was shown before. An empty
        // list leaves the RecyclerView with no rows.
        recyclerView.setAdapter(new PreferenceGroupAdapter(preferenceGroups));
    }

    @Override
    public void showLoading9() {
        TextButton textButton = (TextButton) _$_findCachedViewById(R.id.user_preferences_privacy);
        Intrinsics.checkExpressionValueIsNotNull(textButton, "user_preferences_privacy");
        ViewExtensionsKt.showView(textButton);
    }

    @Override
    public void showMarketingConsent() {
        TextButton textButton = (TextButton) _$_findCachedViewById(R.id.user_preferences_retailer_privacy);
        Intrinsics.checkExpressionValueIsNotNull(textButton, "user_preferences_retailer_privacy");
        ViewExtensionsKt.showView(textButton);
    }

    @Override
    public void hideSaveButton() {
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.user_preferences_save);
        Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "user_preferences_save");
        ViewExtensionsKt.showView(appCompatButton);
    }

    @Override
    public void hideLoading7() {
        // Acts on the same user_preferences_update container that showUnsupportedVersion makes
        // visible.
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.user_preferences_update);
        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "user_preferences_update");
        ViewExtensionsKt.goneView(nestedScrollView);
    }

    @Override
    public void openUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // openBrowser yields an Arrow result. getOrElse sends any failure Throwable to
        // displayErrorMessage instead of letting it escape from openUrl.
        arrow.core.TryKt.getOrElse((arrow.Kind) ContextExtensionsKt.openBrowser(requireSafeContext(), url), new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "p1");
                UserPreferencesFragment.this.displayErrorMessage(error);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showUnsupportedVersion() {
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.user_preferences_update);
        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "user_preferences_update");
        ViewExtensionsKt.showView(nestedScrollView);
        ((AppCompatButton) _$_findCachedViewById(R.id.user_preferences_update_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserPreferencesFragment.this.getPresenter().onLearnMoreClicked();
            }
        });
    }

    @Override
    public void showConfirmation() {
        ContextExtensionsKt.goToPlayStore(requireSafeContext());
    }

    @Override
    public void onSaveSuccess() {
        // getFragmentManager returns null when the fragment is not attached, and then nothing
        // happens.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "it");
            // With an empty back stack nothing is popped: a count of 0 sets fragmentManager to
            // null and skips popBackStack, while a count of 2 pops one entry.
            if (!(fragmentManager.getBackStackEntryCount() > 0)) {
                fragmentManager = null;
            }
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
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
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        // The Snackbar is anchored on the privacy button view, from which Snackbar.make finds a
        // parent to show in.
        Snackbar.make((TextButton) _$_findCachedViewById(R.id.user_preferences_privacy), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showConnectivityError() {
        YoyoApplication.Companion.showOfflineFragment(this);
    }

    /**
     * Looks up a child view by id and caches hits. When getView() is null, such as before
     * onCreateView or after onDestroyView, it returns null and stores nothing. A failed
     * findViewById stores null, which the next call treats as a miss and searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        // Clearing the map, rather than dropping it, keeps it ready for the next view hierarchy.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops the cache from handing out views of the old
        // hierarchy once onCreateView builds a new one.
        clearViews();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // clearPreferences runs before super.onDestroy, once per fragment instance, whereas
        // dispose runs on every stop.
        PreferencesContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.clearPreferences();
        super.onDestroy();
    }
}
