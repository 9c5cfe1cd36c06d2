/*
 * Turns the app's analytics calls into Mixpanel tracking. Each ScreenAwareTracker method either
 * passes its arguments straight to a MixpanelUtils helper or builds an org.json JSONObject of
 * properties and hands that on. Most event names come from the injected ContextAnalyticsLabels and
 * most property keys from AnalyticsStrings, with some literal strings mixed in. AnalyticsStrings2
 * supplies only the payment provider labels. Built objects go out as named events, as direct
 * MixpanelUtils2.track calls on an explicit instance set, as super properties or as people
 * properties. The only mutable field is screenName, and only trackScreenViewed writes it.
 */
package com.norrarex.norrarex.analytics

import android.app.Activity
import android.content.Context
import com.norrarex.lib.app.messages.AlertMode
import com.norrarex.lib.io.model.yoyo.Announcement
import com.norrarex.lib.io.model.yoyo.PaymentProvider
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.app.AppConfig
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.ContextAnalyticsLabels
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.MixpanelUtils2
import com.norrarex.norrarex.utils.UpdatePromptType
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Created by injection. eventNames gives event names. propertyNames gives property keys and a few
 * derived values, such as star-rating text and privacy-policy labels. valueNames is read only
 * inside paymentProviderName.
 */
class MixpanelAnalyticsTracker @Inject constructor(private val context: Context,
                                            private val eventNames: ContextAnalyticsLabels,
                                            private val propertyNames: AnalyticsStrings,
                                            private val valueNames: AnalyticsStrings2) : ScreenAwareTracker {

    /**
     * Sends the switch-retailer named event with no properties and clears no field of this class.
     */
    override fun resetSession() {
        MixpanelUtils.trackNamedEvent(eventNames.getSwitchRetailerEvent())
    }

    override fun setPushRegistrationId(user: User, id: String) {
       MixpanelUtils.setPushRegistrationId(user, id)
    }

    override fun trackSourceOpened(source: String) {
        val event = JSONObject()
        // The same pattern recurs in almost every builder below. A JSONException from put is
        // reported through trackException with a null class name and then swallowed, and the event
        // is still sent afterwards. If a later put fails, the event carries whatever keys were put
        // before the failure.
        try {
            event.put(propertyNames.getSourceProperty(), source)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        // This goes through MixpanelUtils2.track on mixpanelInstances rather than
        // MixpanelUtils.trackNamedEvent, as do trackEventType and trackUrl. Switching one of them
        // to trackNamedEvent changes the route the event takes.
        MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, eventNames.getUpdatePressedEvent(), event)
    }

    override fun trackEventType(type: UpdatePromptType) {
        val event = JSONObject()
        try {
            // Only the prompt type's label string is sent, not the enum constant's name.
            event.put(propertyNames.getUpdatePromptTypeProperty(), type.label)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, eventNames.getUpdateShownEvent(), event)
    }

    override fun trackUrl(url: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getUrlProperty(), url)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, eventNames.getDirectedUrlEvent(), event)
    }

    override fun trackSettingsChanged(turnedOn: List<String?>, turnedOff: List<String?>) {
        val event = JSONObject()
        try {
            // joinToString uses its default ", " separator and writes null entries as "null". For
            // example, turnedOn = ["Offers", null] is sent as "Offers, null". An empty list sends
            // an empty string, so both keys are present even when nothing changed on that side.
            event.put("Turned On", if (turnedOn.isNotEmpty()) turnedOn.joinToString() else "")
            event.put("Turned Off", if (turnedOff.isNotEmpty()) turnedOff.joinToString() else "")
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        // The event name and both keys are literals here, not values from eventNames or
        // propertyNames.
        MixpanelUtils.trackNamedEvent("Notification Preferences Changed", event)
    }

    override fun changeUser(user: User) {
        // The user is identified before the literal "Logged In" event is sent, so that event is
        // tracked after identifyUser runs. setUser below does the identify step alone, with no
        // event.
        MixpanelUtils.identifyUser(user)
        MixpanelUtils.trackNamedEvent("Logged In")
    }

    override fun setUser(user: User) {
        MixpanelUtils.identifyUser(user)
    }

    /**
     * Read from MixpanelUtils.getDistinctId2 on every access; this class keeps no copy.
     */
    override val distinctId: String
        get() = MixpanelUtils.getDistinctId2()

    /**
     * Empty until the first trackScreenViewed call, then holds the last name passed to it. The
     * private setter blocks writes from outside the class. trackScreenFlag sends the same
     * screen-viewed event but leaves this value unchanged.
     */
    override var screenName: String = ""
        private set

    override fun trackScreenViewed(screenName: String) {
        // Stored before the properties are built, so the new name is kept even if the put below
        // fails.
        this.screenName = screenName
        val event = JSONObject()
        try {
            event.put(propertyNames.getScreenNameProperty(), screenName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getScreenViewedEvent(), event)
    }

    override fun trackMessage(message: String) {
        val event = JSONObject()
        try {
            // This uses the literal "Button Name" key and "Button Pressed" event.
            // trackButtonAddress, trackCompetitionButton and trackPromptSelection take theirs from
            // propertyNames.getButtonName and eventNames.getButtonPressedEvent.
            event.put("Button Name", message)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent("Button Pressed", event)
    }

    override fun trackButtonScreen(buttonName: String, screenName: String) {
        // The button and screen names go to a dedicated MixpanelUtils helper instead of a
        // JSONObject built here.
        MixpanelUtils.trackButtonPressed(buttonName, screenName)
    }

    override fun trackPreferenceChanged(preferenceName: String) {
        MixpanelUtils.trackMarketingUnsubscribed(preferenceName)
    }

    override fun trackTabPressed(message: String) {
        val event = JSONObject()
        try {
            event.put("Tab Name", message)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent("Tab Pressed", event)
    }

    override fun trackPromoCodeApplied(user: User, promocode: String, googlePayAdded: Boolean, samsungPayAdded: Boolean, extraInfo: String?) {
        // trackUserRegistered gets the user, promo code, wallet flags and extra info first.
        // identifyUser for the same user runs only after it.
        MixpanelUtils.trackUserRegistered(user, promocode, googlePayAdded, samsungPayAdded, extraInfo)
        MixpanelUtils.identifyUser(user)
    }

    override fun trackExperiment(experiment: String) {
        // The experiment string is forwarded as the phone verification variation.
        // trackExperimentOption below forwards its string to setVerifiedFrom instead.
        MixpanelUtils.setPhoneVerificationVariation(experiment)
    }

    override fun trackExperimentOption(experiment: String) {
        MixpanelUtils.setVerifiedFrom(experiment)
    }

    override fun trackVerificationAttempted(verificationAttempted: String) {
        MixpanelUtils.trackVerificationAttempted(verificationAttempted)
    }

    override fun trackError(e: Throwable, className: String) {
        // This is the one caller here that passes a real class name to trackException; the JSON
        // catch blocks pass null.
        MixpanelUtils.trackException(e, className)
    }

    /**
     * The error text and class name are forwarded to trackScreenError rather than trackException,
     * because here the error arrives as a String, not a Throwable.
     */
    override fun trackClassName(e: String, className: String) {
        MixpanelUtils.trackScreenError(e, className)
    }

    override fun trackActivityError(activity: Activity, errorMessage: String) {
        MixpanelUtils.trackActivityError(activity, errorMessage)
    }

    override fun trackFlagCount(bool: Boolean, count: Int) {
        // The flag and count are forwarded unchanged to trackTransactionConfirmationReceived.
        MixpanelUtils.trackTransactionConfirmationReceived(bool, count)
    }

    override fun trackNamedValue(name: String, value: Long) {
        // trackNamedValue, trackNameValue and trackScreenView all call trackRetailerScreen, with a
        // Long, a String? and an Any? second argument. Which trackRetailerScreen the compiler
        // picks depends on the declared type of that argument, so changing a parameter type here
        // can change the callee.
        MixpanelUtils.trackRetailerScreen(name, value)
    }

    override fun trackNameValue(name: String, value: String?) {
        MixpanelUtils.trackRetailerScreen(name, value)
    }

    override fun trackBannerShown(bannerAnnouncementItem: Announcement) {
        // The whole Announcement object is handed to trackAnnouncementDetail; nothing is extracted
        // from it here.
        MixpanelUtils.trackAnnouncementDetail(bannerAnnouncementItem)
    }

    override fun resetAll() {
        // Its only action is the trackLocationPromptShown call; no field of this class is reset.
        MixpanelUtils.trackLocationPromptShown()
    }

    override fun trackFlag(bool: Boolean) {
        // The boolean goes to trackLocationPreference as is.
        MixpanelUtils.trackLocationPreference(bool)
    }

    override fun trackOutletId(outletId: String) {
        MixpanelUtils.trackOutletInformation(outletId)
    }

    /**
     * Sends the shared button-pressed event that trackCompetitionButton and trackPromptSelection
     * also use. Here the typed address goes under the find-store search text key, and the screen
     * name is included.
     */
    override fun trackButtonAddress(buttonPressed: String, address: String, screenName: String) {
        val postLocationEvent = JSONObject()
        try {
            postLocationEvent.put(propertyNames.getButtonName(), buttonPressed)
            postLocationEvent.put(propertyNames.getFindStoreSearchText(), address)
            postLocationEvent.put(propertyNames.getScreenNameProperty(), screenName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getButtonPressedEvent(), postLocationEvent)
    }

    override fun logMessage(message: String) {
        // The message is forwarded to trackLoggedMessage; no JSONObject is built.
        MixpanelUtils.trackLoggedMessage(message)
    }

    override fun trackEvent(message: String) {
       // The caller's string becomes the event name itself, and no properties are attached.
       MixpanelUtils.trackNamedEvent(message)
    }

    override fun trackButtonCount(button: String, number: Int) {
        // The button name and number are passed with null as the third argument to
        // trackActivityEvent.
        MixpanelUtils.trackActivityEvent(button, number, null)
    }

    override fun trackCampaignScreen(screenName: String, campaignType: String, campaignId: Long, value: Any?) {
        // All four arguments, including the untyped value, are forwarded unchanged to
        // trackCampaignEvent.
        MixpanelUtils.trackCampaignEvent(screenName, campaignType, campaignId, value)
    }

    override fun trackScreenView(screenName: String, data: Any?) {
        MixpanelUtils.trackRetailerScreen(screenName, data)
    }

    override fun trackOutletsDisplayed(id: Long, screenName: String, name: String?, displayOutlets: String, activeOutlets: Long) {
        // activeOutlets is converted to a String before forwarding, so for example 12L reaches
        // trackCampaignSeen as "12". The other arguments keep their order.
        MixpanelUtils.trackCampaignSeen(id, screenName, name, displayOutlets, activeOutlets.toString())
    }

    override fun trackRetailerType(retailerName: String, type: String) {
        // The retailer name and type are forwarded to trackWorkOrEducationPlace.
        MixpanelUtils.trackWorkOrEducationPlace(retailerName, type)
    }

    override fun trackLoyaltyPass(bool: Boolean) {
        // The boolean is forwarded to trackLoyaltyPassAdded.
        MixpanelUtils.trackLoyaltyPassAdded(bool)
    }

    override fun trackLoggedOut(bool: Boolean) {
        // true is sent as "Forced" and false as "Intended" under the literal "Logout Cause" key.
        val cause = if (bool) "Forced" else "Intended"
        val attributes = JSONObject()
        try {
            attributes.put("Logout Cause", cause)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent("User Logged Out", attributes)
    }

    override fun trackScreenToggle(screenName: String, privacyPolicyToggle: Boolean) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getScreenNameProperty(), screenName)
            // The toggle is not sent as a boolean. propertyNames.getPrivacyPolicyProperty turns it
            // into the value stored under the privacy-policy type key.
            event.put(propertyNames.getPrivacyPolicyTypeProperty(), propertyNames.getPrivacyPolicyProperty(privacyPolicyToggle))
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        // This call goes through MixpanelUtils.getInstances(). The other direct
        // MixpanelUtils2.track calls use MixpanelUtils2.mixpanelInstances.
        MixpanelUtils2.track(MixpanelUtils.getInstances(), eventNames.getPrivacyNoticePressedEvent(), event)
    }

    override fun trackScreenPromptSet(screenName: String) {
        // The three marketing opt-in methods each forward the screen name to their own
        // MixpanelUtils helper: accepted, shown and dismissed.
        MixpanelUtils.trackMarketingOptInAccepted(screenName)
    }

    override fun trackScreenPromptShown(screenName: String) {
        MixpanelUtils.trackMarketingOptInShown(screenName)
    }

    override fun trackScreenPromptDismissed(screenName: String) {
        MixpanelUtils.trackMarketingOptInDismissed(screenName)
    }

    override fun trackRetailerSource(source: String, retailerName: String, feedbackId: Int) {
        // trackSourceRetailerCount below builds exactly the same three properties. The two methods
        // differ only in the event they send, so a key change has to be made in both.
        val event = JSONObject()

        try {
            event.put(propertyNames.getSourceProperty(), source)
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
            event.put(propertyNames.getFeedbackIdProperty(), feedbackId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getFeedbackPromptDismissedEvent(), event)
    }

    override fun trackSourceRetailerCount(source: String, retailerName: String, feedbackId: Int) {
        val event = JSONObject()

        try {
            event.put(propertyNames.getSourceProperty(), source)
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
            event.put(propertyNames.getFeedbackIdProperty(), feedbackId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getFeedbackScreenEnteredEvent(), event)
    }

    override fun trackScreenState(screenState: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getScreenStateProperty(), screenState)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        // The screen state is the only property sent with the feedback-dismissed event.
        MixpanelUtils.trackNamedEvent(eventNames.getFeedbackDismissedEvent(), event)
    }

    override fun trackScreenRetailer(screenSource: String, additionalFeedback: Boolean, starRating: Int, retailerName: String, feedbackId: Int) {
        val event = JSONObject()

        try {
            // screenSource is stored under the screen-state key, the same key that
            // trackScreenState uses.
            event.put(propertyNames.getScreenStateProperty(), screenSource)
            event.put(propertyNames.getAdditionalFeedbackProperty(), additionalFeedback)
            // The star rating is not sent as a number. getStarRatingText converts the Int into the
            // value stored under the rating key.
            event.put(propertyNames.getFeedbackStarRatingProperty(), propertyNames.getStarRatingText(starRating))
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
            event.put(propertyNames.getFeedbackIdProperty(), feedbackId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getFeedbackSubmittedEvent(), event)
    }

    override fun trackStarCount(starCount: String) {
        val event = JSONObject()
        try {
            // The rating arrives here already as a String and is stored without conversion.
            event.put(propertyNames.getFeedbackStarRatingProperty(), starCount)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getLeaveAdditionalFeedbackTappedEvent(), event)
    }

    override fun trackReceiptRetailer(receiptType: String, retailerName: String) {
        val attributes = JSONObject()

        try {
            attributes.put("Type", receiptType)
            attributes.put("Retailer Name", retailerName)
        } catch (throwable: JSONException) {
            // If a put fails here, the partly filled attributes object goes to trackErrorGenerated
            // instead of the exception going to trackException. The "Exported Receipt" event is
            // still sent below.
            MixpanelUtils.trackErrorGenerated(attributes)
        }

        MixpanelUtils.trackNamedEvent("Exported Receipt", attributes)
    }

    override fun trackTitleViewed(title: String) {
        val event = JSONObject()
        try {
            event.put("Activity Event Name", title)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent("Activity Event Pressed", event)
    }

    override fun trackButtonToggle(button: Boolean, buttonName: String) {
        val event = JSONObject()
        try {
            // The boolean is sent under the literal "Retailer Relationship" key, next to the
            // literal "Button Name".
            event.put("Retailer Relationship", button)
            event.put("Button Name", buttonName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent("First Button Pressed", event)
    }

    override fun trackDataScheme(dataScheme: String) {
        // The data scheme is forwarded to trackAppOpenedFromUrl.
        MixpanelUtils.trackAppOpenedFromUrl(dataScheme)
    }

    override fun trackComponentRetailer(component: String, retailerName: String, feedbackId: Int) {
        val event = JSONObject()

        try {
            // The component string goes under the component key, followed by the same retailer
            // name and feedback id pair used by the other feedback events.
            event.put(propertyNames.getComponentProperty(), component)
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
            event.put(propertyNames.getFeedbackIdProperty(), feedbackId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getFeedbackPromptTappedEvent(), event)
    }

    override fun trackRetailerViewed(retailerName: String, feedbackId: Int) {
        // trackRetailerCount below sends the same retailer name and feedback id pair. It differs
        // only in the event: prompt seen rather than prompt received.
        val event = JSONObject()
        try {
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
            event.put(propertyNames.getFeedbackIdProperty(), feedbackId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getFeedbackPromptReceivedEvent(), event)
    }

    override fun trackRetailerCount(retailerName: String, feedbackId: Int) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
            event.put(propertyNames.getFeedbackIdProperty(), feedbackId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getFeedbackPromptSeenEvent(), event)
    }

    override fun trackTypeWithLabel(type: AlertMode, label: String?) {
        val event = JSONObject()
        try {
            // The enum name is lowercased, so a constant named FOO is sent as "foo". toLowerCase
            // follows the device's default locale, so the result can vary with that locale.
            event.put(propertyNames.getTypeLabel(), type.name.toLowerCase().trim())
            // A null label is replaced by an empty string, so the key is present in every event
            // this method sends.
            event.put(propertyNames.getWhatLabel(), if (label != null) label else "")
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getPushReceivedPlatformEvent(), event)
    }

    override fun trackType(type: AlertMode) {
        val event = JSONObject()
        try {
            // This builds the same type value as trackTypeWithLabel but sends a different event,
            // and it sends no label key.
            event.put(propertyNames.getTypeLabel(), type.name.toLowerCase().trim())
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getPushReceivedBrazeEvent(), event)
    }

    override fun trackCardAdded(source: String, user: User, cardType: String, provider: PaymentProvider?) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getSourceProperty(), source)
            event.put(propertyNames.getCardTypeProperty(), cardType)
            // user.paymentPolicy is written as is, and the card source and card type go in beside
            // it.
            event.put(propertyNames.getPaymentPolicyProperty(), user.paymentPolicy)
            // The payment kind label comes from paymentProviderName, so a null provider is
            // reported with the physical card label.
            event.put(propertyNames.getPaymentKind(), paymentProviderName(provider))
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getFundingSourceAddedEvent(), event)
    }

    /**
     * Maps a nullable PaymentProvider to a display value: null gives the physical card label and
     * each named provider gives its own label. The when is used as an expression and must be
     * exhaustive, so a new PaymentProvider constant needs a branch here before this compiles.
     */
    private fun paymentProviderName(paymentProvider: PaymentProvider?) = when(paymentProvider) {
        null -> valueNames.getPhysicalCard()
        PaymentProvider.GOOGLE_PAY -> valueNames.getGooglePay()
        PaymentProvider.APPLE_PAY -> valueNames.getApplePay()
    }

    override fun trackPaymentProvider(screenName: String?, source: String?, paymentProvider: PaymentProvider?) {
        val event = JSONObject()
        try {
            // With org.json, put with a null value removes the key instead of storing null. A null
            // screenName or source therefore leaves that key out of the event.
            event.put(propertyNames.getScreenNameProperty(), screenName)
            event.put(propertyNames.getSourceProperty(), source)
            event.put(propertyNames.getPaymentKind(), paymentProviderName(paymentProvider))
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        // The same payment kind mapping as trackCardAdded is used here, but the
        // funding-source-removed event is sent.
        MixpanelUtils.trackNamedEvent(eventNames.getFundingSourceRemovedEvent(), event)
    }

    override fun trackCategory(categoryName: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getCategoryName(), categoryName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getHelpCentreCategoryPressedEvent(), event)
    }

    override fun trackArticleSource(articleName: String, source: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getPopularArticleName(), articleName)
            // Only three source strings set the source key. HELP_CENTRE and CATEGORY_SECTION both
            // map to the help centre menu value, and SEARCH_ARTICLES maps to the search screen
            // value. Any other string leaves the key out, and the event goes out with the article
            // name alone.
            when (source) {
                "HELP_CENTRE" -> event.put(propertyNames.getSourceProperty(), propertyNames.getHelpCentreMenu())
                "SEARCH_ARTICLES" -> event.put(propertyNames.getSourceProperty(), propertyNames.getSearchScreen())
                "CATEGORY_SECTION" -> event.put(propertyNames.getSourceProperty(), propertyNames.getHelpCentreMenu())
            }
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getPopularArticlePressedEvent(), event)
    }

    override fun trackSourceOnly(source: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getSourceProperty(), source)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        // The source is the only property on the contact-support event.
        MixpanelUtils.trackNamedEvent(eventNames.getContactSupportPressedEvent(), event)
    }

    override fun resetVerification() {
        // The help-centre search event is sent with an explicit null properties argument rather
        // than an empty object.
        MixpanelUtils.trackNamedEvent(eventNames.getHelpCentreSearchFieldPressedEvent(), null)
    }

    override fun trackArticleViewed(articleName: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getArticleName(), articleName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getHelpCentreArticleViewedEvent(), event)
    }

    override fun trackDismissed() {
        val event = JSONObject()
        try {
            // The app name is read from AppConfig.current(). This method is the only one here that
            // uses registerSuperPropertiesOnce rather than registerSuperProperties.
            event.put("App Name", MixpanelUtils2.run { AppConfig.current().mixpanelAppName })
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils2.registerSuperPropertiesOnce(MixpanelUtils2.mixpanelInstances, event)
    }

    /**
     * Both environment setters share registerEnvironment and differ only in the key they pass.
     */
    override fun setEnvironmentName(name: String?) = registerEnvironment("Environment", name)

    override fun setEnvironmentHost(host: String?) = registerEnvironment("Environment Host", host)

    // Registered as super properties, like the language code below.
    private fun registerEnvironment(key: String, value: String?) {
        val event = JSONObject()
        try {
            // A null value removes the key, so registering a null name or host passes an empty
            // object on to registerSuperProperties.
            event.put(key, value)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils2.registerSuperProperties(MixpanelUtils2.mixpanelInstances, event)
    }

    override fun trackLanguage(language: String) {
        val event = JSONObject()
        try {
            event.put("Language Code", language)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        // The language code is registered as a super property, not sent as an event.
        MixpanelUtils2.registerSuperProperties(MixpanelUtils2.mixpanelInstances, event);
    }

    override fun trackCountry(country: String) {
        val event = JSONObject()
        try {
            event.put("CountryCode Code", country)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils2.registerSuperProperties(MixpanelUtils2.mixpanelInstances, event);
    }

    /**
     * trackSourceValue below builds the same four properties and sends the referral CTA event
     * instead. The action string is stored under the referral campaign name key.
     */
    override fun trackSourceDetails(retailerName: String?, retailerId: Long, campaignId: Int, action: String?) {
        val event = JSONObject()

        try {
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
            event.put(propertyNames.getRetailerIdProperty(), retailerId)
            event.put(propertyNames.getReferralCampaignIdProperty(), campaignId)
            event.put(propertyNames.getReferralCampaignNameProperty(), action)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getReferralModulePressedEvent(), event)
    }

    override fun trackSourceValue(retailerName: String?, retailerId: Long, campaignId: Int, action: String?) {
        val event = JSONObject()

        try {
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
            event.put(propertyNames.getRetailerIdProperty(), retailerId)
            event.put(propertyNames.getReferralCampaignIdProperty(), campaignId)
            event.put(propertyNames.getReferralCampaignNameProperty(), action)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getReferralCtaPressedEvent(), event)
    }

    override fun trackNamedIndex(index: Int, name: String, pinCode: Int) {
        // The index, name and pin code are forwarded to trackAnnouncementViewed.
        MixpanelUtils.trackAnnouncementViewed(index, name, pinCode)
    }

    override fun trackMenuTitle(menuTitle: String, retailerName: String?) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getMenuName(), menuTitle)
            // A null retailerName removes the key, so the event can carry the menu name alone.
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getMenuModulePressedEvent(), event)
    }

    override fun trackLastSelected(source: String, lastSelected: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getSourceProperty(), source)
            // lastSelected is stored under the step key, next to the source.
            event.put(propertyNames.getStepProperty(), lastSelected)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getOnboardingSkippedEvent(), event)
    }

    override fun trackOnboardingCompleted(source: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getSourceProperty(), source)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getOnboardingCompletedEvent(), event)
    }

    /**
     * trackSwitchType below sends the same single property. It uses the IAP-method event instead
     * of the wallet-method one.
     */
    override fun trackWalletMethodSwitched(switchType: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getPaymentSwitchType(), switchType)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getSwitchedWalletMethodEvent(), event)
    }

    override fun trackSwitchType(switchType: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getPaymentSwitchType(), switchType)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getSwitchedIapMethodEvent(), event)
    }

    override fun trackTagTicket(lastSelectedTagName: String, newTicket: String) {
        val ticketEvent = JSONObject()
        try {
            ticketEvent.put(propertyNames.getSupportTicketSentProperty(), lastSelectedTagName)
            // newTicket is stored under the status key, and the last selected tag under the
            // ticket-sent key.
            ticketEvent.put(propertyNames.getStatus(), newTicket)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getSupportTicketSentEvent(), ticketEvent)
    }

    override fun setLoyaltyEnabled(isLoyalty: Boolean) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getYoyoLoyaltyEnabled(), isLoyalty)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        // This goes to people properties rather than to an event.
        MixpanelUtils.setPeopleProperties(event)
    }

    override fun setContactsTurnedOn(contactString: Boolean) {
        val contactEvent = JSONObject()
        try {
            // The key is the contacts key with MixpanelUtils2.brandSuffix appended. For example, a
            // base key "A" with suffix "B" yields "AB". Changing the suffix changes which people
            // property is written.
            contactEvent.put(propertyNames.getTurnedOnContacts() + MixpanelUtils2.brandSuffix, contactString)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.setPeopleProperties(contactEvent)
    }

    override fun trackStateCode(friends: Int) {
        val friendsEvent = JSONObject()
        try {
            // The friend count goes under the number-of-friends key with the same brand suffix
            // appended, and is written as a people property.
            friendsEvent.put(propertyNames.getNumberOfFriends() + MixpanelUtils2.brandSuffix, friends)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.setPeopleProperties(friendsEvent)
    }

    override fun trackBoolean(contactString: Boolean) {
        val contactEvent = JSONObject()
        try {
            // The contacts flag is sent as an event here without the brand suffix.
            // setContactsTurnedOn writes it as a suffixed people property.
            contactEvent.put(propertyNames.getEnabledProperty(), contactString)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getTurnedOnContactsEvent(), contactEvent)
    }

    override fun trackCompetitionButton(buttonName: String, competitionName: String) {
        val competitionEvent = JSONObject()
        try {
            // This sends the shared button-pressed event, with the competition name in place of
            // the address or selection used by the other senders of that event.
            competitionEvent.put(propertyNames.getButtonName(), buttonName)
            competitionEvent.put(propertyNames.getCompetitionName(), competitionName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getButtonPressedEvent(), competitionEvent)
    }

    override fun trackSourceFlags(source: String, privacyPolicyChecked: Boolean, marketingChecked: Boolean) {
        val event = JSONObject()
        try {
            // The source and both checkbox states are sent together on the terms-seen event, one
            // key each.
            event.put(propertyNames.getTermsSource(), source)
            event.put(propertyNames.getTermsPrivacyNotice(), privacyPolicyChecked)
            event.put(propertyNames.getTermsMarketingOptIn(), marketingChecked)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getEventsTermsSeenEvent(), event)
    }

    override fun trackChoice(choice: String) {
        val event = JSONObject()
        try {
            // The chosen option string is the only property on the student verification banner
            // event.
            event.put(propertyNames.getStudentVerificationChoice(), choice)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getStudentVerificationBannerTappedEvent(), event)
    }

    override fun trackMenuItemOutlet(menuName: String, retailerId: Long, outlet: String, outletId: Long, contactNumber: Int) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getMenuOrderingName(), menuName)
            event.put(propertyNames.getRetailerIdProperty(), retailerId)
            event.put(propertyNames.getOutlet(), outlet)
            event.put(propertyNames.getOutletId(), outletId)
            // contactNumber is stored under the prep-time key.
            event.put(propertyNames.getPrepTime(), contactNumber)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getOrderingMenuViewedEvent(), event)
    }

    override fun trackBasketItemSelected(menuName: String, itemName: String, navigate: Boolean, basketId: String,
                                         quantity: Int, retailerId: Long, outletName: String, outletId: Long) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getMenuOrderingName(), menuName)
            event.put(propertyNames.getItemName(), itemName)
            // The navigate flag goes under the basket-item-selected key. trackBasketItem below
            // builds the same properties without this one and sends the item-removed event.
            event.put(propertyNames.getBasketItemSelected(), navigate)
            event.put(propertyNames.getBasketId(), basketId)
            event.put(propertyNames.getItemQty(), quantity)
            event.put(propertyNames.getRetailerIdProperty(), retailerId)
            event.put(propertyNames.getOutlet(), outletName)
            event.put(propertyNames.getOutletId(), outletId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getItemPlacedInBasketEvent(), event)
    }

    override fun trackBasketItem(menuName: String, itemName: String, basketId: String, quantity: Int,
                                 retailerId: Long, outletName: String, outletId: Long) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getMenuOrderingName(), menuName)
            event.put(propertyNames.getItemName(), itemName)
            event.put(propertyNames.getBasketId(), basketId)
            event.put(propertyNames.getItemQty(), quantity)
            event.put(propertyNames.getRetailerIdProperty(), retailerId)
            event.put(propertyNames.getOutlet(), outletName)
            event.put(propertyNames.getOutletId(), outletId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getItemRemovedFromBasketEvent(), event)
    }

    override fun trackOrderStatus(orderStatus: String, collectionPointInfo: Boolean, storeContact: Boolean, orderNumber: String,
                                  source: String, retailerId: Long, outlet: String, outletId: Long) {
        val event = JSONObject()
        try {
            // Eight properties are built for the order-status event. The two booleans record
            // whether collection point information and store contact were present.
            event.put(propertyNames.getPropOrderStatus(), orderStatus)
            event.put(propertyNames.getCollectionPointInfo(), collectionPointInfo)
            event.put(propertyNames.getStoreContact(), storeContact)
            event.put(propertyNames.getOrderNumber(), orderNumber)
            event.put(propertyNames.getSourceProperty(), source)
            event.put(propertyNames.getRetailerIdProperty(), retailerId)
            event.put(propertyNames.getOutlet(), outlet)
            event.put(propertyNames.getOutletId(), outletId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getOrderStatusViewedEvent(), event)
    }

    override fun trackMenuTypeOutlet(menuTypeName: String, retailerId: Long, outletName: String, outletId: Long) {
        val event = JSONObject()
        try {
            // The menu type name is stored under the source key, not a menu key.
            event.put(propertyNames.getSourceProperty(), menuTypeName)
            event.put(propertyNames.getRetailerIdProperty(), retailerId)
            event.put(propertyNames.getOutlet(), outletName)
            event.put(propertyNames.getOutletId(), outletId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getOutletSelectedEvent(), event)
    }

    override fun trackActionBarRetailer(actionBarName: String, retailerName: String, retailerId: Long) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getActionBarName(), actionBarName)
            event.put(propertyNames.getRetailerNameProperty(), retailerName)
            event.put(propertyNames.getRetailerIdProperty(), retailerId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getActionBarPressedEvent(), event)
    }

    override fun trackSourceOutlet(source: String, retailerId: Long, outlet: String?) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getSourceProperty(), source)
            event.put(propertyNames.getRetailerIdProperty(), retailerId)
            // The outlet string is stored under the retailer-name key. A null outlet removes that
            // key.
            event.put(propertyNames.getRetailerNameProperty(), outlet)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getOrderCollectPressedEvent(), event)
    }

    override fun trackSourceCount(source: String, count: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getSourceProperty(), source)
            // The count arrives as a String and is sent without conversion.
            event.put(propertyNames.getCount(), count)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getSourceCountEvent(), event)
    }

    override fun trackPromptSelection(orderingVoucherPromptOptionSelected: String, selectionValue: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getButtonName(), orderingVoucherPromptOptionSelected)
            event.put(propertyNames.getSelection(), selectionValue)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        // This is the third sender of the shared button-pressed event, with the option under the
        // button-name key and the value under the selection key.
        MixpanelUtils.trackNamedEvent(eventNames.getButtonPressedEvent(), event)
    }

    /**
     * This is not an override, so it is reachable only through this concrete class. When no
     * argument is given, "Unknown" is forwarded.
     */
    fun trackAppUsed(appUsed: String = "Unknown") {
        MixpanelUtils.trackAddressShared(appUsed)
    }

    override fun trackScreenFlag(screen: String, flagPresent: Boolean, campaignId: Long) {
        val event = JSONObject()

        try {
            // This sends the screen-viewed event without updating screenName. campaignId is stored
            // under the retailer id key.
            event.put(propertyNames.getScreenNameProperty(), screen)
            event.put(propertyNames.getApplicableVouchers(), flagPresent)
            event.put(propertyNames.getRetailerIdProperty(), campaignId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getScreenViewedEvent(), event)
    }

    override fun trackVoucherTest(voucherRedemptionTest: String) {
        val event = JSONObject()

        try {
            event.put(propertyNames.getOrderingVoucherVariation(), voucherRedemptionTest)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        // The voucher variation is written as a people property, not sent as an event.
        MixpanelUtils.setPeopleProperties(event)
    }

    override fun trackMethodOutcome(methodString: String, nearOutlets: Boolean, retailerId: Long) {
        val event = JSONObject()

        try {
            event.put(propertyNames.getMethod(), methodString)
            event.put(propertyNames.getAvailableOutlets(), nearOutlets)

            // -1 means no retailer id is known
            if (retailerId != -1L)
                // Any value other than -1, including 0 and other negatives, is sent as given.
                event.put(propertyNames.getRetailerIdProperty(), retailerId)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getOutletsViewedEvent(), event)
    }

    override fun setGooglePaySetup(googlePayValue: Boolean) {
        val event = JSONObject()

        try {
            // This is written as a people property. setSamsungPaySetup below does the same with
            // its own key.
            event.put(propertyNames.getGooglePaySetup(), googlePayValue)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.setPeopleProperties(event)
    }

    override fun setSamsungPaySetup(samsungPayValue: Boolean) {
        val event = JSONObject()

        try {
            event.put(propertyNames.getSamsungPaySetup(), samsungPayValue)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.setPeopleProperties(event)
    }

    override fun trackIdName(partnerId: Long, partnerName: String?) {
        val event = JSONObject()

        try {
            event.put(propertyNames.getRetailerIdProperty(), partnerId)
            // A null partnerName is skipped, so the event carries only the id. trackIdSource below
            // builds the same properties for the modal-seen event.
            if (partnerName != null)
                event.put(propertyNames.getRetailerNameProperty(), partnerName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getDeliveryPartnerLinkTappedEvent(), event)
    }

    override fun trackIdSource(partnerId: Long, partnerName: String?) {
        val source = JSONObject()
        try {
            source.put(propertyNames.getRetailerIdProperty(), partnerId)
            if (partnerName != null)
                source.put(propertyNames.getRetailerNameProperty(), partnerName)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getDeliveryPartnerModalSeenEvent(), source)
    }

    override fun trackMenuChangeAlt(property: String?, menuName: String, change: String) {
        val event = JSONObject()
        try {
            event.put(propertyNames.getMenuOrderingName(), menuName)
            event.put(propertyNames.getBasketEditChange(), change)
            // A non-null property string is stored under the retailer-name key. trackMenuChange
            // below adds a source key and sends the quantity-change event instead of the
            // item-change one.
            if (property != null)
                event.put(propertyNames.getRetailerNameProperty(), property)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }
        MixpanelUtils.trackNamedEvent(eventNames.getBasketEditItemChangeEvent(), event)
    }

    override fun trackMenuChange(property: String?, menuName: String, change: String, source: String) {
        val event = JSONObject()

        try {
            event.put(propertyNames.getMenuOrderingName(), menuName)
            event.put(propertyNames.getBasketEditChange(), change)
            // This source key is the only property that trackMenuChangeAlt does not send.
            event.put(propertyNames.getSourceProperty(), source)
            if (property != null)
                event.put(propertyNames.getRetailerNameProperty(), property)
        } catch (e: JSONException) {
            MixpanelUtils.trackException(e, null)
        }

        MixpanelUtils.trackNamedEvent(eventNames.getBasketEditQuantityChangeEvent(), event)
    }

}
