/*
 * Declares brand questions as plain getters: two strings (the brand name and the app identifier),
 * one VoucherFeatures model, and boolean answers for the rest. The interface sets no call order,
 * so callers may ask any method at any time. AppConfiguration extends it together with
 * AppConfigService2, AppConfigServiceInterface and AppConfig, so one injected object answers all
 * four.
 */
package com.norrarex.norrarex.services;

import com.norrarex.lib.io.model.yoyo.VoucherFeatures;

/**
 * Brand answers of the app: which flavour it is and what that brand shows. AppConfigService implements it.
 */
public interface AppConfigProvider {
    String getBrandName();

    boolean hasPromotions();

    boolean isNca();

    boolean isRba();

    boolean isNcaFlavour();

    boolean isRbaFlavour();

    boolean isNewNcaFlavour();

    boolean isRbaAlt();

    boolean isNewCaffeNero();

    boolean isYoyo();

    boolean isCaffeNero();

    boolean isHarrisHoole();

    boolean isCoffeeOne();

    boolean isEss();

    boolean isHeavenlyDesserts();

    boolean isSimmons();

    boolean hasSpecialBrand();

    boolean isTimerOrSimmons();

    boolean isStandardBrand();

    boolean isYoyoDefault();

    boolean hasTimer();

    /**
     * Has the same type as the voucher getters of AppConfigServiceInterface; whether they return
     * the same object is up to the implementation.
     */
    VoucherFeatures getVoucherFeatures();

    boolean isEssOnly();

    boolean hasOffers();

    boolean hasStatementBrand();

    boolean hasSplash();

    boolean isTimer();

    boolean hasTimerOrSimmons();

    boolean checkTimerBrand();

    String getAppIdentifier();

    boolean hasExtendedOutletLimit();

    boolean hasZigzagEdge();

    boolean isAccountDeepLinkEnabled();

    boolean isBottomSheetEdgeEnabled();

    boolean isConditionalTabEnabled();

    boolean isDarkMode();

    boolean isDigitalWalletAvailable();

    boolean isEdgeToEdgeButtonsEnabled();

    boolean isExtendedOutletListEnabled();

    boolean isFavouriteStoresEnabled();

    boolean isFeatureAllowed();

    boolean isGoApp();

    /**
     * ExperimentService has a method of the same name, but that interface is not part of
     * AppConfiguration, so the two are separate.
     */
    boolean isGooglePayEnabled();

    boolean isHighStreetEnabled();

    boolean isHomeActivityEnabled();

    boolean isLegacyAccount();

    boolean isLoginOnly();

    boolean isLogoBordered();

    boolean isMultiRegion();

    boolean isNcaApp();

    boolean isNcaEnabled();

    boolean isNewUpdateFlowEnabled();

    boolean isNewVerificationFlow();

    boolean isPartnerBranded();

    boolean isPasswordToggleHidden();

    boolean isPhoneChangeEnabled();

    boolean isPlaceholderBackgroundEnabled();

    boolean isRestrictedRegion();

    boolean isRetailerSwitcherDisabled();

    boolean isRetryingRetailerSourceEnabled();

    boolean isSignUpBlocked();

    boolean isSignUpEnabled();

    boolean isStampCardsDisabled();

    boolean isTermsPreselected();

    boolean isUniversityFlowEnabled();

    boolean isVoucherBrandingDisabled();

    boolean isVouchersDisabled();

    /**
     * isWhiteLabel and isZigzagEnabled are also declared with the same signature in
     * AppConfigService2, so under AppConfiguration each one is a single method with a single
     * answer.
     */
    boolean isWhiteLabel();

    boolean isWhiteLogoColourEnabled();

    boolean isZigzagEnabled();

    boolean useNcaTitle();

    boolean usesGoAppSupport();
}
