/*
 * Dagger module that builds the preferences screen presenter and the link provider it needs.
 * providePreferencesPresenter takes the injected fragment and draws several collaborators from it:
 * the lifecycle event stream from observeEvents, the fragment itself as the View2 contract, and
 * new ConnectivityMonitor and SharedPreferenceService instances built on its context.
 * providePrivacyPolicyUrlProvider supplies the PreferenceLinks that the graph passes back into the
 * presenter method.
 */
package com.norrarex.norrarex.preferences.di;

import android.content.Context;

import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.userpreferences.ui.PreferenceLinks;
import com.norrarex.norrarex.userpreferences.ui.ResourcePreferenceLinks;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.preferences.ui.PreferencesContract;
import com.norrarex.norrarex.preferences.ui.PreferencesPresenterImpl;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class PreferencesModule {

    @Provides
    public final PreferencesContract.Presenter providePreferencesPresenter(final UserPreferencesFragment fragment, final PreferenceGateway interactor, final AnalyticsTracker analyticsServiceInterface, final AnalyticsStrings2 analyticsStrings, final AppConfigService2 appConfigService, final PreferenceLinks privacyPolicyUrlProvider) {
        // These null checks throw at once if the graph hands in null for any dependency, before
        // any object is built.
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(analyticsServiceInterface, "analyticsServiceInterface");
        Intrinsics.checkParameterIsNotNull(analyticsStrings, "analyticsStrings");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(privacyPolicyUrlProvider, "privacyPolicyUrlProvider");
        // The cast requires the fragment to implement PreferencesContract.View2, or a
        // ClassCastException is thrown. Each call creates its own connectivity and shared
        // preference helpers, so they are not reused across calls.
        return new PreferencesPresenterImpl(fragment.observeEvents(), (PreferencesContract.View2) fragment, interactor, new ConnectivityMonitor(fragment.requireSafeContext()), new SharedPreferenceService(fragment.requireSafeContext()), analyticsServiceInterface, analyticsStrings, appConfigService, privacyPolicyUrlProvider);
    }

    /**
     * Each call returns a new ResourcePreferenceLinks over the given context.
     */
    @Provides
    public final PreferenceLinks providePrivacyPolicyUrlProvider(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new ResourcePreferenceLinks(context);
    }
}
