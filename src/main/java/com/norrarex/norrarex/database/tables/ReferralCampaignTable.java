/*
 * Stores ReferralCached values as rows of the ReferralCampaigns table, with userId, campaignId and
 * name columns after DatabaseTable's id key. toContentValues writes the three fields under the
 * names held in ReferralCampaignColumns, and readRow reads them back by the same names, so the two
 * must change together. MixpanelDatabaseHelper.onCreate creates this table, and that helper's
 * onUpgrade never drops it.
 */
package com.norrarex.norrarex.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.database.CursorReader;
import com.norrarex.norrarex.model.ReferralCached;

public final class ReferralCampaignTable extends DatabaseTable<ReferralCached> {
    /**
     * The single instance that MixpanelDatabaseHelper.onCreate uses to create the table.
     */
    public final static ReferralCampaignTable instance = new ReferralCampaignTable();

    private ReferralCampaignTable() {
        // Spliced directly into CREATE, SELECT and DELETE text, so it must stay a valid SQL
        // identifier.
        super("ReferralCampaigns", ReferralCampaignColumns.instance.getColumns());
    }

    @Override
    protected ContentValues toContentValues(ReferralCached referral, Long id) {
        ContentValues values = new ContentValues();
        // userId goes into an INT column, whose integer affinity holds 64-bit values. readRow
        // reads it back with getLong, while campaignId is read with getInt.
        values.put(ReferralCampaignColumns.instance.getUserIdColumn().getName(), referral.getUserId());
        values.put(ReferralCampaignColumns.instance.getCampaignIdColumn().getName(), referral.getCampaignId());
        values.put(ReferralCampaignColumns.instance.getNameColumn().getName(), referral.getName());
        return values;
    }

    @Override
    protected ReferralCached readRow(Cursor cursor) {
        // The arguments must stay in the order userId, campaignId, name to match the
        // ReferralCached constructor.
        return new ReferralCached(
                CursorReader.getLong(cursor, ReferralCampaignColumns.instance.getUserIdColumn().getName()),
                CursorReader.getInt(cursor, ReferralCampaignColumns.instance.getCampaignIdColumn().getName()),
                CursorReader.getString(cursor, ReferralCampaignColumns.instance.getNameColumn().getName()));
    }

    private final static class ReferralCampaignColumns {
        public final static ReferralCampaignColumns instance = new ReferralCampaignColumns();

        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column userIdColumn = new DatabaseTable.Column("userId", "INT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column campaignIdColumn = new DatabaseTable.Column("campaignId", "INT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column nameColumn = new DatabaseTable.Column("name", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column[] columns = {userIdColumn, campaignIdColumn, nameColumn};

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getUserIdColumn() {
            return userIdColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getCampaignIdColumn() {
            return campaignIdColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getNameColumn() {
            return nameColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column[] getColumns() {
            return columns;
        }

        private ReferralCampaignColumns() {
            super();
        }
    }
}
