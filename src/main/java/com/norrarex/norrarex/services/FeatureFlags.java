package com.norrarex.norrarex.services;

import android.content.Context;

import com.dortevia.sdk.Dortevia;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.AbTestVariant;
import com.norrarex.norrarex.ExperimentConfig;
import com.jalveza.library.merchant.util.c;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * Feature and experiment flags. Most checks ask the experiment config on every call, but the
 * segment and legacy-flow values are read once, in the constructor.
 */
public final class FeatureFlags
        implements ExperimentService {
    private boolean switcherOverride;
    private final ExperimentConfig experiment;
    private final KeyValueStore sharedPreferences;
    private final AppConfigService2 appConfigService;
    private final Context context;
    private final boolean segmentEnabled;
    private final boolean retailerSwitcherEnabled;
    private final boolean legacyFlowEnabled;

    @Override
    public boolean isSegmentEnabled() {
        return segmentEnabled;
    }

    @Override
    public Observable<AbTestFlow> observePhoneVerificationSegment() {
        // Each emitted flow is saved under "PhoneVerificationTestSegmentAndroid" before it passes
        // downstream, so fetchStoredPhoneVerificationSegment can replay the last segment seen. It
        // is written with flowName and read back with flowFromName.
        Observable<AbTestFlow> observable = this.experiment.getPhoneVerificationSegment().doOnNext(new Consumer<AbTestFlow>() {
            public final void storeSegment(AbTestFlow it) {
                KeyValueStore preferences = FeatureFlags.this.sharedPreferences;
                preferences.putString("PhoneVerificationTestSegmentAndroid", AbTestKt.flowName(it));
            }

            @Override
            public void accept(AbTestFlow obj) {
                storeSegment(obj);
            }
        });
        return observable;
    }

    @Override
    public Observable<AbTestFlow> fetchStoredPhoneVerificationSegment() {
        // The stored name is read when a subscriber subscribes, not when this Observable is built.
        // The key must match the one written in observePhoneVerificationSegment.
        Observable<AbTestFlow> observable = Observable.fromCallable(new Callable<String>() {
            public final String getStoredSegment() {
                return FeatureFlags.this.sharedPreferences.getString("PhoneVerificationTestSegmentAndroid");
            }

            @Override
            public String call() {
                return getStoredSegment();
            }
        }).map(SegmentParser.INSTANCE);
        return observable;
    }

    @Override
    public boolean isAccountFeatureEnabled() {
        return experiment.isAccountFeatureEnabled();
    }

    @Override
    public boolean isLoyaltyFeatureEnabled() {
        return experiment.isLoyaltyFeatureEnabled();
    }

    @Override
    public boolean isOfferFeatureEnabled() {
        return experiment.isOfferFeatureEnabled();
    }

    @Override
    public boolean isCardFeatureEnabled() {
        return experiment.isCardFeatureEnabled();
    }

    @Override
    public boolean isWalletFeatureEnabled() {
        return experiment.isWalletFeatureEnabled();
    }

    @Override
    public boolean isRewardsFeatureEnabled() {
        return experiment.isRewardsFeatureEnabled();
    }

    @Override
    public boolean isCheckoutFeatureEnabled() {
        return experiment.isCheckoutFeatureEnabled();
    }

    @Override
    public boolean isPromoFeatureEnabled() {
        return experiment.isPromoFeatureEnabled();
    }

    @Override
    public boolean isGooglePayEnabled() {
        return experiment.isGooglePayEnabled();
    }

    @Override
    public boolean isLegacyFlowEnabled() {
        return legacyFlowEnabled;
    }

    @Override
    public boolean isLocationAccessEnabled() {
        // Both conditions must hold, and the experiment check short-circuits the call on c when it
        // is false.
        return experiment.isLocationAccessEnabled() && c.a(context);
    }

    @Override
    public boolean isTopUpFeatureEnabled() {
        return experiment.isTopUpFeatureEnabled();
    }

    @Override
    public boolean isFlagOverrideEnabled() {
        return isSwitcherOverride();
    }

    @Override
    public boolean isNotificationFeatureEnabled() {
        return experiment.isNotificationFeatureEnabled();
    }

    @Override
    public boolean isReferralFeatureEnabled() {
        return experiment.isReferralFeatureEnabled();
    }

    @Override
    public boolean isSplashFeatureEnabled() {
        return experiment.isSplashFeatureEnabled();
    }

    @Override
    public boolean isOnboardingFeatureEnabled() {
        return experiment.isOnboardingFeatureEnabled();
    }

    @Override
    public boolean isHelpFeatureEnabled() {
        return experiment.isHelpFeatureEnabled();
    }

    @Override
    public boolean isTestingDisabled() {
        return false;
    }

    public boolean isSwitcherOverride() {
        return switcherOverride;
    }

    @Override
    public Single<AbTestVariant> observeAppConfig() {
        return this.experiment.observeAppConfig();
    }

    @Override
    public boolean isBiometricFeatureEnabled() {
        return experiment.isBiometricFeatureEnabled();
    }

    @Override
    public boolean isCouponFeatureEnabled() {
        return experiment.isCouponFeatureEnabled();
    }

    @Override
    public boolean isStatementFeatureEnabled() {
        return experiment.isStatementFeatureEnabled();
    }

    @Inject
    public FeatureFlags(ExperimentConfig experiment, KeyValueStore sharedPreferences, AppConfigService2 appConfigService, Context context) {
        this.experiment = experiment;
        this.sharedPreferences = sharedPreferences;
        this.appConfigService = appConfigService;
        this.context = context;
        // These are captured once here, so later changes in the experiment config do not reach
        // isSegmentEnabled or isLegacyFlowEnabled.
        this.segmentEnabled = this.experiment.isSegmentEnabled();
        // The switcher needs either the override or the remote flag, and in both cases the app
        // config must also report it as available.
        this.retailerSwitcherEnabled = (isSwitcherOverride() || Dortevia.featureFlagEnabled("showRetailerSwitcher-Android")) && this.appConfigService.isRetailerSwitcherAvailable();
        this.legacyFlowEnabled = this.experiment.isLegacyFlowEnabled();
    }
}
