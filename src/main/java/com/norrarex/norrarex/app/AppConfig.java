/*
 * Lists the brands a build can be and derives each brand's traits (flavour name, link scheme, and
 * the NCA, new NCA and Rba groupings) through per-constant Lazy values. Each of those Lazy values
 * has an inner initializer that switches on its own constant. The current brand lives in the
 * static fromFlavour Lazy, which runs FlavourResolver once over the constants' flavour names. Each
 * static isX Lazy runs a check of one constant against that result and caches the answer.
 * Companion is the entry point: getCurrent returns the resolved brand, its isX methods unbox the
 * cached checks, and its brand-role methods forward to one of those checks or to the current
 * constant's isRba. Nothing is computed until the first getValue call.
 */
package com.norrarex.norrarex.app;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public enum AppConfig {
    /**
     * Fifteen constants; each switch below lists all of them. A constant added without a case in a
     * switch falls to that switch's default branch, so the first read of that trait throws
     * NoWhenBranchMatchedException.
     */
    YOYO, CAFFE_NERO, HARRIS_HOOLE, PAUL, NEW_CAFFE_NERO,NEW_HARRIS_HOOLE,COFFEE_ONE, ESS, HEAVENLY_DESSERTS, SIMMONS, COCO_DI_MAMA, YOYO_GO, DIRECT,COSTCUTTER, BLACK_SHEEP;

    /**
     * The only Companion instance, because its constructor is private; brand queries go through
     * this field or the static current().
     */
    public static final Companion Companion = new Companion();
    /**
     * Caches the current brand. The default lazy mode runs FlavourResolver at most once, even when
     * first reads happen at the same time, so every getCurrent call returns the same constant.
     */
    private static final Lazy fromFlavour = LazyKt.lazy(FlavourResolver.INSTANCE);
    /**
     * Each isX Lazy below caches whether the current brand is one particular constant. Its Check
     * initializer calls getCurrent, so the first read of any of them also resolves fromFlavour if
     * nothing has done so yet.
     */
    private static final Lazy isNewHarrisHoole = LazyKt.lazy(NewHarrisHooleCheck.INSTANCE);
    private static final Lazy isNewCaffeNero = LazyKt.lazy(NewCaffeNeroCheck.INSTANCE);
    private static final Lazy isYoyo = LazyKt.lazy(YoyoCheck.INSTANCE);
    private static final Lazy isCaffeNero = LazyKt.lazy(CaffeNeroCheck.INSTANCE);
    private static final Lazy isHarrisHoole = LazyKt.lazy(HarrisHooleCheck.INSTANCE);
    private static final Lazy isPaul = LazyKt.lazy(PaulCheck.INSTANCE);
    private static final Lazy isCoffeeOne = LazyKt.lazy(CoffeeOneCheck.INSTANCE);
    private static final Lazy isEss = LazyKt.lazy(EssCheck.INSTANCE);
    private static final Lazy isHeavenlyDesserts = LazyKt.lazy(HeavenlyDessertsCheck.INSTANCE);
    private static final Lazy isSimmons = LazyKt.lazy(SimmonsCheck.INSTANCE);
    private static final Lazy isCocoDiMama = LazyKt.lazy(CocoDiMamaCheck.INSTANCE);
    private static final Lazy isYoyoGo = LazyKt.lazy(YoyoGoCheck.INSTANCE);
    private static final Lazy isDirect = LazyKt.lazy(DirectCheck.INSTANCE);
    private static final Lazy isCostcutter = LazyKt.lazy(CostcutterCheck.INSTANCE);
    private static final Lazy isBlackSheep = LazyKt.lazy(BlackSheepCheck.INSTANCE);

    /**
     * An inner class, so each instance is bound to the constant whose field created it and
     * switches on that constant. Old and new variants share a scheme: CAFFE_NERO and
     * NEW_CAFFE_NERO both give "caffenero", and both Harris Hoole constants give "harris".
     */
    final class DeeplinkSchemeInit extends Lambda implements Function0 {

        DeeplinkSchemeInit() {
            // Arity 0 tells the Lambda base class that invoke takes no arguments, as Function0
            // requires.
            super(0);
        }

        @Override
        public Object invoke() {
            return compute();
        }

        public final String compute() {
            String str;
            switch (AppConfig.this) {
                case CAFFE_NERO:
                    str = "caffenero";
                    break;
                case HARRIS_HOOLE:
                    str = "harris";
                    break;
                case YOYO:
                    str = "yoyo";
                    break;
                case PAUL:
                    str = "paul";
                    break;
                case NEW_CAFFE_NERO:
                    str = "caffenero";
                    break;
                case NEW_HARRIS_HOOLE:
                    str = "harris";
                    break;
                case COFFEE_ONE:
                    str = "coffeeone";
                    break;
                case ESS:
                    str = "ess";
                    break;
                case HEAVENLY_DESSERTS:
                    str = "heavenlydesserts";
                    break;
                case SIMMONS:
                    str = "simmons";
                    break;
                case COCO_DI_MAMA:
                    str = "cocodimama";
                    break;
                case YOYO_GO:
                    str = "yoyogo";
                    break;
                case DIRECT:
                    str = "direct";
                    break;
                case COSTCUTTER:
                    str = "costcutter";
                    break;
                case BLACK_SHEEP:
                    str = "blacksheep";
                    break;
                // The fifteen listed constants never reach this branch; only a constant added
                // without a case lands here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return str;
        }
    }


    /**
     * An instance field, so each constant builds its own Lazy while the enum constants are
     * constructed. In PUBLICATION mode, concurrent first reads may each run compute, but every
     * reader then sees the first stored value, and compute only picks a literal.
     */
    private final Lazy deeplinkScheme = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DeeplinkSchemeInit());

    /**
     * Maps a constant to its flavour name. Unlike the link scheme, the new variants get names of
     * their own: NEW_CAFFE_NERO gives "nero_v2" where CAFFE_NERO gives "nero". FlavourResolver
     * compares these names with "yoyo".
     */
    final class FlavourInit extends Lambda implements Function0 {

        FlavourInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return compute();
        }

        public final String compute() {
            String str;
            switch (AppConfig.this) {
                case CAFFE_NERO:
                    str = "nero";
                    break;
                case HARRIS_HOOLE:
                    str = "harrishoole";
                    break;
                case YOYO:
                    str = "yoyo";
                    break;
                case PAUL:
                    str = "paul";
                    break;
                case NEW_CAFFE_NERO:
                    str = "nero_v2";
                    break;
                case NEW_HARRIS_HOOLE:
                    str = "harrishoole_v2";
                    break;
                case COFFEE_ONE:
                    str = "coffeeone";
                    break;
                case ESS:
                    str = "ess";
                    break;
                case HEAVENLY_DESSERTS:
                    str = "heavenlydesserts";
                    break;
                case SIMMONS:
                    str = "simmons";
                    break;
                case COCO_DI_MAMA:
                    str = "cocodimama";
                    break;
                case YOYO_GO:
                    str = "yoyogo";
                    break;
                case DIRECT:
                    str = "direct";
                    break;
                case COSTCUTTER:
                    str = "costcutter";
                    break;
                case BLACK_SHEEP:
                    str = "blacksheep";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return str;
        }
    }


    /**
     * Backs getFlavour; each constant computes its name on first read and keeps it.
     */
    private final Lazy flavour = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FlavourInit());

    /**
     * True for exactly two constants, CAFFE_NERO and HARRIS_HOOLE. Their NEW_ variants answer
     * false here and true in IsNewNcaInit.
     */
    final class IsNcaInit extends Lambda implements Function0 {

        IsNcaInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return compute();
        }

        public final boolean compute() {
            boolean z;

            switch (AppConfig.this) {
                case CAFFE_NERO:
                case HARRIS_HOOLE:
                    z = true;
                    break;

                case NEW_CAFFE_NERO:
                case NEW_HARRIS_HOOLE:
                case YOYO:
                case COFFEE_ONE:
                case ESS:
                case PAUL:
                case HEAVENLY_DESSERTS:
                case SIMMONS:
                case COCO_DI_MAMA:
                case YOYO_GO:
                case DIRECT:
                case COSTCUTTER:
                case BLACK_SHEEP:
                    z = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return z;
        }
    }


    private final Lazy isNCA = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IsNcaInit());

    /**
     * False only for CAFFE_NERO, YOYO and HARRIS_HOOLE, and true for the other twelve.
     * isZippedWalletEnabled and the Companion retailer-name methods both rest on this split.
     */
    final class IsRbaInit extends Lambda implements Function0 {

        IsRbaInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return compute();
        }

        public final boolean compute() {
            boolean z;
            switch (AppConfig.this) {
                case CAFFE_NERO:
                case YOYO:
                case HARRIS_HOOLE:
                    z = false;
                    break;

                case COFFEE_ONE:
                case PAUL:
                case NEW_CAFFE_NERO:
                case NEW_HARRIS_HOOLE:
                case ESS:
                case HEAVENLY_DESSERTS:
                case SIMMONS:
                case COCO_DI_MAMA:
                case YOYO_GO:
                case DIRECT:
                case COSTCUTTER:
                case BLACK_SHEEP:
                    z = true;
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
            }
            return z;
        }
    }


    private final Lazy isRba = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IsRbaInit());

    /**
     * True only for NEW_CAFFE_NERO, NEW_HARRIS_HOOLE and COFFEE_ONE. No constant is both isNCA and
     * isNewNCA, and YOYO is neither.
     */
    final class IsNewNcaInit extends Lambda implements Function0 {

        IsNewNcaInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return compute();
        }

        public final boolean compute() {
            boolean z;

            switch (AppConfig.this) {
                case CAFFE_NERO:
                case YOYO:
                case HARRIS_HOOLE:
                case PAUL:
                case ESS:
                case HEAVENLY_DESSERTS:
                case SIMMONS:
                case COCO_DI_MAMA:
                case YOYO_GO:
                case DIRECT:
                case COSTCUTTER:
                case BLACK_SHEEP:
                    z = false;
                    break;

                case NEW_CAFFE_NERO:
                case COFFEE_ONE:
                case NEW_HARRIS_HOOLE:
                    z = true;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return z;
        }
    }


    private final Lazy isNewNCA = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IsNewNcaInit());

    /**
     * Compares the owning constant with YOYO, not the current build's brand; Companion.isYoyo
     * answers that other question.
     */
    final class IsYoyo2Init extends Lambda implements Function0 {

        IsYoyo2Init() {
            super(0);
        }

        @Override
        public Object invoke() {
            return compute();
        }

        public final boolean compute() {
            return AppConfig.this == AppConfig.YOYO;
        }
    }


    /**
     * Backs the instance isYoyo(); each constant caches its own answer.
     */
    private final Lazy isThisYoyo = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IsYoyo2Init());

    /**
     * These static getters return the shared Lazy objects, so callers decide when getValue, and
     * with it the first resolution, happens.
     */
    public static final Lazy getFromFlavour() {
        return fromFlavour;
    }

    public static final Lazy getIsNewHarrisHoole() {
        return isNewHarrisHoole;
    }

    public static final Lazy getIsNewCaffeNero() {
        return isNewCaffeNero;
    }

    public static final Lazy getIsYoyo() {
        return isYoyo;
    }

    public static final Lazy getIsCaffeNero() {
        return isCaffeNero;
    }

    public static final Lazy getIsHarrisHoole() {
        return isHarrisHoole;
    }

    public static final Lazy getIsPaul() {
        return isPaul;
    }

    public static final Lazy getIsCoffeeOne() {
        return isCoffeeOne;
    }

    public static final Lazy getIsEss() {
        return isEss;
    }

    public static final Lazy getIsHeavenlyDesserts() {
        return isHeavenlyDesserts;
    }

    public static final Lazy getIsSimmons() {
        return isSimmons;
    }

    public static final Lazy getIsCocoDiMama() {
        return isCocoDiMama;
    }

    public static final Lazy getIsYoyoGo() {
        return isYoyoGo;
    }

    public static final Lazy getIsDirect() {
        return isDirect;
    }

    public static final Lazy getIsCostcutter() {
        return isCostcutter;
    }

    public static final Lazy getIsBlackSheep() {
        return isBlackSheep;
    }

    /**
     * The cast holds because FlavourInit.compute returns only String values.
     */
    public final String getFlavour() {
        return (String) flavour.getValue();
    }

    /**
     * Unboxes the cached Boolean; the switch runs on the first call for this constant only.
     */
    public final boolean isNCA() {
        return (Boolean) isNCA.getValue();
    }

    public final boolean isRba() {
        return (Boolean) isRba.getValue();
    }

    public final boolean isNewNCA() {
        return (Boolean) isNewNCA.getValue();
    }

    /** The zipped wallet strategy waits for the "rba-loyalty-only-link-card" flag: retailer branded apps. */
    public final boolean isZippedWalletEnabled() {
        // Returns the owning constant's isRba, so YOYO, CAFFE_NERO and HARRIS_HOOLE give false and
        // the other twelve give true.
        return isRba();
    }

    public final boolean isYoyo() {
        // True only when this constant is YOYO, whatever brand the build resolved to.
        return (Boolean) isThisYoyo.getValue();
    }

    /**
     * Nothing ties this switch to a brand, so every constant answers as the generic one does.
     */
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Kotlin call form of Companion.getCurrent().
     */
    public static AppConfig current() {
        return Companion.getCurrent();
    }

    /**
     * Static entry point for brand queries; every method reads the brand through getCurrent or one
     * of the cached isX Lazies, so none takes arguments.
     */
    public static final class Companion {


        private Companion() {
        }

        /**
         * The first call runs FlavourResolver through fromFlavour; each later call returns that
         * same cached constant without recomputing it.
         */
        public final AppConfig getCurrent() {
            return (AppConfig) AppConfig.getFromFlavour().getValue();
        }

        /** Same as getCurrent(); the call form several screens use. */
        public final AppConfig getInstance() {
            return getCurrent();
        }

        /**
         * Each isX below unboxes a cached check, so only the first call for a brand compares
         * getCurrent with that constant.
         */
        public final boolean isNewHarrisHoole() {
            return ((Boolean) AppConfig.getIsNewHarrisHoole().getValue()).booleanValue();
        }

        public final boolean isNewCaffeNero() {
            return ((Boolean) AppConfig.getIsNewCaffeNero().getValue()).booleanValue();
        }

        public final boolean isYoyo() {
            return ((Boolean) AppConfig.getIsYoyo().getValue()).booleanValue();
        }

        public final boolean isCaffeNero() {
            return ((Boolean) AppConfig.getIsCaffeNero().getValue()).booleanValue();
        }

        public final boolean isHarrisHoole() {
            return ((Boolean) AppConfig.getIsHarrisHoole().getValue()).booleanValue();
        }

        public final boolean isPaul() {
            return ((Boolean) AppConfig.getIsPaul().getValue()).booleanValue();
        }

        public final boolean isCoffeeOne() {
            return ((Boolean) AppConfig.getIsCoffeeOne().getValue()).booleanValue();
        }

        public final boolean isESS() {
            return ((Boolean) AppConfig.getIsEss().getValue()).booleanValue();
        }

        public final boolean isHeavenlyDesserts() {
            return ((Boolean) AppConfig.getIsHeavenlyDesserts().getValue()).booleanValue();
        }

        public final boolean isSimmons() {
            return ((Boolean) AppConfig.getIsSimmons().getValue()).booleanValue();
        }

        public final boolean isCocoDiMama() {
            return ((Boolean) AppConfig.getIsCocoDiMama().getValue()).booleanValue();
        }

        public final boolean isYoyoGo() {
            return ((Boolean) AppConfig.getIsYoyoGo().getValue()).booleanValue();
        }

        public final boolean isDirect() {
            return ((Boolean) AppConfig.getIsDirect().getValue()).booleanValue();
        }

        public final boolean isCostcutter() {
            return ((Boolean) AppConfig.getIsCostcutter().getValue()).booleanValue();
        }

        public final boolean isBlackSheep() {
            return ((Boolean) AppConfig.getIsBlackSheep().getValue()).booleanValue();
        }

        /** The brand that hides VAT unless the remote flag shows it (VatFlag). */
        public final boolean isNoVatBrand() {
            // Only the old CAFFE_NERO constant counts here; isAlternateNoVatBrand covers
            // NEW_CAFFE_NERO separately.
            return isCaffeNero();
        }

        public final boolean isAlternateNoVatBrand() {
            return isNewCaffeNero();
        }

        /** The brand that always asks for data sharing consent (DataSharingConsentFlag). */
        public final boolean isDataSharingBrand() {
            // Pairs like the VAT methods: HARRIS_HOOLE here, NEW_HARRIS_HOOLE in
            // isAlternateDataSharingBrand.
            return isHarrisHoole();
        }

        public final boolean isAlternateDataSharingBrand() {
            return isNewHarrisHoole();
        }

        /** A retailer branded app shows a fixed title in place of the retailer name. */
        public final boolean isRetailerNameOverridden() {
            // Reads isRba of the current constant. For example, when getCurrent gives YOYO, isRba
            // is false, so this returns false and isRetailerNameEnabled returns true.
            return getCurrent().isRba();
        }

        public final boolean isRetailerNameEnabled() {
            // Always the negation of isRetailerNameOverridden, so the two never agree.
            return !isRetailerNameOverridden();
        }

        public final boolean isEnabled() {
            // Forwards to the current constant's isEnabled, which returns true for every constant.
            return getCurrent().isEnabled();
        }

        /** The platform's own app and its second own app: neither shows the "powered by" image. */
        public final boolean isMainBrand() {
            // Rests on the cached check of the current brand, not on any constant's instance
            // isYoyo.
            return isYoyo();
        }

        public final boolean isPartnerBrand() {
            // True only for YOYO_GO. Since the current brand is a single constant, this and
            // isMainBrand are never both true.
            return isYoyoGo();
        }

        /**
         * No brand ties this switch off, so every build answers as the default flavour does:
         * Google Pay stays available (AppConfigService.isGooglePayEnabled is true for all).
         */
        public final boolean isGooglePayDisabled() {
            return false;
        }
    }
}
