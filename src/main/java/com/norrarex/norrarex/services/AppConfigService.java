package com.norrarex.norrarex.services;

import com.norrarex.lib.io.model.yoyo.VoucherFeatures;
import com.norrarex.norrarex.app.AppConfig;

/**
 * Every answer comes from AppConfig.Companion; this class holds no state of its own.
 */
public final class AppConfigService implements AppConfigProvider {

    @Override
    public String getBrandName() {
        String str;
        // Old and new variants of a brand map to one string; for example, CAFFE_NERO and
        // NEW_CAFFE_NERO both give "NERO". Any flavour not listed gives "YOYO".
        switch (AppConfig.Companion.getFlavour()) {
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

    @Override
    public boolean hasPromotions() {
        return AppConfig.Companion.getFlavour().isYoyo3();
    }

    @Override
    public boolean isNca() {
        return AppConfig.Companion.isNca();
    }

    @Override
    public boolean isRba() {
        return AppConfig.Companion.isRba();
    }

    @Override
    public boolean isNcaFlavour() {
        return AppConfig.Companion.getFlavour().isNCA2();
    }

    @Override
    public boolean isRbaFlavour() {
        return AppConfig.Companion.getFlavour().isRba2();
    }

    @Override
    public boolean isNewNcaFlavour() {
        return AppConfig.Companion.getFlavour().isNewNCA2();
    }

    @Override
    public boolean isRbaAlt() {
        return AppConfig.Companion.isRba();
    }

    public boolean isNewHarrisHoole() {
        return AppConfig.Companion.getIsNewHarrisHoole();
    }

    @Override
    public boolean isNewCaffeNero() {
        return AppConfig.Companion.getIsNewCaffeNero();
    }

    @Override
    public boolean isYoyo() {
        return AppConfig.Companion.getIsYoyo();
    }

    @Override
    public boolean isCaffeNero() {
        return AppConfig.Companion.getIsCaffeNero();
    }

    @Override
    public boolean isHarrisHoole() {
        return AppConfig.Companion.getIsHarrisHoole();
    }

    public boolean hasCampaigns() {
        return AppConfig.Companion.getIsPaul();
    }

    @Override
    public boolean isCoffeeOne() {
        return AppConfig.Companion.getIsCoffeeOne();
    }

    @Override
    public boolean isEss() {
        return AppConfig.Companion.getIsEss();
    }

    @Override
    public boolean isHeavenlyDesserts() {
        return AppConfig.Companion.getIsHeavenlyDesserts();
    }

    @Override
    public boolean isSimmons() {
        return AppConfig.Companion.getIsSimmons();
    }

    @Override
    public boolean hasSpecialBrand() {
        // True if any of the five checks holds. isRbaAlt reads the same flag as isRba.
        return hasPromotions() || isRbaAlt() || isNewCaffeNero() || isHarrisHoole() || isHeavenlyDesserts();
    }

    @Override
    public boolean isTimerOrSimmons() {
        return isCoffeeOne() || isEss();
    }

    /**
     * The negation of (Coffee One or ESS or promotions), so a brand with promotions is never
     * standard.
     */
    @Override
    public boolean isStandardBrand() {
        return !(isTimerOrSimmons() || hasPromotions());
    }

    @Override
    public boolean isYoyoDefault() {
        // False for any promotions brand, Coffee One, ESS or Heavenly Desserts, and true for
        // everything else.
        return !hasPromotions() && !isCoffeeOne() && !isEss() && !isHeavenlyDesserts();
    }

    @Override
    public boolean hasTimer() {
        return isCoffeeOne() || isEss();
    }

    @Override
    public VoucherFeatures getVoucherFeatures() {
        // Returns null, not a default feature set, for every brand other than Coffee One and ESS,
        // so callers must handle null.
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

    @Override
    public boolean hasStatementBrand() {
        // Here hasCampaigns means the Paul flavour.
        return isNewNcaFlavour() || isNewHarrisHoole() || isYoyo() || hasCampaigns() || isHeavenlyDesserts();
    }

    @Override
    public boolean hasSplash() {
        return hasPromotions() || isEss();
    }

    @Override
    public boolean isTimer() {
        return isCoffeeOne();
    }

    /**
     * Uses the same condition as isTimerOrSimmons and hasTimer; changing one of them does not
     * change the others.
     */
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
}
