/*
 * Converts ReferredCampaign objects to and from rows of the ReferralCampaigns table, with fifteen
 * columns that flatten the campaign, its optional reward and its user progress. Writes go through
 * the generic toContentValues, which casts and delegates to the typed overload. Reads go through
 * fromCursor and readCampaign, which rebuild the reward, the progress and the campaign from named
 * columns. The rewardImmediately flag passes through ConvertersKt in both directions, booleanToInt
 * on write and intToBoolean on read. This class does not override buildCreateTableSql, so the
 * table definition comes from DatabaseTable using the nested column holder's array.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.app.payment.ConvertersKt;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign;
import com.norrarex.lib.io.model.yoyo.UserReferredProgress;

public final class ReferralCampaignsTable extends DatabaseTable {
    public static final ReferralCampaignsTable instance = new ReferralCampaignsTable();

    @Override
    public ContentValues toContentValues(Object t, Long rowId) {
        // Any object that is not a ReferredCampaign fails this cast with a ClassCastException.
        return toContentValues((ReferredCampaign) t, rowId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readCampaign(cursor);
    }

    private ReferralCampaignsTable() {
        super("ReferralCampaigns", ReferralCampaignsColumns.instance.getAll());
    }

    protected ContentValues toContentValues(ReferredCampaign campaign, Long rowId) {
        ContentValues contentValues = new ContentValues();
        String name = ReferralCampaignsColumns.instance.getRewardName().getName();
        // When the campaign has no reward, rewardName, rewardType and rewardQuantity are all
        // stored as NULL. Each column re-reads getReward before its null check.
        RewardReferralCampaign reward = campaign.getReward();
        contentValues.put(name, reward != null ? reward.getName() : null);
        name = ReferralCampaignsColumns.instance.getRewardType().getName();
        reward = campaign.getReward();
        contentValues.put(name, reward != null ? reward.getType() : null);
        name = ReferralCampaignsColumns.instance.getRewardQuantity().getName();
        reward = campaign.getReward();
        contentValues.put(name, reward != null ? Integer.valueOf(reward.getQuantity()) : null);
        contentValues.put(ReferralCampaignsColumns.instance.getRetailerName().getName(), campaign.getRetailerName());
        // getUserProgress is dereferenced with no null check, so the campaign must carry progress
        // or this line throws a NullPointerException. The lockedRewards and earnedRewards counts
        // are stored as ints.
        contentValues.put(ReferralCampaignsColumns.instance.getLockedRewards2().getName(), Integer.valueOf(campaign.getUserProgress().getLockedRewards()));
        contentValues.put(ReferralCampaignsColumns.instance.getEarnedRewards2().getName(), Integer.valueOf(campaign.getUserProgress().getEarnedRewards()));
        contentValues.put(ReferralCampaignsColumns.instance.getCampaignId().getName(), Integer.valueOf(campaign.getCampaignId()));
        contentValues.put(ReferralCampaignsColumns.instance.getTitle().getName(), campaign.getTitle());
        contentValues.put(ReferralCampaignsColumns.instance.getSubtitle().getName(), campaign.getSubtitle());
        contentValues.put(ReferralCampaignsColumns.instance.getDescription().getName(), campaign.getDescription());
        contentValues.put(ReferralCampaignsColumns.instance.getRetailerId().getName(), campaign.getRetailerId());
        contentValues.put(ReferralCampaignsColumns.instance.getImageUrl().getName(), campaign.getImageURL());
        name = ReferralCampaignsColumns.instance.getRewardImmediately().getName();
        reward = campaign.getReward();
        // The flag, or null when there is no reward, is handed to ConvertersKt.booleanToInt, and
        // the int it returns is stored. readCampaign reverses this with intToBoolean.
        contentValues.put(name, Integer.valueOf(ConvertersKt.booleanToInt(reward != null ? reward.getRewardImmediately() : null)));
        // Start and end dates are written as the Long values from getStartDateLong$norrarex and
        // getEndDateLong$norrarex into columns declared TEXT. They are read back through
        // CursorReader.getDate.
        contentValues.put(ReferralCampaignsColumns.instance.getStartDate().getName(), Long.valueOf(campaign.getStartDateLong$norrarex()));
        contentValues.put(ReferralCampaignsColumns.instance.getEndDate().getName(), Long.valueOf(campaign.getEndDateLong$norrarex()));
        return contentValues;
    }

    protected ReferredCampaign readCampaign(Cursor cursor) {
        // A RewardReferralCampaign is always built here, even when the stored reward columns are
        // NULL. A campaign saved without a reward is therefore not restored with a null reward.
        RewardReferralCampaign reward = new RewardReferralCampaign(CursorReader.getString(cursor, ReferralCampaignsColumns.instance.getRewardType().getName()), CursorReader.getString(cursor, ReferralCampaignsColumns.instance.getRewardName().getName()), CursorReader.getInt(cursor, ReferralCampaignsColumns.instance.getRewardQuantity().getName()), ConvertersKt.intToBoolean(CursorReader.getInt(cursor, ReferralCampaignsColumns.instance.getRewardImmediately().getName())));
        // Progress is rebuilt from the lockedRewards and then the earnedRewards column, in that
        // positional order.
        UserReferredProgress progress = new UserReferredProgress(CursorReader.getInt(cursor, ReferralCampaignsColumns.instance.getLockedRewards2().getName()), CursorReader.getInt(cursor, ReferralCampaignsColumns.instance.getEarnedRewards2().getName()));
        // Missing text columns are read back as empty strings
        String retailerName = CursorReader.getString(cursor, ReferralCampaignsColumns.instance.getRetailerName().getName());
        String description = CursorReader.getString(cursor, ReferralCampaignsColumns.instance.getDescription().getName());
        String title = CursorReader.getString(cursor, ReferralCampaignsColumns.instance.getTitle().getName());
        String subtitle = CursorReader.getString(cursor, ReferralCampaignsColumns.instance.getSubtitle().getName());
        String imageUrl = CursorReader.getString(cursor, ReferralCampaignsColumns.instance.getImageUrl().getName());
        // Constructor arguments are positional: reward, retailerName, progress, campaignId,
        // description, retailerId, title, subtitle, imageUrl, startDate, endDate. Several adjacent
        // String arguments mean a reordering compiles but swaps fields. In this table retailerId
        // is read with CursorReader.getLong.
        return new ReferredCampaign(reward, retailerName == null ? "" : retailerName, progress, CursorReader.getInt(cursor, ReferralCampaignsColumns.instance.getCampaignId().getName()), description == null ? "" : description, CursorReader.getLong(cursor, ReferralCampaignsColumns.instance.getRetailerId().getName()), title == null ? "" : title, subtitle == null ? "" : subtitle, imageUrl == null ? "" : imageUrl, CursorReader.getDate(cursor, ReferralCampaignsColumns.instance.getStartDate().getName()), CursorReader.getDate(cursor, ReferralCampaignsColumns.instance.getEndDate().getName()));
    }

    private static final class ReferralCampaignsColumns {
        /**
         * The empty constructor reads no fields, so creating instance before the Column fields are
         * assigned is harmless.
         */
        public static final ReferralCampaignsColumns instance = new ReferralCampaignsColumns();
        private static final Column rewardTypeColumn = new Column("rewardType", "TEXT");
        private static final Column rewardNameColumn = new Column("rewardName", "TEXT");
        private static final Column rewardQuantityColumn = new Column("rewardQuantity", "INT");
        private static final Column retailerNameColumn = new Column("retailerName", "TEXT");
        private static final Column lockedRewardsColumn = new Column("lockedRewards", "INT");
        private static final Column earnedRewardsColumn = new Column("earnedRewards", "INT");
        private static final Column campaignIdColumn = new Column("campaignId", "INT");
        private static final Column descriptionColumn = new Column("description", "TEXT");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column titleColumn = new Column("title", "TEXT");
        private static final Column subtitleColumn = new Column("subtitle", "TEXT");
        private static final Column imageUrlColumn = new Column("imageUrl", "TEXT");
        private static final Column rewardImmediatelyColumn = new Column("rewardImmediately", "INT");
        private static final Column startDateColumn = new Column("startDate", "TEXT");
        private static final Column endDateColumn = new Column("endDate", "TEXT");
        /**
         * The fifteen columns in this order are handed to DatabaseTable by the outer constructor.
         * Writing and reading use the names, not positions.
         */
        private static final Column[] columns = {rewardTypeColumn, rewardNameColumn, rewardQuantityColumn, retailerNameColumn, lockedRewardsColumn, earnedRewardsColumn, campaignIdColumn, descriptionColumn, retailerIdColumn, titleColumn, subtitleColumn, imageUrlColumn, rewardImmediatelyColumn, startDateColumn, endDateColumn};

        private ReferralCampaignsColumns() {
        }

        public final Column getRewardType() {
            return rewardTypeColumn;
        }

        public final Column getRewardName() {
            return rewardNameColumn;
        }

        public final Column getRewardQuantity() {
            return rewardQuantityColumn;
        }

        public final Column getRetailerName() {
            return retailerNameColumn;
        }

        public final Column getLockedRewards2() {
            return lockedRewardsColumn;
        }

        public final Column getEarnedRewards2() {
            return earnedRewardsColumn;
        }

        public final Column getCampaignId() {
            return campaignIdColumn;
        }

        public final Column getDescription() {
            return descriptionColumn;
        }

        public final Column getRetailerId() {
            return retailerIdColumn;
        }

        public final Column getTitle() {
            return titleColumn;
        }

        public final Column getSubtitle() {
            return subtitleColumn;
        }

        public final Column getImageUrl() {
            return imageUrlColumn;
        }

        public final Column getRewardImmediately() {
            return rewardImmediatelyColumn;
        }

        public final Column getStartDate() {
            return startDateColumn;
        }

        public final Column getEndDate() {
            return endDateColumn;
        }

        public final Column[] getAll() {
            return columns;
        }
    }
}
