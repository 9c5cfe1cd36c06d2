/*
 * Maps Activity objects to and from an SQLite table whose rows hold the action name, the ids of
 * four mediator rows and the id of at most one payload row. Writing goes through saveAll, which
 * runs in one transaction and first saves each mediator and the payload for the activity's type
 * through their own tables. It then inserts the activity row with those row ids via insertActivity
 * and buildValues. The single-item save and toContentValues paths throw instead. Reading goes
 * through fromCursor, which reloads the mediators by id, derives the activity type again and
 * follows the one payload column that type selects.
 */
package com.norrarex.lib.io.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.ActivityMediator
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload
import com.norrarex.lib.io.model.yoyo.Payload
import com.norrarex.lib.io.model.yoyo.PurchasedPayload
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload
import com.norrarex.lib.io.model.yoyo.ReferralPayload
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload
import com.norrarex.lib.io.model.yoyo.ReversedPayload
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload
import com.norrarex.lib.io.model.yoyo.TriggeredPayload

object ActivitiesTable : DatabaseTable<Activity>("Activities", ActivityColumns.columns) {

    override fun fromCursor(item: Cursor) = parseActivity(item)

    /**
     * Builds one Activity from the cursor's current row. For a cursor with no rows it skips every
     * lookup and keeps the defaults below, so the result has an UNKNOWN action, no mediators and
     * no payload.
     */
    private fun parseActivity(cursor: Cursor): Activity {
        var actionType = Activity.ActionType.UNKNOWN
        var payload: Payload? = null

        val actor: ActivityMediator?
        val entity: ActivityMediator?
        val target: ActivityMediator?
        val generator: ActivityMediator?

        if (cursor.count != 0) {
            val action = cursor.getStringColumn(ActivityColumns.actionColumn.name)

            // Each mediator is a separate getFirstById lookup keyed by an id stored in this row,
            // so one activity costs up to four mediator lookups plus one payload lookup.
            actor = ActivityMediatorTable.INSTANCE.getFirstById(cursor.getLongColumn(ActivityColumns.actorIdColumn.name)) as ActivityMediator?
            entity = ActivityMediatorTable.INSTANCE.getFirstById(cursor.getLongColumn(ActivityColumns.entityIdColumn.name)) as ActivityMediator?
            target = ActivityMediatorTable.INSTANCE.getFirstById(cursor.getLongColumn(ActivityColumns.targetIdColumn.name)) as ActivityMediator?
            generator = ActivityMediatorTable.INSTANCE.getFirstById(cursor.getLongColumn(ActivityColumns.generatorIdColumn.name)) as ActivityMediator?

            actionType = Activity.ActionType.from(action)

            // A missing mediator counts as UNKNOWN, so the type can still be derived when, for
            // example, the target row was not found.
            val actorActivityType = actor?.type ?: Activity.ActivityMediatorType.UNKNOWN
            val entityActivityType = entity?.type ?: Activity.ActivityMediatorType.UNKNOWN
            val targetActivityType = target?.type ?: Activity.ActivityMediatorType.UNKNOWN

            // The activity type is never stored. It is derived again from the stored action and
            // the actor, entity and target types, and the generator plays no part. A payload is
            // found only if this derivation gives the same type that picked the payload column
            // when the row was saved.
            val activityType = Activity.ActivityType.from(actionType, actorActivityType, entityActivityType, targetActivityType)

            // Only the single column chosen by the type is read. For any type not listed here,
            // payload stays null even if some payload column holds an id.
            when (activityType) {
                Activity.ActivityType.PURCHASED_BASKET -> payload =
                    ActivityPurchasedPayloadTable.INSTANCE.getFirstById(cursor.getLongColumn(ActivityColumns.purchasePayloadIdColumn.name)) as Payload?
                Activity.ActivityType.EARNED_VOUCHER -> payload =
                    EarnedPayloadTable.INSTANCE.getFirstById(cursor.getLongColumn(ActivityColumns.earnedVoucherPayloadIdColumn.name)) as Payload?
                Activity.ActivityType.EARNED_PRIZE -> payload =
                    EarnedPrizePayloadTable.INSTANCE.getFirstById(cursor.getLongColumn(ActivityColumns.earnedPrizePayloadIdColumn.name)) as Payload?
                Activity.ActivityType.QUALIFIED_ENTRY -> payload =
                    ActivityQualifiedEntryPayloadTable.instance.getFirstById(cursor.getLongColumn(ActivityColumns.qualifiedEntryPayloadIdColumn.name)) as Payload?
                Activity.ActivityType.TRIGGERED_RULE_LOG -> payload =
                    ActivityTriggeredPayloadTable.INSTANCE.getFirstById(cursor.getLongColumn(ActivityColumns.triggerRulePayloadIdColumn.name))
                Activity.ActivityType.REVERSED_BASKET -> payload =
                    ActivityReversedPayloadTable.instance.getFirstById(cursor.getLongColumn(ActivityColumns.reversedBasketPayloadIdColumn.name)) as Payload?
                Activity.ActivityType.SHARED_VOUCHER -> payload =
                    ActivitySharedVoucherTable.INSTANCE.getFirstById(cursor.getLongColumn(ActivityColumns.sharedVoucherPayloadIdColumn.name))
                // Both referral types load from ActivityReferredTable but through different
                // columns. This split matches buildValues and saveAll.
                Activity.ActivityType.REFERRED_USER -> payload =
                    ActivityReferredTable.instance.getFirstById(cursor.getLongColumn(ActivityColumns.referralPayloadIdColumn.name)) as Payload?
                Activity.ActivityType.COMPLETED_REFERRAL -> payload =
                    ActivityReferredTable.instance.getFirstById(cursor.getLongColumn(ActivityColumns.completedReferralPayloadIdColumn.name)) as Payload?
                Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS -> payload =
                    RetailerLoyaltyStatsPayloadTable.instance.getFirstById(cursor.getLongColumn(ActivityColumns.retailerLoyaltyPayloadIdColumn.name)) as Payload?
                else -> {
                }
            }
        } else {
            actor = null
            entity = null
            target = null
            generator = null
        }

        return Activity(cursor.getIntColumn("id"), actor, actionType, entity, target, generator, payload)
    }

    /**
     * Builds the DDL as the id key, then every column in ActivityColumns order, then one foreign
     * key per reference column. For the "Activities" name the text starts "CREATE TABLE IF NOT
     * EXISTS Activities (id INT PRIMARY KEY, activityId INT, actorId INT, action TEXT, ...".
     */
    override fun buildCreateTableSql(table: String, columns: Array<DatabaseTable.Column>): String {
        // The key is declared INT, not INTEGER, so SQLite does not make id an alias of the rowid.
        // The row id that insertActivity returns is therefore the internal rowid and can differ
        // from id.
        var sqlStatement = "CREATE TABLE IF NOT EXISTS $table (id INT PRIMARY KEY"
        columns.forEach { sqlStatement += ", ${it.name} ${it.type}" }
        // The referenced table names are written as literals here, so renaming any related table
        // must be mirrored in these lines.
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.actorIdColumn.name}) REFERENCES ActivityMediators(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.entityIdColumn.name}) REFERENCES ActivityMediators(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.targetIdColumn.name}) REFERENCES ActivityMediators(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.generatorIdColumn.name}) REFERENCES ActivityMediators(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.purchasePayloadIdColumn.name}) REFERENCES ActivityPurchasedPayload(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.earnedVoucherPayloadIdColumn.name}) REFERENCES ActivityEarnedPayload(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.triggerRulePayloadIdColumn.name}) REFERENCES ActivityTriggeredPayload(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.reversedBasketPayloadIdColumn.name}) REFERENCES ActivityReversedPayload(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.qualifiedEntryPayloadIdColumn.name}) REFERENCES ActivityQualifiedEntryPayload(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.earnedPrizePayloadIdColumn.name}) REFERENCES ActivityEarnedPrizePayload(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.sharedVoucherPayloadIdColumn.name}) REFERENCES ActivitySharedVoucher(id)"
        // The referral and completed-referral columns both point at ActivityReferred, because both
        // types store their payload in ActivityReferredTable.
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.referralPayloadIdColumn.name}) REFERENCES ActivityReferred(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.completedReferralPayloadIdColumn.name}) REFERENCES ActivityReferred(id)"
        sqlStatement += ", FOREIGN KEY (${ActivityColumns.retailerLoyaltyPayloadIdColumn.name}) REFERENCES RetailerLoyaltyStatsPayload(id)"
        sqlStatement += ")"

        return sqlStatement
    }

    /**
     * With CONFLICT_REPLACE, saving an activity whose id already exists deletes the old row and
     * writes the new one. Payload columns left out by buildValues therefore end up NULL rather
     * than keeping their earlier values. The result is the new rowid, or -1 if SQLiteDatabase
     * reports a failure.
     */
    fun insertActivity(
            db: SQLiteDatabase, actorRowId: Long?,
            entityRowId: Long?, targetRowId: Long?, generatorRowId: Long?,
            depenentPayloadRowId: Long?, item: Activity
    ): Long = db.insertWithOnConflict(tableName, null,
            buildValues(item, actorRowId, entityRowId, targetRowId, generatorRowId, depenentPayloadRowId), SQLiteDatabase.CONFLICT_REPLACE)

    /**
     * Fills the id, the action name and the four mediator ids, then exactly one payload column
     * chosen by item.activityType. For example, an EARNED_VOUCHER activity whose payload row id is
     * 7 gets earnedVoucherPayloadId = 7, and every other payload column is left absent, which
     * stores NULL. A null row id is put as an explicit NULL.
     */
    fun buildValues(
            item: Activity, actorRowId: Long?, entityRowId: Long?, targetRowId: Long?,
            generatorRowId: Long?, depenentPayloadRowId: Long?
    ): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("id", item.id)
        contentValues.put(ActivityColumns.actorIdColumn.name, actorRowId)
        contentValues.put(ActivityColumns.actionColumn.name, item.action.name)
        contentValues.put(ActivityColumns.entityIdColumn.name, entityRowId)
        contentValues.put(ActivityColumns.targetIdColumn.name, targetRowId)
        contentValues.put(ActivityColumns.generatorIdColumn.name, generatorRowId)

        when (item.activityType) {
            Activity.ActivityType.PURCHASED_BASKET -> contentValues.put(ActivityColumns.purchasePayloadIdColumn.name, depenentPayloadRowId)
            Activity.ActivityType.EARNED_VOUCHER -> contentValues.put(ActivityColumns.earnedVoucherPayloadIdColumn.name, depenentPayloadRowId)
            Activity.ActivityType.EARNED_PRIZE -> contentValues.put(ActivityColumns.earnedPrizePayloadIdColumn.name, depenentPayloadRowId)
            Activity.ActivityType.QUALIFIED_ENTRY -> contentValues.put(ActivityColumns.qualifiedEntryPayloadIdColumn.name, depenentPayloadRowId)
            Activity.ActivityType.TRIGGERED_RULE_LOG -> contentValues.put(ActivityColumns.triggerRulePayloadIdColumn.name, depenentPayloadRowId)
            Activity.ActivityType.REVERSED_BASKET -> contentValues.put(ActivityColumns.reversedBasketPayloadIdColumn.name, depenentPayloadRowId)
            Activity.ActivityType.SHARED_VOUCHER -> contentValues.put(ActivityColumns.sharedVoucherPayloadIdColumn.name, depenentPayloadRowId)
            Activity.ActivityType.REFERRED_USER -> contentValues.put(ActivityColumns.referralPayloadIdColumn.name, depenentPayloadRowId)
            Activity.ActivityType.COMPLETED_REFERRAL -> contentValues.put(ActivityColumns.completedReferralPayloadIdColumn.name, depenentPayloadRowId)
            Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS -> contentValues.put(ActivityColumns.retailerLoyaltyPayloadIdColumn.name, depenentPayloadRowId)
            else -> {
            }
        }

        return contentValues
    }

    // Activities need the row ids of their related rows; they are stored through saveAll.
    override fun saveWithId(db: SQLiteDatabase, parentRowId: Long?, item: Activity): Long {
        // Callers must use saveAll, the only path that first writes and collects the related row
        // ids.
        throw AssertionError()
    }

    /**
     * Saves the whole list as one unit: either every activity with its mediators and payloads is
     * committed, or the writes made through db in the loop are rolled back.
     */
    override fun saveAll(db: SQLiteDatabase, parentRowId: Long?, list: List<Activity>) {
        db.beginTransaction()

        try {
            // The mediators and the payload are saved before the activity row, because the
            // activity row stores their row ids as foreign keys.
            list.forEach { item ->
                val actorRowId = ActivityMediatorTable.INSTANCE.saveOrNull(db, item = item.actor)
                val entityRowId = ActivityMediatorTable.INSTANCE.saveOrNull(db, item = item.entity)
                val targetRowId = ActivityMediatorTable.INSTANCE.saveOrNull(db, item = item.target)
                val generatorRowId = ActivityMediatorTable.INSTANCE.saveOrNull(db, item = item.generator)

                // Each branch casts the payload to the class its type expects. A null payload or a
                // payload of another class makes the cast throw, which the catch below turns into
                // a rollback of the whole list. Types outside this list store no payload.
                val depenentPayloadRowId = when (item.activityType) {
                    Activity.ActivityType.PURCHASED_BASKET -> ActivityPurchasedPayloadTable.INSTANCE.saveOrNull(db, item = item.payload as PurchasedPayload)
                    Activity.ActivityType.EARNED_VOUCHER -> EarnedPayloadTable.INSTANCE.saveOrNull(db, item = item.payload as EarnedVoucherPayload)
                    Activity.ActivityType.EARNED_PRIZE -> EarnedPrizePayloadTable.INSTANCE.saveOrNull(db, item = item.payload as EarnedPrizePayload)
                    Activity.ActivityType.QUALIFIED_ENTRY -> ActivityQualifiedEntryPayloadTable.instance.saveOrNull(db, item = item.payload as QualifiedEntryPayload)
                    Activity.ActivityType.TRIGGERED_RULE_LOG -> ActivityTriggeredPayloadTable.INSTANCE.saveOrNull(db, item = item.payload as TriggeredPayload)
                    Activity.ActivityType.REVERSED_BASKET -> ActivityReversedPayloadTable.instance.saveOrNull(db, item = item.payload as ReversedPayload)
                    Activity.ActivityType.SHARED_VOUCHER -> ActivitySharedVoucherTable.INSTANCE.saveOrNull(db, item = item.payload as SharedVoucherPayload)
                    Activity.ActivityType.REFERRED_USER -> ActivityReferredTable.instance.saveOrNull(db, item = item.payload as ReferralPayload)
                    Activity.ActivityType.COMPLETED_REFERRAL -> ActivityReferredTable.instance.saveOrNull(db, item = item.payload as ReferralPayload)
                    Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS -> RetailerLoyaltyStatsPayloadTable.instance.saveOrNull(db, item = item.payload as RetailerLoyaltyStatsPayload)
                    else -> null
                }

                insertActivity(db, actorRowId, entityRowId, targetRowId, generatorRowId, depenentPayloadRowId, item)
            }

            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // The exception is only logged, not rethrown, so the caller gets no signal that
            // nothing was saved.
            Log.w("SQLite", e)
        } finally {
            // Ending without setTransactionSuccessful, which happens after any exception, rolls
            // back every row written in this call.
            db.endTransaction()
        }
    }

    // Values are built with the related row ids in buildValues.
    override fun toContentValues(item: Activity, parentRowId: Long?): ContentValues {
        throw AssertionError()
    }

    private object ActivityColumns {
        /**
         * This is a getter rather than a stored array. If it were a stored value declared above
         * the properties it lists, it would be built before they are initialised and would hold
         * nulls. As a getter it builds a fresh array after the object is fully set up, and its
         * order fixes the column order in the CREATE TABLE text.
         */
        val columns: Array<Column> get() = arrayOf(activityIdColumn, actorIdColumn, actionColumn, entityIdColumn, targetIdColumn, generatorIdColumn, purchasePayloadIdColumn, earnedVoucherPayloadIdColumn, earnedPrizePayloadIdColumn, qualifiedEntryPayloadIdColumn, triggerRulePayloadIdColumn, reversedBasketPayloadIdColumn, sharedVoucherPayloadIdColumn, referralPayloadIdColumn, completedReferralPayloadIdColumn, retailerLoyaltyPayloadIdColumn)
        val actorIdColumn: Column = Column("actorId", "INT")
        val actionColumn: Column = Column("action", "TEXT")
        val entityIdColumn: Column = Column("entityId", "INT")
        val targetIdColumn: Column = Column("targetId", "INT")
        val generatorIdColumn: Column = Column("generatorId", "INT")
        val purchasePayloadIdColumn: Column = Column("purchasePayloadId", "INT")
        val earnedVoucherPayloadIdColumn: Column = Column("earnedVoucherPayloadId", "INT")
        val earnedPrizePayloadIdColumn: Column = Column("earnedPrizePayloadId", "INT")
        val qualifiedEntryPayloadIdColumn: Column = Column("qualifiedEntryPayloadId", "INT")
        val triggerRulePayloadIdColumn: Column = Column("triggerRulePayloadId", "INT")
        val reversedBasketPayloadIdColumn: Column = Column("reversedBasketPayloadId", "INT")
        val sharedVoucherPayloadIdColumn: Column = Column("sharedVoucherPayloadId", "INT")
        val referralPayloadIdColumn: Column = Column("referralPayloadId", "INT")
        val completedReferralPayloadIdColumn: Column = Column("completedReferralPayloadId", "INT")
        val retailerLoyaltyPayloadIdColumn: Column = Column("retailerLoyaltyPayloadId", "INT")
        private val activityIdColumn: Column = Column("activityId", "INT")
    }
}
