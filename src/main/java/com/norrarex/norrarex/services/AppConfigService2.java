/*
 * Declares the brand's screen, tab and module switches as booleans; getAppVersion is the one
 * getter that returns a String. As part of AppConfiguration, it shares one implementation with the
 * other three config interfaces.
 */
package com.norrarex.norrarex.services;

/**
 * Which screens, tabs and modules the brand shows. AppConfigService implements it.
 */
public interface AppConfigService2 {
    String getAppVersion();

    /**
     * getDiscountSetting and getRewardSetting return booleans despite their get prefix.
     */
    boolean getDiscountSetting();

    boolean getRewardSetting();

    boolean hidePoweredByYoyo();

    boolean isAccentBannerEnabled();

    boolean isAddLoyaltyEnabled();

    boolean isAppTutorialEnabled();

    boolean isBarsTab();

    boolean isBottomSheetEnabled();

    boolean isBrandedApp();

    boolean isCardManagementEnabled();

    boolean isCardsMode();

    boolean isCompactLayoutEnabled();

    boolean isDigitalWalletEnabled();

    boolean isDiscoverFeedEnabled();

    boolean isDiscoverTab();

    boolean isFeatureEnabled();

    boolean isFeedbackRetailerTitleEnabled();

    boolean isFindStoreTab();

    boolean isFundingEnabled();

    boolean isHomeFeedEnabled();

    boolean isLegacyMode();

    boolean isLoyaltyCardEnabled();

    boolean isLoyaltyCodeEnabled();

    boolean isLoyaltyEnabled();

    boolean isLoyaltyHidden();

    boolean isLoyaltyOnly();

    boolean isMarketingOptional();

    boolean isMultipleTermsEnabled();

    boolean isNewCardFlow();

    boolean isNewTutorialEnabled();

    boolean isNewVoucherTrackingEnabled();

    boolean isOutletsTab();

    boolean isPaymentCardsEnabled();

    boolean isPointsEnabled();

    boolean isPrimaryBrandApp();

    boolean isPrivacyPolicyRequired();

    boolean isRedeemEnabled();

    boolean isRegionCheckEnabled();

    boolean isRegionEnabled();

    boolean isRetailerBannerEnabled();

    boolean isRetailerContentEnabled();

    boolean isRetailerDeeplinkDisabled();

    boolean isRetailerSwitcherAvailable();

    boolean isRootScreen();

    boolean isSecondaryBrandApp();

    /**
     * Also declared in AppConfig; under AppConfiguration both merge into one method, so they
     * cannot give different answers.
     */
    boolean isSecondaryLogoEnabled();

    boolean isShareEnabled();

    boolean isSignUpChooseEnabled();

    boolean isStoreFinderEnabled();

    boolean isStoreLocatorTab();

    boolean isStoresMode();

    boolean isTermsRequired();

    boolean isTermsV2Enabled();

    boolean isTertiaryBrandApp();

    boolean isTintDisabled();

    boolean isWalletEnabled();

    boolean isWhiteLogoEnabled();

    boolean isYoyoLogoEnabled();

    boolean shouldHideImages();

    boolean shouldShowMarketingConsent();

    boolean shouldShowOpen();

    boolean shouldShowPoweredBy();

    boolean shouldShowVoucherExpiryDate();

    boolean useRetailerName();

    boolean useWhiteRetailerColour();

    /**
     * Shared with AppConfigProvider in the same way, as is isZigzagEnabled below.
     */
    boolean isWhiteLabel();

    boolean isZigzagEnabled();
}
