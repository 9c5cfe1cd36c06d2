/*
 * Declares how the application-level objects are made, and none of these methods carries a scope
 * annotation. The Application serves as the Context, and StringProvider, SessionStore,
 * DigestBuilder and KeyValueStore are built from that Context. ExperimentService also needs the
 * KeyValueStore and the AppConfiguration, and the AppConfiguration takes no inputs. Each method
 * that uses new returns a fresh object per call.
 */
package com.norrarex.norrarex.app.di;

import android.app.Application;
import android.content.Context;

import com.norrarex.lib.app.session.digest.DigestBuilder;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.AppConfiguration;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.FeatureFlags;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.analytics.MixpanelAnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.utils.AdapterEventRouter;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ContextAnalyticsLabels;
import com.norrarex.norrarex.utils.PrizeClaimCallback;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    @Provides
    public final Context provideContext(Application application) {
        return application;
    }

    @Provides
    public final StringProvider provideDeviceInfo(Context context) {
        return new StringProvider(context);
    }

    @Provides
    public final SessionStore provideCacheManager(Context context) {
        // Obtains the SessionStore through SessionStore.factory instead of constructing one, so
        // whether instances are shared is decided there.
        return SessionStore.factory.get(context);
    }

    @Provides
    public final DigestBuilder provideLibAnalytics(Context context) {
        return new DigestBuilder(context);
    }

    @Provides
    public final ExperimentService provideSettings(Context context, KeyValueStore keyValueStore, AppConfiguration appconfig) {
        // Builds FeatureFlags from ExperimentConfig.AppConfig.getInstance() plus the injected
        // store, configuration and context; the constructor's argument order differs from this
        // method's parameter order.
        return new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), keyValueStore, appconfig, context);
    }

    @Provides
    public final ScreenAwareTracker provideAnalyticsService(Context context, ContextAnalyticsLabels analyticsStringEvents, AnalyticsStrings analyticsStringProperty, AnalyticsStrings2 analyticsStringValue) {
        return new MixpanelAnalyticsTracker(context, analyticsStringEvents, analyticsStringProperty, analyticsStringValue);
    }

    @Provides
    public final KeyValueStore provideSharedPreference(Context context) {
        return new SharedPreferenceService(context);
    }

    @Provides
    public final AppConfiguration provideAppConfig() {
        return new AppConfigService();
    }

    @Provides
    public final PrizeClaimCallback provideScheduler() {
        return new AdapterEventRouter();
    }
}
