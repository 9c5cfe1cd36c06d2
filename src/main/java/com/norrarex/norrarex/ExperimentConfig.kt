/*
 * Defines the experiment and feature answers the app reads. Each implementation must supply five
 * members, and every method with a body returns true unless it is overridden. AppConfig answers
 * the fingerprint, phone-verification segment, voucher-redemption variant and segment members by
 * calling FeatureFlags.current() on each access, so its answers follow whatever flags FeatureFlags
 * holds at that moment. refresh asks FeatureFlags to reset them.
 */
package com.norrarex.norrarex

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The experiment answers that FeatureFlags (services) reads. AppConfig is the app's own instance,
 * backed by the remote flags of FeatureFlags; the app's core features are on.
 */
interface ExperimentConfig {
    val isFingerprintEnabled: Boolean

    fun getPhoneVerificationSegment(): Observable<AbTestFlow>

    fun observeAppConfig(): Single<AbTestVariant>

    fun isSegmentEnabled(): Boolean

    fun isLegacyFlowEnabled(): Boolean

    /**
     * An implementation that does not override one of these defaults leaves that feature on, and
     * AppConfig overrides none of them.
     */
    fun isAccountFeatureEnabled(): Boolean = true

    fun isLoyaltyFeatureEnabled(): Boolean = true

    fun isOfferFeatureEnabled(): Boolean = true

    fun isCardFeatureEnabled(): Boolean = true

    fun isWalletFeatureEnabled(): Boolean = true

    fun isRewardsFeatureEnabled(): Boolean = true

    fun isCheckoutFeatureEnabled(): Boolean = true

    fun isPromoFeatureEnabled(): Boolean = true

    fun isGooglePayEnabled(): Boolean = true

    fun isLocationAccessEnabled(): Boolean = true

    fun isTopUpFeatureEnabled(): Boolean = true

    fun isNotificationFeatureEnabled(): Boolean = true

    fun isReferralFeatureEnabled(): Boolean = true

    fun isSplashFeatureEnabled(): Boolean = true

    fun isOnboardingFeatureEnabled(): Boolean = true

    fun isHelpFeatureEnabled(): Boolean = true

    fun isBiometricFeatureEnabled(): Boolean = true

    fun isCouponFeatureEnabled(): Boolean = true

    fun isStatementFeatureEnabled(): Boolean = true

    object AppConfig : ExperimentConfig {
        /**
         * Returns the object itself, so Java callers get the one shared instance.
         */
        @JvmStatic
        fun getInstance(): ExperimentConfig = this

        override val isFingerprintEnabled: Boolean
            get() = FeatureFlags.current().useFingerprintSensor

        override fun getPhoneVerificationSegment(): Observable<AbTestFlow> =
                FeatureFlags.current().abTestFlow

        override fun observeAppConfig(): Single<AbTestVariant> =
                FeatureFlags.current().voucherRedemptionVariant

        override fun isSegmentEnabled(): Boolean =
                FeatureFlags.current().showPhoneVerificationExistingUsersTest

        /**
         * A constant, not read from FeatureFlags, so the legacy flow is off whatever the remote
         * flags say.
         */
        override fun isLegacyFlowEnabled(): Boolean = false
    }

    companion object {
        /** Makes every flag be read again from the experiments SDK. */
        @JvmStatic
        fun refresh() = FeatureFlags.resetFlags()
    }
}
