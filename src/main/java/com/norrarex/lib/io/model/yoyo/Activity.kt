/*
 * Models one feed activity as an action plus optional actor, entity, target and generator
 * mediators, and tags it with a derived ActivityType when it is constructed. The referral and
 * voucher checks compare the signed-in user's id, read from SessionStore on every call, against
 * the target or entity id, then inspect the referral payload's reward types. Parcelling writes
 * fields in a fixed order that Creator must read back in the same order. The nested enums turn
 * server strings into constants, falling back to UNKNOWN when a string does not match.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.norrarex.lib.SessionManager
import com.norrarex.lib.app.storage.SessionStore
import java.util.Locale

data class Activity(
        val id: Int?,
        val actor: ActivityMediator?,
        val action: ActionType,
        val entity: ActivityMediator?,
        val target: ActivityMediator?,
        val generator: ActivityMediator?,
        val payload: Payload?
) : Parcelable {

    /**
     * Not parcelled; it is recomputed from the mediator types whenever an Activity is built,
     * including in Creator.createFromParcel.
     */
    val activityType: ActivityType

    init {
        // A missing mediator counts as UNKNOWN, and every rule in ActivityType.from needs a
        // concrete type, so any null mediator yields ActivityType.UNKNOWN.
        val actorType = actor?.type ?: ActivityMediatorType.UNKNOWN
        val entityType = entity?.type ?: ActivityMediatorType.UNKNOWN
        val targetType = target?.type ?: ActivityMediatorType.UNKNOWN

        activityType = ActivityType.from(action, actorType, entityType, targetType)
    }

    /**
     * Returns three states: null when the activity is not SHARED_VOUCHER, otherwise whether the
     * signed-in user is the target.
     */
    fun didReceiveVoucher(): Boolean? {
        return if (activityType == ActivityType.SHARED_VOUCHER) {
            val userId = SessionStore.factory.get(SessionManager.context).userId
            // With no signed-in user the result is false, not null. A null target id never equals
            // the user id, so it also gives false.
            if (userId != null) userId.toInt() == target?.id else false
        } else {
            null
        }
    }

    /**
     * Same three-state pattern as didReceiveVoucher, but it compares against the entity id. A null
     * result means the activity is not a referral.
     */
    fun didReceiveReferral(): Boolean? {
        return if (activityType == ActivityType.REFERRED_USER || activityType == ActivityType.COMPLETED_REFERRAL) {
            val userId = SessionStore.factory.get(SessionManager.context).userId
            if (userId != null) userId.toInt() == entity?.id else false
        } else {
            null
        }
    }

    /**
     * True only for the two referral types when neither the received check nor the sent check for
     * that type holds. For example, a REFERRED_USER where the user is the entity and
     * rewards.referee.type is null fails both checks, so it is hidden.
     */
    val isActivityHiddenReferral: Boolean
        get() = when (activityType) {
            Activity.ActivityType.REFERRED_USER -> !isActivityReferredAndUserReceivedReferral && !isActivityReferredAndUserSentReferral
            Activity.ActivityType.COMPLETED_REFERRAL -> !isActivityCompletedReferralAndUserReceivedReferral && !isActivityCompletedReferralAndUserSentReferral
            else -> false
        }

    /**
     * The user received the referral and the referee reward type isn't null
     */
    val isActivityReferredAndUserReceivedReferral: Boolean
        get() {
            val didReceiveReferral = didReceiveReferral()
            // Both null (not a referral) and false (user is not the entity) drop through to false
            // here.
            return if (didReceiveReferral != null && didReceiveReferral) {
                // Reads the payload as a ReferralPayload. A null payload, rewards or reward object
                // makes type null and the result false.
                val payload = payload as ReferralPayload?
                val type = payload?.rewards?.referee?.type
                type != null
            } else {
                false
            }
        }

    /**
     * The user sent the referral and the referrer reward type isn't null
     */
    val isActivityReferredAndUserSentReferral: Boolean
        get() {
            val didReceiveReferral = didReceiveReferral()
            // Here false means a referral whose entity is not the signed-in user, or one with no
            // signed-in user at all. A null result, meaning not a referral, still returns false.
            return if (didReceiveReferral != null && !didReceiveReferral) {
                val payload = payload as ReferralPayload?
                val type = payload?.rewards?.referrer?.type
                type != null
            } else {
                false
            }
        }

    /**
     * The user received the referral and the referrer reward type isn't null
     */
    val isActivityCompletedReferralAndUserReceivedReferral: Boolean
        get() {
            val didReceiveReferral = didReceiveReferral()
            return if (didReceiveReferral != null && didReceiveReferral) {
                // Checks the referrer reward for the receiving user, whereas the REFERRED_USER
                // variant checks the referee reward.
                val payload = this.payload as ReferralPayload?
                val type = payload?.rewards?.referrer?.type
                type != null
            } else {
                false
            }
        }

    /**
     * The user sent the referral and the referee reward type isn't null
     */
    val isActivityCompletedReferralAndUserSentReferral: Boolean
        get() {
            val didReceiveReferral = didReceiveReferral()
            // Mirrors isActivityCompletedReferralAndUserReceivedReferral for the sending side and
            // checks the referee reward instead.
            return if (didReceiveReferral != null && !didReceiveReferral) {
                val payload = payload as ReferralPayload?
                val type = payload?.rewards?.referee?.type
                type != null
            } else {
                false
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as an int presence flag (1 or 0), followed by its data only
     * when the flag is 1. Creator.createFromParcel reads the same sequence, so adding or
     * reordering a field here means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(this.id)
        } else {
            dest.writeInt(0)
        }
        if (actor != null) {
            dest.writeInt(1)
            this.actor.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The enum is written by constant name, and Creator restores it with ActionType.valueOf.
        dest.writeString(action.name)
        if (entity != null) {
            dest.writeInt(1)
            entity.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (target != null) {
            dest.writeInt(1)
            target.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (generator != null) {
            dest.writeInt(1)
            generator.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The payload is written last with the caller's flags, while the mediators above are
        // written with flags 0.
        dest.writeParcelable(payload, flags)
    }

    class Creator : Parcelable.Creator<Activity> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. A 0 flag leaves the field
         * null and consumes nothing further.
         */
        override fun createFromParcel(parcel: Parcel): Activity {
            var id: Int? = null
            if (parcel.readInt() != 0) {
                id = parcel.readInt()
            }
            val actor = if (parcel.readInt() != 0) ActivityMediator.CREATOR.createFromParcel(parcel) as ActivityMediator else null
            val action = ActionType.valueOf(parcel.readString())
            val entity = if (parcel.readInt() != 0) ActivityMediator.CREATOR.createFromParcel(parcel) as ActivityMediator else null
            val target = if (parcel.readInt() != 0) ActivityMediator.CREATOR.createFromParcel(parcel) as ActivityMediator else null
            val generator = if (parcel.readInt() != 0) ActivityMediator.CREATOR.createFromParcel(parcel) as ActivityMediator else null

            // Passing the rebuilt fields through the constructor reruns init, so activityType is
            // recalculated rather than read from the parcel.
            return Activity(id, actor, action, entity, target, generator, parcel.readParcelable(Activity::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<Activity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each constant is parcelled by its name, and Creator reads it back with valueOf.
     */
    enum class InAppPurchaseType : Parcelable {

        UNKNOWN,//Used as a a backup in case we don't know the type
        BULK_BUY,
        SINGLE_PURCHASE,
        FREEBIE,
        SPONSORED_REWARDS,
        TICKET,
        SEASON_TICKET;

        class Creator : Parcelable.Creator<InAppPurchaseType> {
            override fun createFromParcel(parcel: Parcel): InAppPurchaseType {
                return InAppPurchaseType.valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<InAppPurchaseType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InAppPurchaseType> = Activity.InAppPurchaseType.Creator()

            /**
             * Matches by constant name after upper-casing, so "bulk_buy" gives BULK_BUY. "bulk
             * buy" gives UNKNOWN because spaces are not stripped, and null also gives UNKNOWN.
             */
            fun from(serialisedName: String?): InAppPurchaseType {
                // A fixed UK locale keeps upper-casing independent of the device language.
                return map[serialisedName?.toUpperCase(Locale.UK)] ?: UNKNOWN
            }

            private val map = InAppPurchaseType.values().associateBy(InAppPurchaseType::name)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

    }

    enum class ActivityType : Parcelable {
        UNKNOWN,
        PURCHASED_BASKET,
        EARNED_VOUCHER,
        EARNED_PRIZE,
        QUALIFIED_ENTRY,
        TRIGGERED_RULE_LOG,
        REVERSED_BASKET,
        SHARED_VOUCHER,
        REFERRED_USER,
        COMPLETED_REFERRAL,
        TRANSFERRED_RETAILER_LOYALTY_STATS;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        /**
         * Rebuilds an ActivityType from the name that writeToParcel stored.
         */
        class Creator : Parcelable.Creator<ActivityType> {
            override fun createFromParcel(parcel: Parcel): ActivityType {
                return valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<ActivityType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Activity.ActivityType> = Activity.ActivityType.Creator()

            /**
             * Every rule requires a USER actor and matches on all four values. For example, SHARED
             * with VOUCHER entity and USER target gives SHARED_VOUCHER, but the same action with a
             * RETAILER target gives UNKNOWN.
             */
            fun from(actionType: ActionType, actorType: ActivityMediatorType, entityType: ActivityMediatorType, targetType: ActivityMediatorType): ActivityType {
                return when {
                    // Each condition names its action, so the order of the branches only matters
                    // for readability. No two branches can match the same input.
                    actionType == ActionType.PURCHASED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.BASKET && targetType == ActivityMediatorType.RETAILER -> PURCHASED_BASKET
                    actionType == ActionType.REVERSED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.BASKET && targetType == ActivityMediatorType.RETAILER -> REVERSED_BASKET
                    actionType == ActionType.TRIGGERED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.RULE_LOG && targetType == ActivityMediatorType.RETAILER -> TRIGGERED_RULE_LOG
                    actionType == ActionType.QUALIFIED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.ENTRY && targetType == ActivityMediatorType.RETAILER -> QUALIFIED_ENTRY
                    actionType == ActionType.EARNED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.VOUCHER && targetType == ActivityMediatorType.RETAILER -> EARNED_VOUCHER
                    actionType == ActionType.EARNED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.USER_PRIZE && targetType == ActivityMediatorType.RETAILER -> EARNED_PRIZE
                    actionType == ActionType.SHARED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.VOUCHER && targetType == ActivityMediatorType.USER -> SHARED_VOUCHER
                    // REFERRED_USER and COMPLETED_REFERRAL share the USER/USER/RETAILER shape and
                    // differ only by action, which is why the referral getters treat them as
                    // separate cases.
                    actionType == ActionType.REFERRED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.USER && targetType == ActivityMediatorType.RETAILER -> REFERRED_USER
                    actionType == ActionType.COMPLETEDREFERRAL && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.USER && targetType == ActivityMediatorType.RETAILER -> COMPLETED_REFERRAL
                    actionType == ActionType.TRANSFERRED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.MERGE_LOYALTY_ENTRY && targetType == ActivityMediatorType.RETAILER -> TRANSFERRED_RETAILER_LOYALTY_STATS
                    else -> UNKNOWN
                }
            }
        }
    }

    enum class ActionType : Parcelable {
        UNKNOWN,//Used as a a backup in case we don't know the type
        PURCHASED,
        EARNED,
        TRIGGERED,
        REVERSED,
        QUALIFIED,
        SHARED,
        REFERRED,
        COMPLETEDREFERRAL,
        TRANSFERRED;

        class Creator : Parcelable.Creator<ActionType> {
            override fun createFromParcel(parcel: Parcel): ActionType {
                return valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<ActionType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionType> = Activity.ActionType.Creator()

            /**
             * Removes spaces before upper-casing, so "completed referral" becomes
             * "COMPLETEDREFERRAL" and maps to COMPLETEDREFERRAL. Unmatched strings and null return
             * UNKNOWN.
             */
            fun from(serialisedName: String?): ActionType {
                return map[serialisedName?.replace(" ", "")?.toUpperCase(Locale.UK)] ?: UNKNOWN
            }

            /**
             * The lookup is keyed by constant name, which is why from() has to strip spaces from
             * the incoming string.
             */
            private val map = ActionType.values().associateBy(ActionType::name)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

    }

    /**
     * The serialisedName is the server's spelling, used only for lookup in from(). Parcelling uses
     * the constant name instead.
     */
    enum class ActivityMediatorType(val serialisedName: String) : Parcelable {

        UNKNOWN(""),//Used as a a backup in case we don't know the type
        USER("USER"),
        RETAILER("RETAILER"),
        BASKET("USED BASKET"),
        VOUCHER("VOUCHER"),
        RULE_LOG("RULE LOG"),
        ENTRY("ENTRY"),
        USER_PRIZE("USER PRIZE"),
        TRANSACTION("TRANSACTION"),
        COMPETITION("COMPETITION"),
        MERGE_LOYALTY_ENTRY("MERGE LOYALTY ENTRY");

        class Creator : Parcelable.Creator<ActivityMediatorType> {
            override fun createFromParcel(parcel: Parcel): ActivityMediatorType {
                return ActivityMediatorType.valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<ActivityMediatorType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActivityMediatorType> = Activity.ActivityMediatorType.Creator()

            /**
             * Matches the upper-cased input against serialisedName rather than the constant name.
             * "used basket" becomes "USED BASKET" and maps to BASKET, while "BASKET" alone gives
             * UNKNOWN.
             */
            fun from(serialisedName: String?): ActivityMediatorType {
                return map[serialisedName?.toUpperCase(Locale.UK)] ?: UNKNOWN
            }

            /**
             * Keyed by serialisedName, so two constants sharing a serialised name would leave only
             * the last one reachable.
             */
            private val map = ActivityMediatorType.values().associateBy(ActivityMediatorType::serialisedName)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Activity> = Creator()
    }

}
