/*
 * Converts ReferralPayload objects to and from rows of the ActivityReferred table. The nested
 * reward structure is flattened into ten columns: the campaign id, type, name and quantity for
 * each of the two reward sides, the creation time, and the retailer name and id. Writes go through
 * the generic toContentValues, which casts and delegates to the typed overload, which fills each
 * column by name. Reads go through fromCursor and readPayload, which rebuild the nested objects
 * from the same named columns. The nested column holder is the one place where the names and SQL
 * types are defined.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.ReferralActivityRewards;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign;

public final class ActivityReferredTable extends DatabaseTable {
    public static final ActivityReferredTable instance = new ActivityReferredTable();

    @Override
    public ContentValues toContentValues(Object t, Long rowId) {
        // Any object that is not a ReferralPayload fails this cast with a ClassCastException.
        return toContentValues((ReferralPayload) t, rowId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readPayload(cursor);
    }

    private ActivityReferredTable() {
        super("ActivityReferred", ActivityReferredColumns.instance.getAll());
    }

    protected ReferralPayload readPayload(Cursor cursor) {
        // readPayload always builds a ReferralActivityRewards and both RewardReferralCampaign
        // objects, even when the row was written with null rewards, so a null rewards or side is
        // not restored as null. The fourth RewardReferralCampaign argument is passed as null
        // because no column stores it. Constructor arguments are positional: campaignId, rewards,
        // createdAt, retailerName, retailerId.
        return new ReferralPayload(CursorReader.getInt(cursor, ActivityReferredColumns.instance.getCampaignId().getName()), new ReferralActivityRewards(new RewardReferralCampaign(CursorReader.getString(cursor, ActivityReferredColumns.instance.getReferrerRewardType().getName()), CursorReader.getString(cursor, ActivityReferredColumns.instance.getReferrerRewardName().getName()), CursorReader.getInt(cursor, ActivityReferredColumns.instance.getReferrerRewardQuantity().getName()), null), new RewardReferralCampaign(CursorReader.getString(cursor, ActivityReferredColumns.instance.getReferredRewardType().getName()), CursorReader.getString(cursor, ActivityReferredColumns.instance.getReferredRewardName().getName()), CursorReader.getInt(cursor, ActivityReferredColumns.instance.getReferredRewardQuantity().getName()), null)), CursorReader.getDate(cursor, ActivityReferredColumns.instance.getCreatedAt().getName()), CursorReader.getString(cursor, ActivityReferredColumns.instance.getRetailerName().getName()), CursorReader.getInt(cursor, ActivityReferredColumns.instance.getRetailerId().getName()));
    }

    // Builds the table with an auto-increment id column ahead of the declared columns.
    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        // The statement lists id first, then the ten columns in array order, from campaignId INT
        // through retailerId INT. IF NOT EXISTS keeps an existing table exactly as it is.
        String tableSql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            tableSql = tableSql + ", " + column.getName() + " " + column.getType();
        }
        return tableSql + ")";
    }

    protected ContentValues toContentValues(ReferralPayload referralPayload, Long rowId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ActivityReferredColumns.instance.getCampaignId().getName(), referralPayload.getCampaignId());
        String name = ActivityReferredColumns.instance.getReferrerRewardType().getName();
        ReferralActivityRewards rewards = referralPayload.getRewards();
        // This stays null unless both rewards and its referee are present, which stores NULL in
        // referredRewardQuantity.
        Integer refereeQuantity = null;
        // Each reward column re-reads getRewards and null-checks first the rewards and then the
        // side, so a missing level writes NULL instead of throwing. The referrer side fills the
        // referrer* columns and the referee side fills the referred* columns.
        RewardReferralCampaign referrer = rewards != null ? rewards.getReferrer() : null;
        contentValues.put(name, referrer != null ? referrer.getType() : null);
        name = ActivityReferredColumns.instance.getReferrerRewardName().getName();
        rewards = referralPayload.getRewards();
        referrer = rewards != null ? rewards.getReferrer() : null;
        contentValues.put(name, referrer != null ? referrer.getName() : null);
        name = ActivityReferredColumns.instance.getReferrerRewardQuantity().getName();
        rewards = referralPayload.getRewards();
        referrer = rewards != null ? rewards.getReferrer() : null;
        // The quantity is boxed so the conditional can yield null. For example, a referrer with
        // quantity 3 stores 3, and a missing referrer stores NULL.
        contentValues.put(name, referrer != null ? Integer.valueOf(referrer.getQuantity()) : null);
        name = ActivityReferredColumns.instance.getReferredRewardType().getName();
        rewards = referralPayload.getRewards();
        RewardReferralCampaign referee = rewards != null ? rewards.getReferee() : null;
        contentValues.put(name, referee != null ? referee.getType() : null);
        String name2 = ActivityReferredColumns.instance.getReferredRewardName().getName();
        ReferralActivityRewards rewards2 = referralPayload.getRewards();
        RewardReferralCampaign referee2 = rewards2 != null ? rewards2.getReferee() : null;
        contentValues.put(name2, referee2 != null ? referee2.getName() : null);
        String name3 = ActivityReferredColumns.instance.getReferredRewardQuantity().getName();
        ReferralActivityRewards rewards3 = referralPayload.getRewards();
        // This nested check has the same effect as the conditionals above. It guards rewards and
        // then the referee before reading the quantity.
        if (rewards3 != null) {
            RewardReferralCampaign referee3 = rewards3.getReferee();
            if (referee3 != null) {
                refereeQuantity = Integer.valueOf(referee3.getQuantity());
            }
        }
        contentValues.put(name3, refereeQuantity);
        // The creation time is written as the long from getCreatedAtFromLong into an INT column,
        // and readPayload turns it back with CursorReader.getDate.
        contentValues.put(ActivityReferredColumns.instance.getCreatedAt().getName(), Long.valueOf(referralPayload.getCreatedAtFromLong()));
        contentValues.put(ActivityReferredColumns.instance.getRetailerName().getName(), referralPayload.getRetailerName());
        contentValues.put(ActivityReferredColumns.instance.getRetailerId().getName(), referralPayload.getRetailerId());
        return contentValues;
    }

    private static final class ActivityReferredColumns {
        /**
         * The constructor touches no fields, so creating instance ahead of the Column fields is
         * harmless for getAll.
         */
        public static final ActivityReferredColumns instance = new ActivityReferredColumns();
        private static final Column campaignIdColumn = new Column("campaignId", "INT");
        private static final Column referrerRewardTypeColumn = new Column("referrerRewardType", "TEXT");
        private static final Column referrerRewardNameColumn = new Column("referrerRewardName", "TEXT");
        private static final Column referrerRewardQuantityColumn = new Column("referrerRewardQuantity", "INT");
        private static final Column referredRewardTypeColumn = new Column("referredRewardType", "TEXT");
        private static final Column referredRewardNameColumn = new Column("referredRewardName", "TEXT");
        private static final Column referredRewardQuantityColumn = new Column("referredRewardQuantity", "INT");
        private static final Column createdAtColumn = new Column("createdAt", "INT");
        private static final Column retailerNameColumn = new Column("retailerName", "TEXT");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        /**
         * The array order fixes only the column order in CREATE TABLE. Writing and reading both
         * address columns by name.
         */
        private static final Column[] columns = {campaignIdColumn, referrerRewardTypeColumn, referrerRewardNameColumn, referrerRewardQuantityColumn, referredRewardTypeColumn, referredRewardNameColumn, referredRewardQuantityColumn, createdAtColumn, retailerNameColumn, retailerIdColumn};

        private ActivityReferredColumns() {
        }

        public final Column getCampaignId() {
            return campaignIdColumn;
        }

        public final Column getReferrerRewardType() {
            return referrerRewardTypeColumn;
        }

        public final Column getReferrerRewardName() {
            return referrerRewardNameColumn;
        }

        public final Column getReferrerRewardQuantity() {
            return referrerRewardQuantityColumn;
        }

        public final Column getReferredRewardType() {
            return referredRewardTypeColumn;
        }

        public final Column getReferredRewardName() {
            return referredRewardNameColumn;
        }

        public final Column getReferredRewardQuantity() {
            return referredRewardQuantityColumn;
        }

        public final Column getCreatedAt() {
            return createdAtColumn;
        }

        public final Column getRetailerName() {
            return retailerNameColumn;
        }

        public final Column getRetailerId() {
            return retailerIdColumn;
        }

        public final Column[] getAll() {
            return columns;
        }
    }
}
