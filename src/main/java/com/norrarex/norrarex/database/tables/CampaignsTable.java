/*
 * Maps Campaign objects to and from rows of the "Campaigns" table, handing the table name and
 * column list to the DatabaseTable base class. toContentValues writes the user id, campaign type
 * and campaign id under their column names, and readRow reads those three columns back by name.
 * The nested holder keeps the column definitions as static fields behind one INSTANCE.
 */
package com.norrarex.norrarex.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.database.CursorReader;
import com.norrarex.norrarex.model.Campaign;

public final class CampaignsTable extends DatabaseTable<Campaign> {
    public static final CampaignsTable INSTANCE = new CampaignsTable();

    @Override protected ContentValues toContentValues(Campaign t, Long rowId) {
        ContentValues cv = new ContentValues();
        cv.put(CampaignsColumns.INSTANCE.getUserId().getName(), t.getUserId());
        cv.put(CampaignsColumns.INSTANCE.getCampaignType().getName(), t.getCampaignType());
        cv.put(CampaignsColumns.INSTANCE.getCampaignId().getName(), t.getCampaignId());
        return cv;
    }

    @Override protected Campaign readRow(Cursor cursor) {
        // Both ids are read as longs from INT columns, which SQLite stores as 64-bit integers.
        return new Campaign(CursorReader.getLong(cursor, CampaignsColumns.INSTANCE.getUserId().getName()), CursorReader.getString(cursor, CampaignsColumns.INSTANCE.getCampaignType().getName()), CursorReader.getLong(cursor, CampaignsColumns.INSTANCE.getCampaignId().getName()));
    }

    private static final class CampaignsColumns {
        public static final CampaignsColumns INSTANCE = new CampaignsColumns();
        private static final Column campaignIdColumn = new Column("campaignId", "INT");
        private static final Column campaignTypeColumn = new Column("campaignType", "TEXT");
        private static final Column userIdColumn = new Column("userId", "INT");
        /**
         * The base constructor receives the columns in this order.
         */
        private static final Column[] allColumns = {userIdColumn, campaignTypeColumn, campaignIdColumn};

        public final Column getUserId() {
            return userIdColumn;
        }

        public final Column getCampaignType() {
            return campaignTypeColumn;
        }

        public final Column getCampaignId() {
            return campaignIdColumn;
        }

        public final Column[] getAll() {
            return allColumns;
        }
    }

    private CampaignsTable() {
        super("Campaigns", CampaignsColumns.INSTANCE.getAll());
    }
}
