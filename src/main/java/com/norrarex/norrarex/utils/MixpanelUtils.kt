/*
 * Sets up Mixpanel clients at startup and routes the app's analytics events, people properties and
 * identity changes through them. init builds one global client when AppConfig reports isYoyo, and
 * a global plus a project client otherwise, then stores them in MixpanelUtils2 fields, which the
 * companion functions read afterwards. Most companion functions fill a JSONObject, report any
 * JSONException through trackException or Crashlytics, then pass the payload to a MixpanelUtils2
 * helper along with the instance array, or send it to a single client. Campaign and announcement
 * views are counted once per user by first checking and then writing local database tables. init
 * has to run before the tracking calls, because they read the instances stored there.
 */
package com.norrarex.norrarex.utils

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.dortevia.sdk.Dortevia
import com.norrarex.lib.io.model.yoyo.Announcement
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.repository.LocalDataCache
import com.norrarex.norrarex.ExperimentConfig
import com.norrarex.norrarex.app.AppConfig
import com.norrarex.norrarex.app.AppSecrets
import io.reactivex.schedulers.Schedulers
import com.norrarex.norrarex.database.tables.AnnouncementsTable
import com.norrarex.norrarex.database.tables.CampaignsTable
import com.norrarex.norrarex.database.tables.MixpanelDatabaseHelper
import com.norrarex.norrarex.database.tables.ReferralCampaignTable
import com.norrarex.norrarex.helpers.SharedPreferenceHelper
import com.norrarex.norrarex.model.AnnouncementImpression
import com.norrarex.norrarex.model.Campaign
import java.util.Date
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Only builds the clients. The instances live in MixpanelUtils2 fields, so calling init a second
 * time overwrites them with new assignments.
 */
class MixpanelUtils {

    /**
     * Must run before any companion function that reads MixpanelUtils2.mixpanelInstances,
     * globalMixpanelInstance or projectMixpanelInstance.
     */
    fun init(context: Context) {
        initInstances(context)
    }

    private fun initInstances(context: Context) {
        // The array chosen here is what most tracking helpers are given: one element for a Yoyo
        // config, two otherwise. The Yoyo branch never assigns projectMixpanelInstance here, so
        // project-only paths such as flushPeople, getDistinctId2 and checkPeopleNotifications test
        // isYoyo before they touch it.
        MixpanelUtils2.mixpanelInstances = if (AppConfig.current().isYoyo) {
            buildGlobalInstances(context)
        } else {
            buildAllInstances(context)
        }
    }

    private fun buildAllInstances(context: Context): Array<MixpanelAPI> {
        // Each client is also kept in its own field, so single-client calls (screen views, error
        // events, push tokens) can reach it without going through the array.
        MixpanelUtils2.globalMixpanelInstance = MixpanelAPI.getInstance(context, AppSecrets.companion.globalMixpanelToken)
        MixpanelUtils2.projectMixpanelInstance = MixpanelAPI.getInstance(context, AppSecrets.companion.projectMixpanelToken)
        // Appending to an empty typed array gives [global, project] in that order, so the global
        // client sits at index 0 in both branches.
        return arrayOf<MixpanelAPI>() + MixpanelUtils2.globalMixpanelInstance + MixpanelUtils2.projectMixpanelInstance
    }

    private fun buildGlobalInstances(context: Context): Array<MixpanelAPI> {
        // In this branch the global client is the only element of the returned array.
        MixpanelUtils2.globalMixpanelInstance = MixpanelAPI.getInstance(context, AppSecrets.companion.globalMixpanelToken)
        return arrayOf<MixpanelAPI>() + MixpanelUtils2.globalMixpanelInstance
    }

    companion object MixpanelEvents {
        /** Java callers reach these functions through MixpanelUtils.events. */
        @JvmField
        val events = this


        /**
         * Lazy, so the Crashlytics instance is fetched only when an exception is first recorded or
         * identifyUser first runs, not when the companion loads.
         */
        private val firebaseCrashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

        /**
         * Returns the array that init assigned. Before init it returns whatever MixpanelUtils2
         * holds by default.
         */
        fun getInstances(): Array<MixpanelAPI> {
            return MixpanelUtils2.mixpanelInstances
        }

        fun trackOffersButtonPressed(buttonPressed: String) {
            // Common pattern below: if a put throws, trackException reports it and the event is
            // still sent with the keys added before the failure.
            val props = JSONObject()
            try {
                props.put("Button Pressed", buttonPressed)
                props.put("Type", "Offers")
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // Uses the same "Button Pressed" event name as trackRetailerButtonPressed and
            // trackButtonPressed. Only the Type property marks this one as Offers.
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Button Pressed", props)
        }

        @JvmOverloads
        fun trackActivityEvent(title: String, retailerId: Int?, retailerName: String?, rewardName: String? = null) {
            val props = JSONObject()
            try {
                props.put("Activity Event Name", title)
                // org.json removes a key when put is given null, so a null retailer id, retailer
                // name or rewardName leaves that property out of the event instead of sending a
                // null.
                props.put("Retailer ID", retailerId)
                props.put("Retailer Name", retailerName)
                props.put("Prize Name", rewardName)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Activity Event Pressed", props)
        }

        @JvmOverloads
        fun trackScreenViewed(screenName: String, props: JSONObject = JSONObject()) {
            try {
                props.put("Screen Name", screenName)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // Sent to the global client only, not through the instance array, so screen views
            // never reach the project client.
            MixpanelUtils2.globalMixpanelInstance.track("Screen Viewed", props)
        }

        fun trackCampaignEvent(screenName: String, campaignType: String, campaignId: Long, retailerId: Any?) {
            val props = JSONObject()
            try {
                props.put("Campaign Type", campaignType)
                props.put("Campaign ID", campaignId)
                // Calling toString on a nullable Any returns the text "null" for null. A missing
                // retailer is therefore sent as that string, while a raw null would drop the key.
                props.put("Retailer ID", retailerId.toString())
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // The campaign fields travel on a Screen Viewed event, so they reach only the global
            // client.
            trackScreenViewed(screenName, props)
        }

        fun trackRetailerScreen(screenName: String, retailerId: Any?) {
            val props = JSONObject()
            try {
                props.put("Retailer ID", retailerId.toString())
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            trackScreenViewed(screenName, props)
        }

        fun setPushRegistrationId(user: User, gcmRegistrationId: String) {
            // The people profile is identified by the numeric user id before the push token is
            // set, so the token attaches to that profile. identifyUser, by contrast, prefers
            // cachedMixpanelUuid when one is present.
            MixpanelUtils2.identifyPeople(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), user.id.toString())
            // The push token goes to one client only: the global one for Yoyo, the project one
            // otherwise, matching the clients init built.
            if (AppConfig.current().isYoyo) {
                MixpanelUtils2.globalMixpanelInstance.people.setPushRegistrationId(gcmRegistrationId)
            } else {
                MixpanelUtils2.projectMixpanelInstance.people.setPushRegistrationId(gcmRegistrationId)
            }
        }

        fun trackCampaignSeen(
            id: Long,
            category: String,
            campaignName: String?,
            retailerName: String?,
            retailerId: Any? = null,
            type: String = "",
            createdAt: Date? = null
        ) {
            // When no user is cached, this waits for the first value from the cache's user subject
            // on the io scheduler, stores it in MixpanelUtils2.currentUser and then tracks. The
            // error handler is empty, and firstElement completes silently on an empty source, so
            // in either case no view is recorded.
            if (MixpanelUtils2.currentUser == null) {
                LocalDataCache.INSTANCE.userSubject.firstElement().subscribeOn(Schedulers.io()).subscribe({ user ->
                    if (user != null) {
                        MixpanelUtils2.currentUser = user
                        // This branch runs on an io-scheduler thread, so the table lookup and
                        // insert happen off the caller's thread here but on the caller's thread in
                        // the else branch.
                        trackCampaignSeenForUser(user, id, category, campaignName, retailerName, retailerId, type, createdAt)
                    }
                }, { throwable -> })
            } else {
                // Runs synchronously on the caller's thread with the user cached by an earlier
                // call.
                trackCampaignSeenForUser(
                    MixpanelUtils2.currentUser as User,
                    id,
                    category,
                    campaignName,
                    retailerName,
                    retailerId,
                    type,
                    createdAt
                )
            }
        }

        // A campaign is only tracked once per user
        fun trackCampaignSeenForUser(
            user: User,
            id: Long,
            category: String,
            campaignName: String?,
            retailerName: String?,
            retailerId: Any?,
            type: String,
            createdAt: Date?
        ) {
            val campaignsTable = CampaignsTable.INSTANCE
            val database = MixpanelDatabaseHelper.companion.instance.writableDatabase
            // The campaigns table is queried with user id, category and campaign id as bound
            // string arguments. The Boolean result is read as "a matching row exists". The fresh
            // ArrayList passed in is not kept.
            val serviceResult = campaignsTable.loadInto(
                database, "userId = ? AND campaignType = ? AND campaignId = ? ", arrayOf(
                    java.lang.Long.toString(
                        user.id
                    ), category, java.lang.Long.toString(id)
                ), null, null, ArrayList()
            )
            // The row is inserted and the event sent only on a miss, so a repeat call does
            // nothing. Example: user 7, category "offer", id 42 is sent once, and a later call
            // with the same three values is skipped. type is not part of the key, so two types
            // that share a category and id count as one.
            if (!serviceResult) {
                val db = MixpanelDatabaseHelper.companion.instance.writableDatabase
                // The row is written before the properties are built, so the campaign is marked as
                // seen even if building the properties later throws.
                campaignsTable.insert(db, null, Campaign(user.id, category, id))
                val props = JSONObject()
                try {
                    props.put("Campaign ID", id)
                    props.put("Campaign Category", category)
                    props.put("Campaign Type", type)
                    // A null createdAt, campaignName, retailerId or retailerName removes that key
                    // instead of storing null.
                    props.put("Campaign Created at", createdAt)
                    props.put("Campaign Name", campaignName)
                    props.put("Retailer ID", retailerId)
                    props.put("Retailer Name", retailerName)
                } catch (ex: JSONException) {
                    trackException(ex, null)
                }
                MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Campaign Seen", props)
            }
        }

        fun trackSlideshowCompleted() {
            // Sent without any properties.
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Slideshow Completed")
        }

        /**
         * In the three screen-error helpers, a JSONException goes straight to Crashlytics rather
         * than to trackException. The partial props are still passed on to trackErrorGenerated.
         */
        fun trackScreenError(screenName: String, message: String) {
            val props = JSONObject()
            try {
                props.put("Screen Name", screenName)
                props.put("Message", message)
            } catch (e: JSONException) {
                firebaseCrashlytics.recordException(e)
            }
            trackErrorGenerated(props)
        }

        fun trackActivityError(activity: Activity, message: String) {
            val props = JSONObject()
            try {
                // Uses the simple name of the runtime class, so a subclass reports its own name,
                // not that of the declared type.
                props.put("Screen Name", activity.javaClass.simpleName)
                props.put("Message", message)
            } catch (e: JSONException) {
                firebaseCrashlytics.recordException(e)
            }
            trackErrorGenerated(props)
        }

        fun trackFragmentError(fragment: Fragment, message: String) {
            val props = JSONObject()
            try {
                // Same pattern as the activity variant, with the fragment's runtime class name
                // used as the screen name.
                props.put("Screen Name", fragment.javaClass.simpleName)
                props.put("Message", message)
            } catch (e: JSONException) {
                firebaseCrashlytics.recordException(e)
            }
            trackErrorGenerated(props)
        }

        /**
         * Both flags are stored as people properties on the profile through the instance array. No
         * event is sent.
         */
        fun trackFingerprintStatus(hasFingerprintSensor: Boolean, fingerPrintEnabled: Boolean) {
            val props = JSONObject()
            try {
                props.put("Fingerprint Sensor", hasFingerprintSensor)
                props.put("Fingerprint Saved", fingerPrintEnabled)
            } catch (ex: JSONException) {
                trackErrorGenerated(props)
            }
            MixpanelUtils2.setPeopleProperties(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), props)
        }

        fun trackLoyaltyPassAdded(isPushed: Boolean) {
            val props = JSONObject()
            try {
                // The property key is the fixed text with MixpanelUtils2.brandSuffix appended, so
                // the stored key changes with that suffix.
                props.put("Wallet Loyalty Pass Added" + MixpanelUtils2.brandSuffix, isPushed)
            } catch (ex: JSONException) {
                trackErrorGenerated(props)
            }
            // For Yoyo configs the props are built but thrown away: nothing is written to the
            // profile.
            if (!AppConfig.current().isYoyo) {
                MixpanelUtils2.setPeopleProperties(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), props)
            }
        }

        fun trackPostTransactionShown() {
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Post Transaction Shown")
        }

        fun trackLocationPromptShown() {
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Location Services Preference Prompt Shown")
        }

        /**
         * Records the preference twice: first as a brand-suffixed people property, then as a
         * Location Services Preference Set event whose key carries no suffix.
         */
        fun trackLocationPreference(enabled: Boolean) {
            val props = JSONObject()
            try {
                props.put("Location Services Preference" + MixpanelUtils2.brandSuffix, enabled)
            } catch (ex: JSONException) {
                trackErrorGenerated(props)
            }
            MixpanelUtils2.setPeopleProperties(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), props)
            val props2 = JSONObject()
            try {
                props2.put("Preference Setting", enabled)
            } catch (ex: JSONException) {
                trackErrorGenerated(props)
            }
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Location Services Preference Set", props2)
        }

        fun trackOutletInformation(outletId: String) {
            val props = JSONObject()
            try {
                props.put("Outlet ID", outletId)
                // The screen-view call sits inside the try. If the put throws, no Outlet
                // Information view is sent at all, unlike the other helpers, which send partial
                // props.
                trackScreenViewed("Outlet Information", props)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
        }

        fun trackRetailerButtonPressed(buttonName: String, retailerId: Any?, loyaltyValue: Any? = null, loyaltyType: String = "") {
            val props = JSONObject()
            try {
                props.put("Button Name", buttonName)
                props.put("Retailer ID", retailerId)
                props.put("Screen Name", "Retailer Space")
                // An empty loyaltyType means there is no loyalty data. Otherwise loyaltyType
                // itself becomes the key. For example, loyaltyType "Points" with value 120 adds
                // Points=120, and a null value drops the key.
                if (loyaltyType != "") {
                    props.put(loyaltyType, loyaltyValue)
                }
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Button Pressed", props)
        }

        @JvmOverloads
        fun trackAddressShared(appUsed: String = "Unknown") {
            val props = JSONObject()
            try {
                props.put("Sharing channel", appUsed)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "User shared address", props)
        }

        fun trackAppOpenedFromUrl(url: String) {
            val props = JSONObject()
            try {
                props.put("URL", url)
            } catch (ex: JSONException) {
                trackErrorGenerated(props)
            }
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "App Opened From URL", props)
        }

        fun trackTransactionConfirmationReceived(displayed: Boolean, delay: Int) {
            val props = JSONObject()
            try {
                props.put("Transaction Confirmation Displayed ", displayed)
                props.put("Transaction Confirmation Time Delay", delay)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // Sent to the global client only, through the instance field rather than the array.
            MixpanelUtils2.globalMixpanelInstance.track("Transaction Confirmation Received", props)
        }

        fun trackTransactionConfirmationSeen() {
            // An empty property object is sent to the global client only.
            val props = JSONObject()
            MixpanelUtils2.globalMixpanelInstance.track("Transaction Confirmation Seen", props)
        }

        fun trackAnnouncementViewed(announcementId: Int?, announcementName: String?, retailerId: Int?) {
            if (MixpanelUtils2.currentUser == null) {
                // Uses firstOrError instead of firstElement, so a subject that completes with no
                // user raises an error. The empty handler drops that error, and no view is
                // recorded.
                LocalDataCache.INSTANCE.userSubject.firstOrError().subscribeOn(Schedulers.io()).subscribe({ user ->
                    if (user != null) {
                        MixpanelUtils2.currentUser = user
                        trackAnnouncementViewedForUser(user, announcementId, announcementName, retailerId)
                    }
                }, { throwable -> })
            } else {
                trackAnnouncementViewedForUser(
                    MixpanelUtils2.currentUser as User,
                    announcementId,
                    announcementName,
                    retailerId
                )
            }
        }

        // An announcement is only tracked once per user
        fun trackAnnouncementViewedForUser(user: User, announcementId: Int?, announcementName: String?, retailerId: Int?) {
            val announcementsTable = AnnouncementsTable.INSTANCE
            val database = MixpanelDatabaseHelper.companion.instance.writableDatabase
            // The key is user id, announcement id and name, each passed as a string. A null id or
            // name becomes the text "null" through toString. Example: id null with name "Promo" is
            // stored and looked up as ("null", "Promo"), so repeat calls with the same nulls still
            // match.
            val alreadyTracked = announcementsTable.loadInto(
                database, "userId = ? AND announcementId = ? AND name = ?", arrayOf(
                    user.id.toString(), announcementId.toString(), announcementName.toString()
                ), null, null, ArrayList()
            )
            if (!alreadyTracked) {
                val db = MixpanelDatabaseHelper.companion.instance.writableDatabase
                announcementsTable.insert(db, null, AnnouncementImpression(user.id, announcementId, announcementName))
                val props = JSONObject()
                try {
                    props.put("Announcement Name", announcementName)
                    props.put("Announcement ID", announcementId)
                    // RetailerID is added only when it is known.
                    if (retailerId != null) {
                        props.put("Announcement RetailerID", retailerId)
                    }
                } catch (ex: JSONException) {
                    trackException(ex, null)
                }
                MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Announcement Viewed", props)
            }
        }

        fun trackWorkOrEducationPlace(retailerName: String, type: String) {
            val props = JSONObject()
            try {
                // Any type other than exactly "university", including case variants, is stored as
                // Work Place.
                if (type == "university") {
                    props.put("Education Place", retailerName)
                } else {
                    props.put("Work Place", retailerName)
                }
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // Stored as a people property on the profile through the instance array, not sent as
            // an event.
            MixpanelUtils2.setPeopleProperties(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), props)
        }

        fun trackAnnouncementDetail(announcement: Announcement) {
            val props = JSONObject()
            try {
                props.put("Screen Name", "Announcement Detail")
                props.put("Announcement Name", announcement.name)
                props.put("Announcement ID", announcement.announcementId)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // Builds its own Screen Viewed event and sends it through the instance array, unlike
            // trackScreenViewed, which uses only the global client.
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Screen Viewed", props)
        }

        fun trackCompetitionEntryOpened(competitionEntry: CompetitionEntry, source: String) {
            val props = JSONObject()
            try {
                // The safe calls give null when the competition, retailer or prize is missing, and
                // put then leaves that key out.
                props.put("Retailer Name", competitionEntry.competition?.retailer?.name)
                props.put("Prize Name", competitionEntry.prize?.name)
                props.put("Source", source)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // Sent to the global client only.
            MixpanelUtils2.globalMixpanelInstance.track("Competition Entry Opened - Mobile", props)
        }

        fun trackAnnouncementCtaPressed(announcementId: Int, announcementName: String?) {
            val props = JSONObject()
            try {
                props.put("Announcement ID", announcementId)
                props.put("Announcement Name", announcementName)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Announcement CTA Pressed", props)
        }

        fun setPhoneVerificationVariation(experiment: String) {
            val props = JSONObject()
            try {
                props.put("Phone verification variation", experiment)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // Written as a people property, so the latest variation replaces any earlier one on
            // the profile.
            MixpanelUtils2.setPeopleProperties(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), props)
        }

        fun setVerifiedFrom(experiment: String) {
            val props = JSONObject()
            try {
                props.put("Verified from", experiment)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // Also a people property. A later call overwrites the stored Verified from value.
            MixpanelUtils2.setPeopleProperties(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), props)
        }

        fun trackVerificationAttempted(verificationAttempted: String) {
            val props = JSONObject()
            try {
                props.put("Verification attempted", verificationAttempted)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // The value is sent both as the event name and as the property key "Verification
            // attempted".
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Verification attempted", props)
        }

        fun trackButtonPressed(buttonPressed: String, screenName: String) {
            val props = JSONObject()
            try {
                props.put("Button Name", buttonPressed)
                props.put("Screen Name", screenName)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // Generic button event. It shares the "Button Pressed" name with the offers and
            // retailer helpers and uses the Button Name and Screen Name keys.
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Button Pressed", props)
        }

        fun trackMarketingOptInAccepted(promptName: String) {
            val props = JSONObject()
            try {
                props.put("Prompt Name", promptName)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // The three opt-in prompt functions differ only in event name, and all are keyed by
            // Prompt Name.
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Marketing Opt-In Prompt Set True", props)
        }

        fun trackMarketingOptInShown(promptName: String) {
            val props = JSONObject()
            try {
                props.put("Prompt Name", promptName)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Marketing Opt-In Prompt Shown", props)
        }

        fun trackMarketingOptInDismissed(promptName: String) {
            val props = JSONObject()
            try {
                props.put("Prompt Name", promptName)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Marketing Opt-In Prompt Dismissed", props)
        }

        fun trackMarketingUnsubscribed(preferenceName: String) {
            val props = JSONObject()
            try {
                props.put("Marketing Type", preferenceName)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // The marketing type is sent under the key Marketing Type, not Prompt Name.
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Unsubscribed Marketing", props)
        }

        fun trackAppName() {
            val props = JSONObject()
            try {
                // The run block simply evaluates AppConfig.current().mixpanelAppName.
                // MixpanelUtils2 serves only as its receiver.
                props.put("App Name", MixpanelUtils2.run { AppConfig.current().mixpanelAppName })
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // resetIdentity calls this right after clearing super properties, so App Name is
            // registered again for the new identity.
            MixpanelUtils2.registerSuperPropertiesOnce(MixpanelUtils2.mixpanelInstances, props)
        }

        fun trackAppOpen(context: Context) {
            // Reads the stored count with a default of 0 and adds one, so the first open sends
            // Count 1. The new value is written back only after the event has been tracked.
            val openCount = SharedPreferenceHelper.getInt("APP_OPENS_COUNT", context, 0) + 1
            // Starts the timer for the App Closed event through timeEvent on each open. Nothing is
            // sent here.
            trackAppClosed()
            val props = JSONObject()
            try {
                props.put("Count", openCount)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // The escaped dollar sign makes the literal event name $app_open instead of a Kotlin
            // string template.
            MixpanelUtils2.globalMixpanelInstance.track("\$app_open", props)
            SharedPreferenceHelper.putInt("APP_OPENS_COUNT", openCount, context)
            val events = JSONObject()
            try {
                events.put("Device Platform" + MixpanelUtils2.brandSuffix, "Android")
                events.put("Android App Version" + MixpanelUtils2.brandSuffix, "7.45.0")
                events.put("Android App Version Code" + MixpanelUtils2.brandSuffix, 732017424)
                // The notification setting is read from NotificationManagerCompat on each open, so
                // the profile shows the system setting as of the latest open.
                events.put("Push Notification Preference" + MixpanelUtils2.brandSuffix, NotificationManagerCompat.from(context).areNotificationsEnabled())
                // Last Seen is the current time formatted as GMT text.
                events.put("Last Seen" + MixpanelUtils2.brandSuffix, Date().toGMTString())
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            // These device properties go to people profiles through the instance array, while the
            // $app_open event goes to the global client only.
            MixpanelUtils2.setPeopleProperties(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), events)
            // Register user ID and device ID as super properties
            LocalDataCache.INSTANCE.userSingle.subscribe({ user -> setUserId(user) }, { })
            // Both subscriptions ignore errors. When they emit, setUserId and setDeviceId register
            // the values as super properties through the instance array, so later events carry
            // them.
            com.norrarex.lib.app.storage.SessionStore.factory.get(context).observeInstallationId().subscribe({ deviceId -> setDeviceId(deviceId) }, { })
        }

        /**
         * Called by both trackAppOpen and identifyUser, so User ID is registered again each time
         * either one runs.
         */
        private fun setUserId(user: User) {
            val props = JSONObject()
            try {
                props.put("User ID", user.id)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            MixpanelUtils2.registerSuperProperties(MixpanelUtils2.mixpanelInstances, props)
        }

        private fun setDeviceId(deviceId: String) {
            val props = JSONObject()
            try {
                props.put("Device ID", deviceId)
                // Device ID Length is the character count of the id. For example, a 36-character
                // id gives 36.
                props.put("Device ID Length", deviceId.length)
            } catch (ex: JSONException) {
                trackException(ex, null)
            }
            MixpanelUtils2.registerSuperProperties(MixpanelUtils2.mixpanelInstances, props)
        }

        @Suppress("ThrowableNotThrown")
        fun identifyUser(user: User) {
            val userIdString = user.id.toString()

            // Crashlytics always gets the numeric id string, even when Mixpanel is identified by
            // the cached UUID below.
            firebaseCrashlytics.setUserId(userIdString)

            val props = JSONObject()
            try {
                props.put("user_id", user.id.toString())
                props.put("email", user.email)

                // Each segment name becomes its own key set to true. For example, segments ["vip",
                // "student"] add vip=true and student=true. A null array adds nothing.
                val segments: Array<String>? = user.segments
                segments?.let {
                    for (segment in it) {
                        props.put(segment, true)
                    }
                }

                // The Dortevia attributes and the experiment refresh sit inside the try block, so
                // a JSONException while building props skips both.
                Dortevia.setUserAttributes(props)
                ExperimentConfig.refresh()

            } catch (ex: JSONException) {
                trackException(ex, null)
            }

            val cachedMixpanelUuid = user.cachedMixpanelUuid
            // A non-blank cachedMixpanelUuid takes priority as the distinct id. If it is null,
            // empty or only whitespace, the numeric id is used instead. For example, id 15 with a
            // blank uuid identifies as "15".
            if (!cachedMixpanelUuid.isNullOrBlank()) {

                MixpanelUtils2.identify(MixpanelUtils2.mixpanelInstances, user.cachedMixpanelUuid)
                MixpanelUtils2.identifyPeople(
                    MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances),
                    user.cachedMixpanelUuid
                )

            } else {

                MixpanelUtils2.identify(MixpanelUtils2.mixpanelInstances, userIdString)
                MixpanelUtils2.identifyPeople(
                    MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances),
                    userIdString
                )

            }

            // User ID is registered after identify, so it attaches to the distinct id chosen
            // above.
            setUserId(user)
        }

        fun trackUserRegistered(user: User, promoCode: String, isFacebookLogin: Boolean, isCard2MobileSet: Boolean, externalLink: String?) {
            //identify user and register segments
            identifyUser(user)

            // identifyUser has already run, so the Registered event carries the new user's
            // distinct id and User ID super property.
            val props = JSONObject()
            try {
                props.put("Email", user.email)
                props.put("Promo code", promoCode)
                props.put("Registered with", if (isFacebookLogin) "Facebook" else "Email")
                props.put("Loyalty Card", isCard2MobileSet)
                props.put("External Link", externalLink)

                //capture partner referral on signup
                SessionStore.instance.cardId?.let {
                    // The card id is recorded under the partner-referral label only when it is
                    // non-empty and the stored userProfile equals PARTNER_REFERRAL.
                    if (it.isNotEmpty() && SessionStore.instance.userProfile == ReferralType.PARTNER_REFERRAL) {
                        props.put(ReferralType.PARTNER_REFERRAL.getLabel(), it)
                    }
                }

                // promoCode is passed in as buildRegistrationSource's loginType argument.
                props.put("Source", buildRegistrationSource(isCard2MobileSet, externalLink, promoCode))
            } catch (ex: JSONException) {
                // Unlike the other helpers, this passes a label as the screenName, so the error
                // event names the function it came from.
                trackException(ex, "MixpanelUtils.userRegistered()")
            }

            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, "Registered", props)
        }

        //Check if Card2Mobile // claim voucher // referral // promo code
        private fun buildRegistrationSource(isCard2MobileSet: Boolean, externalLink: String?, loginType: String): String {

            // Returns comma-joined text: "Card 2 Mobile" if that flag is set, then at most one of
            // the country, link, Promocode and External Link branches, and "Organic" if nothing
            // was added. Example: card set and a country present gives "Card 2 Mobile, " followed
            // by the country. With no card, no country and the link "/acceptReferral?x", the
            // result is "Referral".
            val registerSource = StringBuilder()

            if (isCard2MobileSet) {
                registerSource.append("Card 2 Mobile")
            }

            // The country branch needs both a non-null country and a non-empty locale. When it
            // applies, the link, promo code and session token are not checked.
            if (SessionStore.instance.country != null && !SessionStore.instance.locale.isNullOrEmpty()) {
                if (registerSource.isEmpty()) {
                    registerSource.append(SessionStore.instance.country)
                } else {
                    registerSource.append(", " + SessionStore.instance.country)
                }

            } else if (!externalLink.isNullOrEmpty()) {
                // A link that matches none of the known paths appends an empty string. With no
                // card flag the builder then stays empty, and the result falls through to
                // "Organic".
                registerSource.append(
                    when {
                        externalLink.contains("/claimVoucher") -> "Voucher Shared"
                        externalLink.contains("/acceptReferral") -> "Referral"
                        // Partner referral needs an exact match, while the other two paths only
                        // need to appear somewhere in the link.
                        externalLink == "/partnerreferral" -> ReferralType.PARTNER_REFERRAL.getLabel()
                        else -> ""
                    }
                )
            } else if (loginType.isNotEmpty()) {
                if (registerSource.isEmpty()) {
                    registerSource.append("Promocode")
                } else {
                    registerSource.append(", Promocode")
                }
            } else if (SessionStore.instance.sessionToken != null) {
                if (registerSource.isEmpty()) {
                    registerSource.append("External Link")
                } else {
                    registerSource.append(", External Link")
                }
            }

            // "Organic" is added only when no branch added text, for example no card, no country,
            // no link, an empty promo code and a null session token.
            if (registerSource.isEmpty()) {
                registerSource.append("Organic")
            }

            return registerSource.toString()
        }

        fun getRegistrationSources(isCard2MobileSet: Boolean, externalLink: String?, promoCode: String): Array<String> {

            // Makes the same choice as buildRegistrationSource but returns the parts as an array,
            // with no joining. A later element keeps its leading ", " text, for example ["Card 2
            // Mobile", ", Promocode"].
            val registerSource = ArrayList<String>()

            if (isCard2MobileSet) {
                registerSource.add("Card 2 Mobile")
            }

            if (SessionStore.instance.country != null && !SessionStore.instance.locale.isNullOrEmpty()) {
                if (registerSource.isEmpty()) {
                    // The !! depends on the null check of country in the condition above.
                    registerSource.add(SessionStore.instance.country!!)
                } else {
                    registerSource.add(", " + SessionStore.instance.country)
                }

            } else if (!externalLink.isNullOrEmpty()) {
                // An unknown link adds nothing here, where the string version appends an empty
                // string. In both cases the result ends up as Organic when no card flag is set.
                when {
                    externalLink.contains("/claimVoucher") -> registerSource.add("Voucher Shared")
                    externalLink.contains("/acceptReferral") -> registerSource.add("Referral")
                    externalLink == "/partnerreferral" -> registerSource.add(ReferralType.PARTNER_REFERRAL.getLabel())
                }
            } else if (promoCode.isNotBlank()) {
                if (registerSource.isEmpty()) {
                    registerSource.add("Promocode")
                } else {
                    registerSource.add(", Promocode")
                }
            } else if (SessionStore.instance.sessionToken != null) {
                if (registerSource.isEmpty()) {
                    registerSource.add("External Link")
                } else {
                    registerSource.add(", External Link")
                }
            }

            if (registerSource.isEmpty()) {
                registerSource.add("Organic")
            }

            return registerSource.toTypedArray()
        }

        fun resetIdentity() {
            //Ensure previous events are flushed
            MixpanelUtils2.flush(MixpanelUtils2.mixpanelInstances)
            // Super properties are cleared and the clients reset before trackAppName, so App Name
            // is registered again for the fresh identity while User ID and Device ID are gone
            // until the next registration.
            MixpanelUtils2.clearAllSuperProperties(MixpanelUtils2.mixpanelInstances)
            MixpanelUtils2.reset(MixpanelUtils2.mixpanelInstances)
            trackAppName()
            // A random UUID becomes the new distinct id, so events after this call are not tied to
            // the previous user's id.
            val distinctId = UUID.randomUUID().toString()
            MixpanelUtils2.identify(MixpanelUtils2.mixpanelInstances, distinctId)
            // With currentUser cleared, the next trackCampaignSeen or trackAnnouncementViewed
            // reloads the user from LocalDataCache.
            MixpanelUtils2.currentUser = null
            MixpanelUtils2.identifyPeople(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), distinctId)
        }

        fun flushPeople() {
            if (AppConfig.current().isYoyo) {
                // Flushes one client: the global one for Yoyo, the project one otherwise, not the
                // whole array.
                MixpanelUtils2.globalMixpanelInstance.flush()
            } else {
                MixpanelUtils2.projectMixpanelInstance.flush()
            }
        }

        fun setPeopleProperties(properties: JSONObject) {
            // Public pass-through: the caller's properties go to people profiles through the
            // instance array unchanged.
            MixpanelUtils2.setPeopleProperties(MixpanelUtils2.getPeople(MixpanelUtils2.mixpanelInstances), properties)
        }

        fun checkPeopleNotifications(parent: Activity) {
            if (AppConfig.current().isYoyo) {
                // Asks the people API of the client that matches the config to show a pending
                // in-app notification over parent.
                MixpanelUtils2.globalMixpanelInstance.people.showNotificationIfAvailable(parent)
            } else {
                MixpanelUtils2.projectMixpanelInstance.people.showNotificationIfAvailable(parent)
            }
        }

        fun getDistinctId2(): String {
            return if (AppConfig.current().isYoyo) {
                // Reads the distinct id from the global client for Yoyo and from the project
                // client otherwise, the same split as flushPeople.
                MixpanelUtils2.globalMixpanelInstance.distinctId
            } else {
                MixpanelUtils2.projectMixpanelInstance.distinctId
            }
        }

        fun log(tag: String, message: String) {
            // Writes to the Android log at warning level only. Nothing is sent to Mixpanel.
            android.util.Log.w(tag, message)
        }

        fun clearMixPanelData() {
            val db = MixpanelDatabaseHelper.companion.instance.writableDatabase
            // Deletes every row from the campaign and announcement tables and from the referral
            // campaign table. After this, campaigns and announcements already tracked will be
            // tracked again for any user.
            CampaignsTable.INSTANCE.delete(db, null, null)
            AnnouncementsTable.INSTANCE.delete(db, null, null)
            ReferralCampaignTable.instance.delete(db, null, null)
        }

        fun trackLoggedMessage(message: String) {
            // Only starts a timer for the named event through timeEvent. Nothing is sent until an
            // event with that name is tracked.
            MixpanelUtils2.timeEvent(MixpanelUtils2.mixpanelInstances, message)
        }

        fun trackNamedEvent(message: String, props: JSONObject? = null) {
            // props defaults to null, and that null is passed on to MixpanelUtils2.track
            // unchanged.
            MixpanelUtils2.track(MixpanelUtils2.mixpanelInstances, message, props)
        }

        fun trackException(e: Throwable, screenName: String?) {
            val props = JSONObject()
            try {
                // Class is set on every call. Screen Name and Cause are added only when present,
                // and a null message makes put drop the Message key.
                props.put("Class", e.javaClass.simpleName)
                if (screenName != null) {
                    props.put("Screen Name", screenName)
                }
                props.put("Message", e.message)
                if (e.cause != null) {
                    props.put("Cause", e.cause.toString())
                }
            } catch (e1: JSONException) {
                // A failure while building the properties goes to Crashlytics instead of back into
                // trackException.
                firebaseCrashlytics.recordException(e1)
            }
            trackErrorGenerated(props)
        }

        fun trackErrorGenerated(props: JSONObject, appDidCrash: Boolean = false) {
            try {
                // Adds Error From and App Did Crash (false by default) to the caller's props in
                // place, then sends Error Generated to the global client only.
                props.put("Error From", "Mobile")
                props.put("App Did Crash", appDidCrash)
            } catch (ex: JSONException) {
                firebaseCrashlytics.recordException(ex)
            }
            MixpanelUtils2.globalMixpanelInstance.track("Error Generated", props)
        }

        private fun trackAppClosed() {
            // Called at each app open from trackAppOpen, so the timer measures time from the
            // latest open.
            MixpanelUtils2.timeEvent(MixpanelUtils2.mixpanelInstances, "App Closed")
        }
    }
}
