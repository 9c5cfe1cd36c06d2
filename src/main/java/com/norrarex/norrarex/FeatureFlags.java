/*
 * Exposes the app's feature switches through one replaceable FeatureFlags instance held in a
 * static field. Each boolean getter reads a Kotlin Lazy whose supplier is a small Function0
 * object. Seventeen of the 21 suppliers query Dortevia by key, two read DorteviaVar fields of the
 * same instance, and two return constants. The one-argument LazyKt.lazy is synchronized, so
 * concurrent first reads run each supplier once. The two A/B lookups, getAbTestFlow and
 * getVoucherRedemptionVariant, are never cached: each subscription builds a new DorteviaVar.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.DorteviaVar;
import com.dortevia.sdk.DorteviaVarListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Holds every remote and brand-dependent switch the app reads. Each boolean getter evaluates its
 * flag on first read and keeps that answer for the life of this instance. Companion.reset() makes
 * later reads go back to Dortevia.
 */
public final class FeatureFlags {
    /**
     * Kotlin property references for the 21 delegated flags. Each getter loads the slot whose
     * index matches its position here: getShowVAT uses index 3 and
     * getShouldShowOrderingPartnerEntryPoint uses index 20.
     */
    static final /* synthetic */ KProperty[] featureFlagProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showPhoneVerificationExistingUsersTest", "getShowPhoneVerificationExistingUsersTest()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "useFingerprintSensor", "getUseFingerprintSensor()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showMonthlySpentLabel", "getShowMonthlySpentLabel()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showVAT", "getShowVAT()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showHelpCentreInSettings", "getShowHelpCentreInSettings()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showCustomerSupportPortal", "getShowCustomerSupportPortal()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showVoucherBadges", "getShowVoucherBadges()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showMenuModule", "getShowMenuModule()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showLoyaltyOnly", "getShowLoyaltyOnly()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showVoucherP2P", "getShowVoucherP2P()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showXPay", "getShowXPay()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showDataSharingConsent", "getShowDataSharingConsent()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showPbbaExclusive", "getShowPbbaExclusive()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showStudentVerification", "getShowStudentVerification()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showShopOnlineRetailerSpace", "getShowShopOnlineRetailerSpace()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showRetailerSpaceOrderToTable", "getShowRetailerSpaceOrderToTable()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showAppReviewPromptsHome", "getShowAppReviewPromptsHome()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showRateUsInSettings", "getShowRateUsInSettings()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showSystemRatingReviewPrompt", "getShowSystemRatingReviewPrompt()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "showCustomisedVerticalStampCard", "getShowCustomisedVerticalStampCard()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureFlags.class), "shouldShowOrderingPartnerEntryPoint", "getShouldShowOrderingPartnerEntryPoint()Z"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Built during class initialisation, so current() has flags before any reset. It is replaced
     * only through setInstance, which reset calls.
     */
    private static FeatureFlags instance = new FeatureFlags();
    /**
     * The second argument is the local default, true here, used until Dortevia supplies a value.
     */
    private final DorteviaVar<Boolean> useFingerprintSensorFlag = new DorteviaVar("useFingerprintSensor", Boolean.valueOf(true));
    /**
     * Its local default is false, unlike the fingerprint variable above. The Dortevia key differs
     * from the field name.
     */
    private final DorteviaVar<Boolean> phoneVerificationExistingUsersTest = new DorteviaVar("PhoneVerificationExistingUsersTestAndroid", Boolean.valueOf(false));
    /**
     * Each delegate holds a supplier that has not yet run. The first getter call invokes it and
     * stores the Boolean in this instance, and later calls return that stored value.
     */
    private final Lazy showAppReviewPromptsHome$delegate = LazyKt.lazy(AppReviewPromptFlag.INSTANCE);
    private final Lazy showCustomerSupportPortal$delegate = LazyKt.lazy(CustomerSupportPortalFlag.INSTANCE);
    private final Lazy showCustomisedVerticalStampCard$delegate = LazyKt.lazy(CustomisedVerticalStampCardFlag.INSTANCE);
    /**
     * This supplier returns true for either data-sharing brand before it asks Dortevia, so the
     * remote flag decides only for other brands.
     */
    private final Lazy showDataSharingConsent$delegate = LazyKt.lazy(DataSharingConsentFlag.INSTANCE);
    private final Lazy showHelpCentreInSettings$delegate = LazyKt.lazy(HelpCentreInSettingsFlag.INSTANCE);
    private final Lazy showLoyaltyOnly$delegate = LazyKt.lazy(LoyaltyOnlyFlag.INSTANCE);
    /**
     * The menu module is fixed on and makes no remote lookup.
     */
    private final Lazy showMenuModule$delegate = LazyKt.lazy(AlwaysTrueFlag.INSTANCE);
    private final Lazy showMonthlySpentLabel$delegate = LazyKt.lazy(MonthlySpentLabelFlag.INSTANCE);
    private final Lazy showPbbaExclusive$delegate = LazyKt.lazy(PbbaFlag.INSTANCE);
    /**
     * VAT defaults to shown. It turns false only when a no-VAT brand is active and the remote flag
     * is off.
     */
    private final Lazy showVAT$delegate = LazyKt.lazy(VatFlag.INSTANCE);
    private final Lazy showVoucherBadges$delegate = LazyKt.lazy(VoucherBadgesFlag.INSTANCE);
    private final Lazy showStudentVerification$delegate = LazyKt.lazy(StudentVerificationFlag.INSTANCE);
    private final Lazy showXPay$delegate = LazyKt.lazy(XPayFlag.INSTANCE);
    /**
     * Voucher P2P is fixed off.
     */
    private final Lazy showVoucherP2P$delegate = LazyKt.lazy(AlwaysFalseFlag.INSTANCE);
    private final Lazy showShopOnlineRetailerSpace$delegate = LazyKt.lazy(ShopOnlineFlag.INSTANCE);
    private final Lazy showRetailerSpaceOrderToTable$delegate = LazyKt.lazy(OrderToTableFlag.INSTANCE);
    private final Lazy showRateUsInSettings$delegate = LazyKt.lazy(RateUsInSettingsFlag.INSTANCE);
    private final Lazy showSystemRatingReviewPrompt$delegate = LazyKt.lazy(SystemRatingReviewPromptFlag.INSTANCE);
    private final Lazy shouldShowOrderingPartnerEntryPoint$delegate = LazyKt.lazy(OrderingPartnerEntryPointFlag.INSTANCE);
    /**
     * These two suppliers read this object's DorteviaVar fields, so each needs its own inner
     * instance instead of a shared singleton.
     */
    private final Lazy showPhoneVerificationExistingUsersTest$delegate = LazyKt.lazy(new PhoneVerificationExistingUsersTestFlag());
    /**
     * The supplier captures this instance and reads useFingerprintSensorFlag only when first
     * invoked, after that field has been set. Its getter is getUseFingerprintSensor, not a
     * show-prefixed name.
     */
    private final Lazy showUseFingerprintSensor$delegate = LazyKt.lazy(new FingerprintSensorFlag());

    /**
     * Kotlin call forms of Companion.getInstance() and Companion.reset().
     */
    public static FeatureFlags current() {
        // Returns the instance that is current at call time. A reference saved before a reset
        // still points to the old instance and its cached answers.
        return Companion.getInstance();
    }

    public static void resetFlags() {
        // After this call, flags must be read through current(), because references saved earlier
        // keep the old values.
        Companion.reset();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FeatureFlags getInstance() {
            // Reads the static field directly, so it reflects the latest setInstance call.
            return FeatureFlags.instance;
        }

        public final void reset() {
            // A fresh FeatureFlags starts with every Lazy unevaluated and new DorteviaVar fields
            // at their defaults, so each flag is computed again on its next read.
            setInstance(new FeatureFlags());
        }
    }

    /**
     * Supplies the phone verification test value from this instance's DorteviaVar.
     */
    private final class PhoneVerificationExistingUsersTestFlag extends Lambda implements Function0 {
        PhoneVerificationExistingUsersTestFlag() {
            super(0);
        }

        public final boolean isEnabled() {
            // Returns the variable's current value. Per the field's own comment, this is the false
            // default until Dortevia supplies one.
            Object value = phoneVerificationExistingUsersTest.get();
            // A null value raises IllegalStateException here instead of a NullPointerException at
            // the unboxing below.
            Intrinsics.checkExpressionValueIsNotNull(value, "phoneVerificationExistingUsersTest.get()");
            return (Boolean) value;
        }

        @Override
        public final /* bridge */ /* synthetic */ Object invoke() {
            return Boolean.valueOf(isEnabled());
        }
    }

    /**
     * Supplies the fingerprint sensor value from this instance's DorteviaVar.
     */
    private final class FingerprintSensorFlag extends Lambda implements Function0 {
        FingerprintSensorFlag() {
            super(0);
        }

        public final boolean isEnabled() {
            // This holds the true default until Dortevia supplies a value, so fingerprint use
            // starts enabled.
            Object value = useFingerprintSensorFlag.get();
            // Fails with IllegalStateException on null, the same as the phone verification
            // supplier.
            Intrinsics.checkExpressionValueIsNotNull(value, "useFingerprintSensorFlag.get()");
            return (Boolean) value;
        }

        @Override
        public final /* bridge */ /* synthetic */ Object invoke() {
            return Boolean.valueOf(isEnabled());
        }
    }

    /**
     * Every getter below follows this pattern: the Lazy returns a boxed Boolean, computed on the
     * first call only, and booleanValue unwraps it.
     */
    public final boolean getShowPhoneVerificationExistingUsersTest() {
        Lazy lazy = this.showPhoneVerificationExistingUsersTest$delegate;
        KProperty property = featureFlagProperties[0];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    /**
     * The only getter whose delegate field name, showUseFingerprintSensor$delegate, differs from
     * its property name, useFingerprintSensor.
     */
    public final boolean getUseFingerprintSensor() {
        Lazy lazy = this.showUseFingerprintSensor$delegate;
        KProperty property = featureFlagProperties[1];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowMonthlySpentLabel() {
        Lazy lazy = this.showMonthlySpentLabel$delegate;
        KProperty property = featureFlagProperties[2];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    /**
     * The value depends on both the brand and the remote flag, and it is cached after the first
     * read like the others.
     */
    public final boolean getShowVAT() {
        Lazy lazy = this.showVAT$delegate;
        KProperty property = featureFlagProperties[3];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowHelpCentreInSettings() {
        Lazy lazy = this.showHelpCentreInSettings$delegate;
        KProperty property = featureFlagProperties[4];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowCustomerSupportPortal() {
        Lazy lazy = this.showCustomerSupportPortal$delegate;
        KProperty property = featureFlagProperties[5];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowVoucherBadges() {
        Lazy lazy = this.showVoucherBadges$delegate;
        KProperty property = featureFlagProperties[6];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    /**
     * Always true, because its supplier is AlwaysTrueFlag.
     */
    public final boolean getShowMenuModule() {
        Lazy lazy = this.showMenuModule$delegate;
        KProperty property = featureFlagProperties[7];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowLoyaltyOnly() {
        Lazy lazy = this.showLoyaltyOnly$delegate;
        KProperty property = featureFlagProperties[8];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    /**
     * Always false, because its supplier is AlwaysFalseFlag.
     */
    public final boolean getShowVoucherP2P() {
        Lazy lazy = this.showVoucherP2P$delegate;
        KProperty property = featureFlagProperties[9];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowXPay() {
        Lazy lazy = this.showXPay$delegate;
        KProperty property = featureFlagProperties[10];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    /**
     * For data-sharing brands this is true without a Dortevia call. Otherwise it is the remote
     * flag, read once.
     */
    public final boolean getShowDataSharingConsent() {
        Lazy lazy = this.showDataSharingConsent$delegate;
        KProperty property = featureFlagProperties[11];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowPbbaExclusive() {
        Lazy lazy = this.showPbbaExclusive$delegate;
        KProperty property = featureFlagProperties[12];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowStudentVerification() {
        Lazy lazy = this.showStudentVerification$delegate;
        KProperty property = featureFlagProperties[13];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowShopOnlineRetailerSpace() {
        Lazy lazy = this.showShopOnlineRetailerSpace$delegate;
        KProperty property = featureFlagProperties[14];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowRetailerSpaceOrderToTable() {
        Lazy lazy = this.showRetailerSpaceOrderToTable$delegate;
        KProperty property = featureFlagProperties[15];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowAppReviewPromptsHome() {
        Lazy lazy = this.showAppReviewPromptsHome$delegate;
        KProperty property = featureFlagProperties[16];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowRateUsInSettings() {
        Lazy lazy = this.showRateUsInSettings$delegate;
        KProperty property = featureFlagProperties[17];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowSystemRatingReviewPrompt() {
        Lazy lazy = this.showSystemRatingReviewPrompt$delegate;
        KProperty property = featureFlagProperties[18];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShowCustomisedVerticalStampCard() {
        Lazy lazy = this.showCustomisedVerticalStampCard$delegate;
        KProperty property = featureFlagProperties[19];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean getShouldShowOrderingPartnerEntryPoint() {
        Lazy lazy = this.shouldShowOrderingPartnerEntryPoint$delegate;
        KProperty property = featureFlagProperties[20];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    /**
     * Emits at most one AbTestFlow per subscription. Each subscription creates a new DorteviaVar
     * defaulting to "A". Its first update completes the stream, and RxJava drops any later
     * emissions.
     */
    public final Observable<AbTestFlow> getAbTestFlow() {
        // Observable.create runs this callback for each subscriber, so every subscriber gets its
        // own DorteviaVar and listener.
        Observable<AbTestFlow> create = Observable.create(new ObservableOnSubscribe<AbTestFlow>() {
            @Override
            public final void subscribe(final ObservableEmitter<AbTestFlow> emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                // The listener is the only path to the emitter. If Dortevia never calls it, the
                // Observable neither emits nor completes.
                new DorteviaVar<>("PhoneVerificationTestSegmentAndroid", "A", new DorteviaVarListener() {
                    @Override
                    public final void variableUpdated(Object obj) {
                        // A value that is not a String emits nothing, yet the stream still
                        // completes, so a subscriber can see completion with no item.
                        if (obj instanceof String) {
                            emitter.onNext(flowFromName((String) obj));
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(create, "Observable.create { emit\u2026}\n            }\n        }");
        return create;
    }

    private final AbTestFlow flowFromName(String str) {
        // Switches on hashCode and then confirms with equals, because different strings can share
        // a hash. For "B" the hash is 66, the char code of 'B', so it reaches case 66 and then
        // equals.
        switch (str.hashCode()) {
            case 65:
                if (str.equals("A")) {
                    return RegistrationFlow.INSTANCE;
                }
                break;
            case 66:
                if (str.equals("B")) {
                    return BeforeLinkCardFlow.INSTANCE;
                }
                break;
            case 67:
                if (str.equals("C")) {
                    return AfterLinkCardFlow.INSTANCE;
                }
                break;
        }
        // Any other name, such as lowercase "a" or "AB" (hash 2081), falls through to UnknownFlow.
        return UnknownFlow.INSTANCE;
    }

    /**
     * Each subscription starts a new Dortevia lookup. VoucherRedemptionSegmentSource decides when
     * the Single resolves.
     */
    public final Single<AbTestVariant> getVoucherRedemptionVariant() {
        // The stateless singleton's subscribe runs once per subscriber, so each subscription makes
        // a separate Dortevia lookup.
        Single<AbTestVariant> create = Single.create(VoucherRedemptionSegmentSource.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(create, "Single.create { emitter \u2026          }\n            }");
        return create;
    }

    /**
     * Replaces the shared instance for all later current() and getInstance() calls. Earlier
     * holders of the old instance are not affected.
     */
    public static final void setInstance(FeatureFlags featureFlags) {
        instance = featureFlags;
    }
}
