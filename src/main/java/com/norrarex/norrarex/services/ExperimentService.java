/*
 * Declares the feature switches and A/B test answers that screens read, in three forms. Plain
 * booleans answer at once. RxJava Observables of AbTestFlow can emit over time. Singles of
 * AbTestVariant emit one result or an error. The interface is not part of AppConfiguration, so its
 * isGooglePayEnabled is separate from AppConfigProvider's method of the same name.
 */
package com.norrarex.norrarex.services;

import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestVariant;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Feature switches and A/B test answers the screens ask for. FeatureFlags implements it.
 */
public interface ExperimentService {
    boolean isSegmentEnabled();

    /**
     * Both segment methods return an Observable, which may emit more than once, so callers must
     * dispose of their subscription.
     */
    Observable<AbTestFlow> observePhoneVerificationSegment();

    Observable<AbTestFlow> fetchStoredPhoneVerificationSegment();

    boolean isAccountFeatureEnabled();

    boolean isLoyaltyFeatureEnabled();

    boolean isOfferFeatureEnabled();

    boolean isCardFeatureEnabled();

    boolean isWalletFeatureEnabled();

    boolean isRewardsFeatureEnabled();

    boolean isCheckoutFeatureEnabled();

    boolean isPromoFeatureEnabled();

    boolean isGooglePayEnabled();

    boolean isLegacyFlowEnabled();

    boolean isLocationAccessEnabled();

    boolean isTopUpFeatureEnabled();

    boolean isFlagOverrideEnabled();

    boolean isNotificationFeatureEnabled();

    boolean isReferralFeatureEnabled();

    boolean isSplashFeatureEnabled();

    boolean isOnboardingFeatureEnabled();

    boolean isHelpFeatureEnabled();

    boolean isTestingDisabled();

    /**
     * A Single delivers exactly one variant or an error, so callers need an error handler; without
     * one, RxJava sends the error to its global handler.
     */
    Single<AbTestVariant> observeAppConfig();

    boolean isBiometricFeatureEnabled();

    boolean isCouponFeatureEnabled();

    boolean isStatementFeatureEnabled();

    Observable<AbTestFlow> getAbTestFlow();

    Observable<AbTestFlow> getFlow();

    Observable<AbTestFlow> getVerificationFlow();

    Observable<AbTestFlow> observeFlow();

    /**
     * Follows the same Single contract as observeAppConfig.
     */
    Single<AbTestVariant> getVoucherRedemptionTest();

    /**
     * getInAppPurchaseExperiment and getVoucherShareATreatment return booleans despite the get
     * prefix.
     */
    boolean getInAppPurchaseExperiment();

    boolean getVoucherShareATreatment();

    boolean isEnabled();

    boolean isExperimentEnabled();

    boolean isExperimentActive();

    boolean isPhoneVerificationEnabled();

    boolean isAppReviewEnabled();

    boolean isBadgeCountEnabled();

    boolean isDeliveryFeeEnabled();

    boolean isFriendsYoyoEnabled();

    boolean isGooglePayExperimentEnabled();

    boolean isGooglePayExperimentOn();

    boolean isHelpCentreEnabled();

    boolean isInAppArticlesEnabled();

    boolean isLoyaltyExperimentEnabled();

    boolean isLoyaltyVariant();

    boolean isMenuEnabled();

    boolean isOrderAtTableEnabled();

    boolean isOrderingEnabled();

    boolean isOrderingPartnersEnabled();

    boolean isOrderingShopOnlineEnabled();

    boolean isPaymentEnabled();

    boolean isPaymentSourceEnabled();

    boolean isPbbaExclusive();

    boolean isPbbaExclusiveEnabled();

    boolean isPbbaExperimentEnabled();

    boolean isPbbaLogosEnabled();

    boolean isPrivacySettingsEnabled();

    boolean isSeasonalChallengesEnabled();

    boolean isShareVoucherActivityEnabled();

    boolean isShopOnlineEnabled();

    boolean isSignUpHelpEnabled();

    boolean isSignUpV2Enabled();

    boolean isStudentVerificationEnabled();

    boolean isSubtotalExclVatEnabled();

    boolean isSupportEnabled();

    boolean isTaxIncludedEnabled();

    boolean isTicketCreationEnabled();

    boolean isVatEnabled();

    boolean isVerticalStampCardEnabled();

    boolean isVoucherCompetitionEnabled();

    boolean isVoucherNavigationEnabled();

    boolean isVoucherRedemptionEnabled();

    boolean isYoyoLabsEnabled();

    boolean isZendeskEnabled();

    boolean shouldShowProgress();

    boolean shouldShowTermsV2();
}
