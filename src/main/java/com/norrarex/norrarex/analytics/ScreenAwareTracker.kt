/*
 * Maps the generic AnalyticsTracker calls onto named tracking methods. Each override below has a
 * default body that only forwards its argument to one abstract named method, so an implementation
 * writes just the named methods and the AnalyticsTracker calls reach them. The remaining defaults
 * skip the implementation and call MixpanelUtils statically, unless an implementing class
 * overrides them. The only state exposed is the read-only distinctId and screenName.
 */
package com.norrarex.norrarex.analytics

import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.norrarex.utils.MixpanelUtils

/**
 * The Mixpanel side of AnalyticsTracker (MixpanelAnalyticsTracker): it also knows the user's distinct id
 * and the screen last viewed. The lettered methods of AnalyticsTracker are the named ones here.
 */
interface ScreenAwareTracker : AnalyticsTracker {
    val distinctId: String

    /** The screen last passed to trackScreenViewed. */
    val screenName: String

    /**
     * Target of registerPushToken below; both arguments are passed through unchanged.
     */
    fun setPushRegistrationId(user: User, id: String)

    fun trackScreenViewed(screenName: String)

    fun trackTabPressed(message: String)

    fun logMessage(message: String)

    /**
     * Redeclared without a body, so trackEvent stays abstract while trackMessageV forwards to it;
     * a call by either name reaches the same implementation.
     */
    override fun trackEvent(message: String)

    fun trackLoyaltyPass(bool: Boolean)

    fun trackLoggedOut(bool: Boolean)

    fun trackScreenPromptSet(screenName: String)

    fun trackScreenPromptShown(screenName: String)

    fun trackScreenPromptDismissed(screenName: String)

    fun trackOnboardingCompleted(source: String)

    fun trackWalletMethodSwitched(switchType: String)

    fun setLoyaltyEnabled(isLoyalty: Boolean)

    fun setContactsTurnedOn(contactString: Boolean)

    fun setGooglePaySetup(googlePayValue: Boolean)

    fun setSamsungPaySetup(samsungPayValue: Boolean)

    /**
     * From here to trackScreenY each default passes its single argument unchanged to one named
     * method, so changing a mapping here reroutes every AnalyticsTracker caller of that method.
     */
    override fun registerPushToken(user: User, id: String) = setPushRegistrationId(user, id)

    /**
     * Booleans pass as they are, with no inversion: trackFlagC(true) becomes
     * trackLoyaltyPass(true).
     */
    override fun trackFlagC(enabled: Boolean) = trackLoyaltyPass(enabled)

    override fun trackFlagD(enabled: Boolean) = trackLoggedOut(enabled)

    override fun trackFlagE(enabled: Boolean) = setLoyaltyEnabled(enabled)

    override fun trackFlagF(enabled: Boolean) = setContactsTurnedOn(enabled)

    override fun trackFlagG(enabled: Boolean) = setGooglePaySetup(enabled)

    override fun trackFlagH(enabled: Boolean) = setSamsungPaySetup(enabled)

    override fun trackSourceJ(source: String) = trackOnboardingCompleted(source)

    override fun trackScreenK(screenName: String) = trackScreenPromptSet(screenName)

    override fun trackScreenL(screenName: String) = trackScreenPromptShown(screenName)

    override fun trackScreenM(screenName: String) = trackScreenPromptDismissed(screenName)

    override fun trackSwitchTypeT(switchType: String) = trackWalletMethodSwitched(switchType)

    /**
     * The three message methods reach three different named methods (logMessage, trackEvent,
     * trackTabPressed), so they are not interchangeable.
     */
    override fun trackMessageU(message: String) = logMessage(message)

    override fun trackMessageV(message: String) = trackEvent(message)

    override fun trackMessageW(message: String) = trackTabPressed(message)

    override fun trackScreenY(screenName: String) = trackScreenViewed(screenName)

    /**
     * From here on the defaults call MixpanelUtils directly, not an abstract method. logException
     * and trackException have the same body.
     */
    fun logException(e: Throwable, className: String?) = MixpanelUtils.trackException(e, className)

    fun trackException(e: Throwable, className: String?) = MixpanelUtils.trackException(e, className)

    /**
     * trackAbTestFlow and trackFlow both set the phone verification variation, while
     * trackVerificationFlow calls setVerifiedFrom instead.
     */
    fun trackAbTestFlow(flowName: String) = MixpanelUtils.setPhoneVerificationVariation(flowName)

    fun trackFlow(flowName: String) = MixpanelUtils.setPhoneVerificationVariation(flowName)

    fun trackVerificationFlow(flowName: String) = MixpanelUtils.setVerifiedFrom(flowName)

    /**
     * Arguments go on in the same order; retailerId is Any?, so a value of any type, or null,
     * reaches MixpanelUtils untouched.
     */
    fun trackDetail(screenName: String, campaignType: String, campaignId: Long, retailerId: Any?) =
            MixpanelUtils.trackCampaignEvent(screenName, campaignType, campaignId, retailerId)

    fun trackScreenWithRetailer(screenName: String, retailerId: Any?) =
            MixpanelUtils.trackRetailerScreen(screenName, retailerId)

    /**
     * The preference modal's shown and secondary-action events are recorded through the marketing
     * opt-in shown and dismissed calls, beside the accepted call here.
     */
    fun trackMarketingOptIn(promptName: String) = MixpanelUtils.trackMarketingOptInAccepted(promptName)

    fun trackPreferenceModalShown(promptName: String) = MixpanelUtils.trackMarketingOptInShown(promptName)

    fun trackPreferenceModalSecondaryAction(promptName: String) =
            MixpanelUtils.trackMarketingOptInDismissed(promptName)

    /**
     * All five arguments are forwarded in order; promoCode must be non-null, while externalLink
     * may be null.
     */
    fun trackSignUp(user: User, promoCode: String, isFacebookLogin: Boolean, isCard2MobileSet: Boolean,
                    externalLink: String?) =
            MixpanelUtils.trackUserRegistered(user, promoCode, isFacebookLogin, isCard2MobileSet, externalLink)
}
