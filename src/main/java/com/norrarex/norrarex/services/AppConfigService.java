/*
 * Answers feature and branding questions for the running app flavour, reading the flavour that
 * AppConfig.Companion reports at call time rather than from any stored field. The basic checks ask
 * either the current flavour value or the companion directly. Many composite flags are built by
 * combining those basic checks, so changing one base check shifts every flag derived from it. Some
 * switches return a fixed value and ignore the flavour altogether. Nothing is cached, so each
 * result reflects the flavour current at the moment of the call, and the methods can be called in
 * any order.
 */
package com.norrarex.norrarex.services;

import com.norrarex.lib.io.model.yoyo.VoucherFeatures;
import com.norrarex.norrarex.app.AppConfig;

public final class AppConfigService implements AppConfiguration {

    @Override
    public String getBrandName() {
        // Maps the current flavour to a short brand code. The old and new variants of the same
        // brand share one case, so both return the same code. Any flavour not listed, including
        // the base app, falls through to the default code.
        String str;
        switch (AppConfig.Companion.getCurrent()) {
            case COCO_DI_MAMA:
                str = "COCO_DI_MAMA";
                break;
            case CAFFE_NERO:
            case NEW_CAFFE_NERO:
                str = "NERO";
                break;
            case COFFEE_ONE:
                str = "COFFEE1";
                break;
            case ESS:
                str = "ESS";
                break;
            case HARRIS_HOOLE:
            case NEW_HARRIS_HOOLE:
                str = "HARRIS";
                break;
            case HEAVENLY_DESSERTS:
                str = "HD";
                break;
            case PAUL:
                str = "PAUL";
                break;
            case SIMMONS:
                str = "SIMMONS";
                break;
            case YOYO_GO:
                str = "YOYOGO";
                break;
            default:
                str = "YOYO";
                break;
        }
        return str;
    }

    /**
     * Reads isYoyo on the current flavour value itself, whereas isYoyo below asks the companion.
     * hasSpecialBrand, isStandardBrand, isYoyoDefault and hasSplash all build on this check.
     */
    @Override
    public boolean hasPromotions() {
        return AppConfig.Companion.getCurrent().isYoyo();
    }

    @Override
    public boolean isNca() {
        return AppConfig.Companion.getCurrent().isNCA();
    }

    @Override
    public boolean isRba() {
        return AppConfig.Companion.getCurrent().isRba();
    }

    /**
     * Reads the same isNCA check as isNca, so the two always agree. Likewise, isRbaFlavour and
     * isRbaAlt read the same check as isRba and so always match it.
     */
    @Override
    public boolean isNcaFlavour() {
        return AppConfig.Companion.getCurrent().isNCA();
    }

    @Override
    public boolean isRbaFlavour() {
        return AppConfig.Companion.getCurrent().isRba();
    }

    @Override
    public boolean isNewNcaFlavour() {
        return AppConfig.Companion.getCurrent().isNewNCA();
    }

    @Override
    public boolean isRbaAlt() {
        return AppConfig.Companion.getCurrent().isRba();
    }

    /**
     * Has no override marker, but hasStatementBrand calls it, so it still feeds that flag.
     */
    public boolean isNewHarrisHoole() {
        return AppConfig.Companion.isNewHarrisHoole();
    }

    @Override
    public boolean isNewCaffeNero() {
        return AppConfig.Companion.isNewCaffeNero();
    }

    @Override
    public boolean isYoyo() {
        return AppConfig.Companion.isYoyo();
    }

    @Override
    public boolean isCaffeNero() {
        return AppConfig.Companion.isCaffeNero();
    }

    @Override
    public boolean isHarrisHoole() {
        return AppConfig.Companion.isHarrisHoole();
    }

    /**
     * Answers from a single companion flavour check and is one of the five inputs to
     * hasStatementBrand.
     */
    public boolean hasCampaigns() {
        return AppConfig.Companion.isPaul();
    }

    @Override
    public boolean isCoffeeOne() {
        return AppConfig.Companion.isCoffeeOne();
    }

    @Override
    public boolean isEss() {
        return AppConfig.Companion.isESS();
    }

    @Override
    public boolean isHeavenlyDesserts() {
        return AppConfig.Companion.isHeavenlyDesserts();
    }

    @Override
    public boolean isSimmons() {
        return AppConfig.Companion.isSimmons();
    }

    /**
     * True if any of the five checks holds. They are evaluated left to right and evaluation stops
     * at the first true one, which affects only cost, since each is a plain read.
     */
    @Override
    public boolean hasSpecialBrand() {
        return hasPromotions() || isRbaAlt() || isNewCaffeNero() || isHarrisHoole() || isHeavenlyDesserts();
    }

    /**
     * True when isCoffeeOne or isEss holds, the same pair that hasTimer and hasTimerOrSimmons
     * test; getVoucherFeatures and isStandardBrand depend on it.
     */
    @Override
    public boolean isTimerOrSimmons() {
        return isCoffeeOne() || isEss();
    }

    /**
     * False when the flavour is a timer flavour or has promotions. For example, if isEss is true,
     * then isTimerOrSimmons is true, the negated disjunction is false, and the brand is not
     * standard.
     */
    @Override
    public boolean isStandardBrand() {
        return !(isTimerOrSimmons() || hasPromotions());
    }

    /**
     * All four checks must be false for this to return true, so a flavour where hasPromotions
     * holds is never the default here.
     */
    @Override
    public boolean isYoyoDefault() {
        return !hasPromotions() && !isCoffeeOne() && !isEss() && !isHeavenlyDesserts();
    }

    @Override
    public boolean hasTimer() {
        return isCoffeeOne() || isEss();
    }

    /**
     * Gives TIMER for the isCoffeeOne and isEss flavours and null for every other flavour, so
     * callers must handle null. getVoucherConfig and getVoucherScope return this same value.
     */
    @Override
    public VoucherFeatures getVoucherFeatures() {
        return isTimerOrSimmons() ? VoucherFeatures.TIMER : null;
    }

    @Override
    public boolean isEssOnly() {
        return isEss();
    }

    @Override
    public boolean hasOffers() {
        return isNewNcaFlavour() || isYoyo();
    }

    /**
     * True when any of five checks holds: the new-flavour check, the isNewHarrisHoole companion
     * check, isYoyo, hasCampaigns and isHeavenlyDesserts.
     */
    @Override
    public boolean hasStatementBrand() {
        return isNewNcaFlavour() || isNewHarrisHoole() || isYoyo() || hasCampaigns() || isHeavenlyDesserts();
    }

    @Override
    public boolean hasSplash() {
        return hasPromotions() || isEss();
    }

    /**
     * Only isCoffeeOne counts here, unlike hasTimer, which also accepts isEss. isTertiaryBrandApp
     * follows this narrower check.
     */
    @Override
    public boolean isTimer() {
        return isCoffeeOne();
    }

    @Override
    public boolean hasTimerOrSimmons() {
        return isCoffeeOne() || isEss();
    }

    @Override
    public boolean checkTimerBrand() {
        // The brand checks run, but the result is always false.
        if (!isCoffeeOne()) {
            isEss();
        }
        return false;
    }

    /**
     * Returns the same code as getBrandName, so any change to that switch changes the identifier
     * as well.
     */
    @Override
    public String getAppIdentifier() {
        return getBrandName();
    }

    @Override
    public boolean hasExtendedOutletLimit() {
        return isYoyo();
    }

    @Override
    public boolean hasZigzagEdge() {
        return isNca();
    }

    /*
     * The switches below that return a fixed value are ones no caller ties to a brand, so every
     * flavour answers alike.
     */
    @Override
    public boolean isAccountDeepLinkEnabled() {
        return true;
    }

    @Override
    public boolean isBottomSheetEdgeEnabled() {
        return isNca();
    }

    /**
     * Negates isStoresMode, which is itself the negation of isYoyo, so this resolves to isYoyo: it
     * is true exactly when isYoyo is true.
     */
    @Override
    public boolean isConditionalTabEnabled() {
        return !isStoresMode();
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }

    @Override
    public boolean isDigitalWalletAvailable() {
        return true;
    }

    @Override
    public boolean isEdgeToEdgeButtonsEnabled() {
        return isNca();
    }

    @Override
    public boolean isExtendedOutletListEnabled() {
        return isYoyo();
    }

    @Override
    public boolean isFavouriteStoresEnabled() {
        return true;
    }

    @Override
    public boolean isFeatureAllowed() {
        return true;
    }

    /**
     * Asks the companion directly; usesGoAppSupport returns this same value.
     */
    @Override
    public boolean isGoApp() {
        return AppConfig.Companion.isYoyoGo();
    }

    @Override
    public boolean isGooglePayEnabled() {
        return true;
    }

    @Override
    public boolean isHighStreetEnabled() {
        return isYoyo();
    }

    @Override
    public boolean isHomeActivityEnabled() {
        // HomeActivity only forwards to the home intent, so the home screen is MainActivity.
        return false;
    }

    @Override
    public boolean isLegacyAccount() {
        return false;
    }

    @Override
    public boolean isLoginOnly() {
        return false;
    }

    @Override
    public boolean isLogoBordered() {
        return isNca();
    }

    /**
     * Polish locations get their own support, article and notices. No flavour names that region,
     * so this is off; the other region checks follow it.
     */
    @Override
    public boolean isMultiRegion() {
        return false;
    }

    @Override
    public boolean isNcaApp() {
        return isNca();
    }

    @Override
    public boolean isNcaEnabled() {
        return isNca();
    }

    @Override
    public boolean isNewUpdateFlowEnabled() {
        return true;
    }

    @Override
    public boolean isNewVerificationFlow() {
        return true;
    }

    /**
     * Several flags in this class are the negation of isYoyo, so for a given flavour they all flip
     * together. These include partner branding, white label, the disabled retailer switcher and
     * the powered-by flags.
     */
    @Override
    public boolean isPartnerBranded() {
        return !isYoyo();
    }

    @Override
    public boolean isPasswordToggleHidden() {
        return false;
    }

    /**
     * Tied to isMultiRegion, so turning that switch on also enables phone change.
     */
    @Override
    public boolean isPhoneChangeEnabled() {
        return isMultiRegion();
    }

    @Override
    public boolean isPlaceholderBackgroundEnabled() {
        return isNca();
    }

    @Override
    public boolean isRestrictedRegion() {
        return false;
    }

    @Override
    public boolean isRetailerSwitcherDisabled() {
        return !isYoyo();
    }

    @Override
    public boolean isRetryingRetailerSourceEnabled() {
        return true;
    }

    @Override
    public boolean isSignUpBlocked() {
        return false;
    }

    @Override
    public boolean isSignUpEnabled() {
        return true;
    }

    @Override
    public boolean isStampCardsDisabled() {
        return false;
    }

    @Override
    public boolean isTermsPreselected() {
        return false;
    }

    @Override
    public boolean isUniversityFlowEnabled() {
        return isYoyo();
    }

    @Override
    public boolean isVoucherBrandingDisabled() {
        return isYoyo();
    }

    @Override
    public boolean isVouchersDisabled() {
        return false;
    }

    @Override
    public boolean isWhiteLabel() {
        return !isYoyo();
    }

    @Override
    public boolean isWhiteLogoColourEnabled() {
        return isNca();
    }

    @Override
    public boolean isZigzagEnabled() {
        return isNca();
    }

    @Override
    public boolean useNcaTitle() {
        return isNca();
    }

    @Override
    public boolean usesGoAppSupport() {
        return isGoApp();
    }

    @Override
    public String getAppVersion() {
        // Returns a fixed literal, not a value read at run time.
        return "7.45.0";
    }

    @Override
    public boolean getDiscountSetting() {
        return isNca();
    }

    @Override
    public boolean getRewardSetting() {
        return isNca();
    }

    @Override
    public boolean hidePoweredByYoyo() {
        return !isYoyo();
    }

    @Override
    public boolean isAccentBannerEnabled() {
        return isNca();
    }

    @Override
    public boolean isAddLoyaltyEnabled() {
        return true;
    }

    @Override
    public boolean isAppTutorialEnabled() {
        return true;
    }

    @Override
    public boolean isBarsTab() {
        return false;
    }

    @Override
    public boolean isBottomSheetEnabled() {
        return isNca();
    }

    /** The order-ahead row shows the retailer branded app's collection text. */
    @Override
    public boolean isFundingEnabled() {
        return isRba();
    }

    @Override
    public boolean isBrandedApp() {
        return !isYoyo();
    }

    @Override
    public boolean isCardManagementEnabled() {
        return true;
    }

    @Override
    public boolean isCardsMode() {
        return false;
    }

    @Override
    public boolean isCompactLayoutEnabled() {
        return false;
    }

    @Override
    public boolean isDigitalWalletEnabled() {
        return true;
    }

    @Override
    public boolean isDiscoverFeedEnabled() {
        return isYoyo();
    }

    @Override
    public boolean isDiscoverTab() {
        return isYoyo();
    }

    @Override
    public boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public boolean isFeedbackRetailerTitleEnabled() {
        return !isYoyo();
    }

    @Override
    public boolean isFindStoreTab() {
        return !isYoyo();
    }

    @Override
    public boolean isHomeFeedEnabled() {
        return isYoyo();
    }

    @Override
    public boolean isLegacyMode() {
        return false;
    }

    @Override
    public boolean isLoyaltyCardEnabled() {
        return true;
    }

    @Override
    public boolean isLoyaltyCodeEnabled() {
        return true;
    }

    @Override
    public boolean isLoyaltyEnabled() {
        return true;
    }

    @Override
    public boolean isLoyaltyHidden() {
        return false;
    }

    @Override
    public boolean isLoyaltyOnly() {
        return false;
    }

    @Override
    public boolean isMarketingOptional() {
        return true;
    }

    @Override
    public boolean isMultipleTermsEnabled() {
        return false;
    }

    @Override
    public boolean isNewCardFlow() {
        return true;
    }

    @Override
    public boolean isNewTutorialEnabled() {
        return true;
    }

    @Override
    public boolean isNewVoucherTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isOutletsTab() {
        return false;
    }

    @Override
    public boolean isPaymentCardsEnabled() {
        return true;
    }

    @Override
    public boolean isPointsEnabled() {
        return true;
    }

    /**
     * isPrimaryBrandApp follows isNca, isSecondaryBrandApp follows isRba, and isTertiaryBrandApp
     * follows isTimer.
     */
    @Override
    public boolean isPrimaryBrandApp() {
        return isNca();
    }

    @Override
    public boolean isPrivacyPolicyRequired() {
        return true;
    }

    @Override
    public boolean isRedeemEnabled() {
        return true;
    }

    @Override
    public boolean isRegionCheckEnabled() {
        return isMultiRegion();
    }

    @Override
    public boolean isRegionEnabled() {
        return isMultiRegion();
    }

    @Override
    public boolean isRetailerBannerEnabled() {
        return true;
    }

    @Override
    public boolean isRetailerContentEnabled() {
        return true;
    }

    @Override
    public boolean isRetailerDeeplinkDisabled() {
        return !isYoyo();
    }

    @Override
    public boolean isRetailerSwitcherAvailable() {
        return isYoyo();
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isSecondaryBrandApp() {
        return isRba();
    }

    @Override
    public boolean isSecondaryLogoEnabled() {
        return isYoyo();
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    @Override
    public boolean isSignUpChooseEnabled() {
        return true;
    }

    @Override
    public boolean isStoreFinderEnabled() {
        return true;
    }

    @Override
    public boolean isStoreLocatorTab() {
        return !isYoyo();
    }

    @Override
    public boolean isStoresMode() {
        return !isYoyo();
    }

    @Override
    public boolean isTermsRequired() {
        return true;
    }

    @Override
    public boolean isTermsV2Enabled() {
        return true;
    }

    /**
     * Follows isTimer, so only the isCoffeeOne flavour counts; an isEss flavour gives false here.
     */
    @Override
    public boolean isTertiaryBrandApp() {
        return isTimer();
    }

    @Override
    public boolean isTintDisabled() {
        return false;
    }

    @Override
    public boolean isWalletEnabled() {
        return true;
    }

    @Override
    public boolean isWhiteLogoEnabled() {
        return isNca();
    }

    @Override
    public boolean isYoyoLogoEnabled() {
        return isYoyo();
    }

    @Override
    public boolean shouldHideImages() {
        return false;
    }

    @Override
    public boolean shouldShowMarketingConsent() {
        return true;
    }

    @Override
    public boolean shouldShowOpen() {
        return true;
    }

    @Override
    public boolean shouldShowPoweredBy() {
        return !isYoyo();
    }

    @Override
    public boolean shouldShowVoucherExpiryDate() {
        return true;
    }

    @Override
    public boolean useRetailerName() {
        return isYoyo();
    }

    @Override
    public boolean useWhiteRetailerColour() {
        return isNca();
    }

    @Override
    public boolean isBrandedLogoEnabled() {
        return !isYoyo();
    }

    @Override
    public boolean isRedemptionDetailsEnabled() {
        return true;
    }

    @Override
    public boolean isBarcodeHidden() {
        return false;
    }

    /**
     * Delegates to getVoucherFeatures, as does getVoucherScope, so both give TIMER or null
     * together.
     */
    @Override
    public VoucherFeatures getVoucherConfig() {
        return getVoucherFeatures();
    }

    @Override
    public VoucherFeatures getVoucherScope() {
        return getVoucherFeatures();
    }

    /**
     * Follows the companion's isYoyo, like the other layout flags based on isYoyo.
     */
    @Override
    public boolean isVoucherGridEnabled() {
        return isYoyo();
    }
}
