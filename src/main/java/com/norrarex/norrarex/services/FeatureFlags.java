/*
 * Answers the app's feature and experiment questions from three sources: values read once from
 * ExperimentConfig in the constructor, live calls on ExperimentConfig, and switches on the
 * app-wide FeatureFlags singleton reached through flags(). Many methods just call another method
 * here, so several names share one underlying switch and change together. The phone verification
 * segment is kept in KeyValueStore: each flow emitted by observePhoneVerificationSegment is
 * written under one key, and fetchStoredPhoneVerificationSegment reads that key back and parses it
 * with SegmentParser, so the fetch can only yield what an earlier observed emission stored.
 */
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

public final class FeatureFlags
        implements ExperimentService {
    /**
     * Read by isSwitcherOverride and, through it, by isFlagOverrideEnabled, isYoyoLabsEnabled and
     * the retailer switcher computation in the constructor.
     */
    private boolean switcherOverride;
    private final ExperimentConfig experiment;
    private final KeyValueStore sharedPreferences;
    private final AppConfigService2 appConfigService;
    private final Context context;
    /**
     * segmentEnabled and legacyFlowEnabled are copied from ExperimentConfig once in the
     * constructor, so later changes in that config are not seen by isSegmentEnabled or
     * isLegacyFlowEnabled.
     */
    private final boolean segmentEnabled;
    private final boolean retailerSwitcherEnabled;
    private final boolean legacyFlowEnabled;

    @Override
    public boolean isSegmentEnabled() {
        return segmentEnabled;
    }

    @Override
    public Observable<AbTestFlow> observePhoneVerificationSegment() {
        // doOnNext writes the segment before each flow is passed downstream, and only while the
        // stream is subscribed; without a subscriber nothing is stored and the stored-segment
        // fetch has nothing new to read.
        Observable<AbTestFlow> observable = this.experiment.getPhoneVerificationSegment().doOnNext(new Consumer<AbTestFlow>() {
            public final void storeSegment(AbTestFlow it) {
                KeyValueStore preferences = FeatureFlags.this.sharedPreferences;
                // flowName produces the string that SegmentParser later turns back into a flow
                // with flowFromName, and this key has to match the one read in
                // fetchStoredPhoneVerificationSegment for the round trip to work.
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
        // fromCallable reads the store lazily on each subscription, so every subscriber gets
        // whatever was stored last; if the store returns null, RxJava 2 signals a
        // NullPointerException error instead of a value.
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
        // The && short-circuits, so c.a(context) is only called when the experiment enables
        // location access, and both must be true for a true result.
        return experiment.isLocationAccessEnabled() && c.a(context);
    }

    @Override
    public boolean isTopUpFeatureEnabled() {
        return experiment.isTopUpFeatureEnabled();
    }

    @Override
    public boolean isFlagOverrideEnabled() {
        // Reads the instance field switcherOverride rather than any remote switch;
        // isYoyoLabsEnabled returns this same value through one more call.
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
        // A constant false; no config or remote switch is consulted.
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

    // The remote switches themselves live in the app-wide com.norrarex.norrarex.FeatureFlags.
    private static com.norrarex.norrarex.FeatureFlags flags() {
        // The singleton is looked up on every call rather than kept in a field, so each method
        // reads whichever instance the companion returns at that moment.
        return com.norrarex.norrarex.FeatureFlags.Companion.getInstance();
    }

    @Override
    public Observable<AbTestFlow> getAbTestFlow() {
        // getAbTestFlow, getFlow, getVerificationFlow and observeFlow all return this same
        // singleton stream, so their subscribers see identical flows.
        return flags().getAbTestFlow();
    }

    @Override
    public Observable<AbTestFlow> getFlow() {
        return flags().getAbTestFlow();
    }

    @Override
    public Observable<AbTestFlow> getVerificationFlow() {
        return flags().getAbTestFlow();
    }

    @Override
    public Observable<AbTestFlow> observeFlow() {
        return flags().getAbTestFlow();
    }

    @Override
    public Single<AbTestVariant> getVoucherRedemptionTest() {
        // Returns the singleton's variant Single directly, while observeAppConfig's Single comes
        // from ExperimentConfig instead.
        return flags().getVoucherRedemptionVariant();
    }

    @Override
    public boolean getInAppPurchaseExperiment() {
        // Reads the same switch as isPbbaExclusive, isPbbaExclusiveEnabled,
        // isPbbaExperimentEnabled and isPbbaLogosEnabled, so all five always answer together.
        return flags().getShowPbbaExclusive();
    }

    @Override
    public boolean getVoucherShareATreatment() {
        // getShowVoucherP2P also backs isExperimentActive and isShareVoucherActivityEnabled, so
        // these three move together.
        return flags().getShowVoucherP2P();
    }

    @Override
    public boolean isEnabled() {
        // isEnabled and isPhoneVerificationEnabled read the same existing-users phone verification
        // switch.
        return flags().getShowPhoneVerificationExistingUsersTest();
    }

    @Override
    public boolean isExperimentEnabled() {
        // An alias of isLoyaltyFeatureEnabled, as is isLoyaltyExperimentEnabled, so all three
        // follow one ExperimentConfig value.
        return isLoyaltyFeatureEnabled();
    }

    @Override
    public boolean isExperimentActive() {
        return flags().getShowVoucherP2P();
    }

    @Override
    public boolean isPhoneVerificationEnabled() {
        return flags().getShowPhoneVerificationExistingUsersTest();
    }

    @Override
    public boolean isAppReviewEnabled() {
        return flags().getShowAppReviewPromptsHome();
    }

    @Override
    public boolean isBadgeCountEnabled() {
        return flags().getShowVoucherBadges();
    }

    @Override
    public boolean isDeliveryFeeEnabled() {
        // isDeliveryFeeEnabled and isOrderingEnabled both follow isCheckoutFeatureEnabled, so they
        // cannot differ from checkout.
        return isCheckoutFeatureEnabled();
    }

    @Override
    public boolean isFriendsYoyoEnabled() {
        // Follows isReferralFeatureEnabled in ExperimentConfig, not a switch on the singleton.
        return isReferralFeatureEnabled();
    }

    @Override
    public boolean isGooglePayExperimentEnabled() {
        // isGooglePayExperimentEnabled and isGooglePayExperimentOn read the same singleton switch,
        // which is separate from isGooglePayEnabled's ExperimentConfig value.
        return flags().getShowXPay();
    }

    @Override
    public boolean isGooglePayExperimentOn() {
        return flags().getShowXPay();
    }

    @Override
    public boolean isHelpCentreEnabled() {
        return flags().getShowHelpCentreInSettings();
    }

    @Override
    public boolean isInAppArticlesEnabled() {
        // getShowCustomerSupportPortal backs four methods here: isInAppArticlesEnabled,
        // isSupportEnabled, isTicketCreationEnabled and isZendeskEnabled.
        return flags().getShowCustomerSupportPortal();
    }

    @Override
    public boolean isLoyaltyExperimentEnabled() {
        return isLoyaltyFeatureEnabled();
    }

    @Override
    public boolean isLoyaltyVariant() {
        // Reads getShowLoyaltyOnly, a different switch from isLoyaltyFeatureEnabled, so the two
        // can disagree.
        return flags().getShowLoyaltyOnly();
    }

    @Override
    public boolean isMenuEnabled() {
        return flags().getShowMenuModule();
    }

    @Override
    public boolean isOrderAtTableEnabled() {
        return flags().getShowRetailerSpaceOrderToTable();
    }

    @Override
    public boolean isOrderingEnabled() {
        return isCheckoutFeatureEnabled();
    }

    @Override
    public boolean isOrderingPartnersEnabled() {
        return flags().getShouldShowOrderingPartnerEntryPoint();
    }

    @Override
    public boolean isOrderingShopOnlineEnabled() {
        return flags().getShowShopOnlineRetailerSpace();
    }

    @Override
    public boolean isPaymentEnabled() {
        // isPaymentEnabled and isPaymentSourceEnabled both follow isCardFeatureEnabled.
        return isCardFeatureEnabled();
    }

    @Override
    public boolean isPaymentSourceEnabled() {
        return isCardFeatureEnabled();
    }

    @Override
    public boolean isPbbaExclusive() {
        return flags().getShowPbbaExclusive();
    }

    @Override
    public boolean isPbbaExclusiveEnabled() {
        return flags().getShowPbbaExclusive();
    }

    @Override
    public boolean isPbbaExperimentEnabled() {
        return flags().getShowPbbaExclusive();
    }

    @Override
    public boolean isPbbaLogosEnabled() {
        return flags().getShowPbbaExclusive();
    }

    @Override
    public boolean isPrivacySettingsEnabled() {
        // isPrivacySettingsEnabled and shouldShowTermsV2 read the same data sharing consent
        // switch.
        return flags().getShowDataSharingConsent();
    }

    @Override
    public boolean isSeasonalChallengesEnabled() {
        // Follows isRewardsFeatureEnabled in ExperimentConfig.
        return isRewardsFeatureEnabled();
    }

    @Override
    public boolean isShareVoucherActivityEnabled() {
        return flags().getShowVoucherP2P();
    }

    @Override
    public boolean isShopOnlineEnabled() {
        // isOrderingShopOnlineEnabled and isShopOnlineEnabled both read
        // getShowShopOnlineRetailerSpace.
        return flags().getShowShopOnlineRetailerSpace();
    }

    @Override
    public boolean isSignUpHelpEnabled() {
        // isSignUpHelpEnabled follows help and isSignUpV2Enabled follows onboarding, both from
        // ExperimentConfig.
        return isHelpFeatureEnabled();
    }

    @Override
    public boolean isSignUpV2Enabled() {
        return isOnboardingFeatureEnabled();
    }

    @Override
    public boolean isStudentVerificationEnabled() {
        return flags().getShowStudentVerification();
    }

    @Override
    public boolean isSubtotalExclVatEnabled() {
        // getShowVAT backs isSubtotalExclVatEnabled, isTaxIncludedEnabled and isVatEnabled, so all
        // three switch together.
        return flags().getShowVAT();
    }

    @Override
    public boolean isSupportEnabled() {
        return flags().getShowCustomerSupportPortal();
    }

    @Override
    public boolean isTaxIncludedEnabled() {
        return flags().getShowVAT();
    }

    @Override
    public boolean isTicketCreationEnabled() {
        return flags().getShowCustomerSupportPortal();
    }

    @Override
    public boolean isVatEnabled() {
        return flags().getShowVAT();
    }

    @Override
    public boolean isVerticalStampCardEnabled() {
        return flags().getShowCustomisedVerticalStampCard();
    }

    @Override
    public boolean isVoucherCompetitionEnabled() {
        // isVoucherCompetitionEnabled, isVoucherNavigationEnabled and isVoucherRedemptionEnabled
        // follow three different ExperimentConfig values: promo, wallet and coupon.
        return isPromoFeatureEnabled();
    }

    @Override
    public boolean isVoucherNavigationEnabled() {
        return isWalletFeatureEnabled();
    }

    @Override
    public boolean isVoucherRedemptionEnabled() {
        return isCouponFeatureEnabled();
    }

    @Override
    public boolean isYoyoLabsEnabled() {
        // Two layers of aliasing: this returns isFlagOverrideEnabled, which returns
        // isSwitcherOverride.
        return isFlagOverrideEnabled();
    }

    @Override
    public boolean isZendeskEnabled() {
        return flags().getShowCustomerSupportPortal();
    }

    @Override
    public boolean shouldShowProgress() {
        // Follows the splash feature value from ExperimentConfig.
        return isSplashFeatureEnabled();
    }

    @Override
    public boolean shouldShowTermsV2() {
        return flags().getShowDataSharingConsent();
    }

    @Inject
    public FeatureFlags(ExperimentConfig experiment, KeyValueStore sharedPreferences, AppConfigService2 appConfigService, Context context) {
        // experiment has to be assigned first, since the snapshot reads below call methods on
        // this.experiment.
        this.experiment = experiment;
        this.sharedPreferences = sharedPreferences;
        this.appConfigService = appConfigService;
        this.context = context;
        this.segmentEnabled = this.experiment.isSegmentEnabled();
        // The retailer switcher needs both a switch (the local override or the SDK's
        // showRetailerSwitcher-Android flag) and availability in app config; for example override
        // false, flag true, availability false gives false. The || skips the SDK flag when the
        // override is true, and the && skips the availability check when both switches are false.
        this.retailerSwitcherEnabled = (isSwitcherOverride() || Dortevia.featureFlagEnabled("showRetailerSwitcher-Android")) && this.appConfigService.isRetailerSwitcherAvailable();
        this.legacyFlowEnabled = this.experiment.isLegacyFlowEnabled();
    }
}
