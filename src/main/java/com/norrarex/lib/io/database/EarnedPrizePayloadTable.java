/*
 * Persists earned prize payloads in ActivityEarnedPrizePayload and keeps their vouchers in
 * PrizeVouchersTable, linked back by the payload's row id. insertPayload writes the payload row
 * first and only then saves the vouchers, because their foreign key is the id that insert returns.
 * readPayload reverses this by querying vouchers on earnedPrizePayloadId with the row's own id.
 * The optional parts of a payload (loyalty stamps, points and a third-party prize) are flattened
 * into nullable columns by toContentValues, and readPayload rebuilds each one only when the
 * columns it needs are non-null.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.PrizePoints;
import com.norrarex.lib.io.model.yoyo.PrizeThirdParty;
import com.norrarex.lib.io.model.yoyo.PurchasedLoyaltyStamps;

import java.util.List;

public final class EarnedPrizePayloadTable extends DatabaseTable {
    /**
     * The one shared table object; the constructor is private.
     */
    public static final EarnedPrizePayloadTable INSTANCE = new EarnedPrizePayloadTable();

    private EarnedPrizePayloadTable() {
        super("ActivityEarnedPrizePayload", EarnedPrizePayloadColumns.INSTANCE.getAllColumns());
    }

    /**
     * Casts to EarnedPrizePayload, so other object types throw ClassCastException. The incoming
     * foreignId is passed unchanged to insertPayload.
     */
    @Override
    public long saveWithId(SQLiteDatabase db, Long foreignId, Object object) {
        return insertPayload(db, foreignId, (EarnedPrizePayload) object);
    }

    @Override
    public ContentValues toContentValues(Object object, Long foreignId) {
        return toContentValues((EarnedPrizePayload) object, foreignId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readPayload(cursor);
    }

    /**
     * Rebuilds a payload from the row the cursor is positioned on. The row's vouchers are loaded
     * first, and then each optional part is reconstructed from its columns.
     */
    protected EarnedPrizePayload readPayload(Cursor cursor) {
        // Vouchers are found by matching this row's id against earnedPrizePayloadId in
        // PrizeVouchersTable, the same key insertPayload saves them under.
        List vouchers = DatabaseTable.getById$default(PrizeVouchersTable.INSTANCE, CursorReader.getLong(cursor, "id"), "earnedPrizePayloadId", null, 4, null);
        String stampType = CursorReader.getString(cursor, EarnedPrizePayloadColumns.INSTANCE.getStampTypeColumn().getName());
        Integer stampCount = CursorReader.getNullableInt(cursor, EarnedPrizePayloadColumns.INSTANCE.getStampCountColumn().getName());
        Integer pointsCount = CursorReader.getNullableInt(cursor, EarnedPrizePayloadColumns.INSTANCE.getPointsCountColumn().getName());
        String thirdPartyName = CursorReader.getString(cursor, EarnedPrizePayloadColumns.INSTANCE.getThirdPartyPrizeNameColumn().getName());
        String imageUrl = CursorReader.getString(cursor, EarnedPrizePayloadColumns.INSTANCE.getThirdPartyPrizeImageUrlColumn().getName());
        PurchasedLoyaltyStamps purchasedLoyaltyStamps = null;
        // Stamps are rebuilt only when both columns are present. A row with stampType set but
        // stampCount NULL yields a payload with no stamps object.
        if (stampType != null && stampCount != null) {
            purchasedLoyaltyStamps = new PurchasedLoyaltyStamps(stampType, stampCount.intValue());
        }
        // A points object is made only for a non-null pointsCount. A third-party prize needs both
        // its name and its image URL, so a row holding only the name gets a null prize.
        return new EarnedPrizePayload(CursorReader.getInt(cursor, EarnedPrizePayloadColumns.INSTANCE.getRetailerIdColumn().getName()), CursorReader.getString(cursor, EarnedPrizePayloadColumns.INSTANCE.getRetailerNameColumn().getName()), CursorReader.getDate(cursor, EarnedPrizePayloadColumns.INSTANCE.getCreatedAtColumn().getName()), CursorReader.getString(cursor, EarnedPrizePayloadColumns.INSTANCE.getPrizeNameColumn().getName()), CursorReader.getString(cursor, EarnedPrizePayloadColumns.INSTANCE.getCompetitionTypeColumn().getName()), purchasedLoyaltyStamps, vouchers, pointsCount == null ? null : new PrizePoints(pointsCount.intValue()), thirdPartyName == null || imageUrl == null ? null : new PrizeThirdParty(thirdPartyName, imageUrl));
    }

    /**
     * Builds the same "name TYPE" column list after an autoincrement id, but with no foreign key,
     * since the link to vouchers lives in the voucher table. With tableName
     * ActivityEarnedPrizePayload, it yields "CREATE TABLE IF NOT EXISTS ActivityEarnedPrizePayload
     * (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, retailerId INT, ..., thirdPartyPrizeImageUrl
     * TEXT)".
     */
    @Override
    protected String buildCreateTableSql(String tableName, Column[] columns) {
        String s = "CREATE TABLE IF NOT EXISTS " + tableName + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            s = s + ", " + column.getName() + " " + column.getType();
        }
        return s + ")";
    }

    /**
     * foreignId is not written, because this table has no column for it. Each optional part writes
     * NULL into its columns when it is absent.
     */
    protected ContentValues toContentValues(EarnedPrizePayload payload, Long foreignId) {
        ContentValues values = new ContentValues();
        values.put(EarnedPrizePayloadColumns.INSTANCE.getCreatedAtColumn().getName(), Long.valueOf(payload.getCreatedAtFromLong()));
        values.put(EarnedPrizePayloadColumns.INSTANCE.getRetailerNameColumn().getName(), payload.getRetailerName());
        values.put(EarnedPrizePayloadColumns.INSTANCE.getRetailerIdColumn().getName(), payload.getRetailerId());
        values.put(EarnedPrizePayloadColumns.INSTANCE.getPrizeNameColumn().getName(), payload.getPrizeName());
        values.put(EarnedPrizePayloadColumns.INSTANCE.getCompetitionTypeColumn().getName(), payload.getCompetitionType());
        String name = EarnedPrizePayloadColumns.INSTANCE.getStampTypeColumn().getName();
        PurchasedLoyaltyStamps stamps = payload.getStamps();
        // With no stamps, stampType is NULL and stampCount is set to NULL just below. The two stay
        // NULL together, which matches readPayload's check that both are present.
        values.put(name, stamps != null ? stamps.getStampType() : null);
        if (payload.getStamps() == null) {
            values.putNull(EarnedPrizePayloadColumns.INSTANCE.getStampCountColumn().getName());
        } else {
            values.put(EarnedPrizePayloadColumns.INSTANCE.getStampCountColumn().getName(), Integer.valueOf(payload.getStamps().getStampCount()));
        }
        // A missing points object is written as SQL NULL, so readPayload builds no PrizePoints for
        // that row.
        if (payload.getPoints() == null) {
            values.putNull(EarnedPrizePayloadColumns.INSTANCE.getPointsCountColumn().getName());
        } else {
            values.put(EarnedPrizePayloadColumns.INSTANCE.getPointsCountColumn().getName(), Integer.valueOf(payload.getPoints().getPointsCount()));
        }
        // Both third-party columns read from the same object, so each one is NULL whenever the
        // payload has no third-party prize.
        name = EarnedPrizePayloadColumns.INSTANCE.getThirdPartyPrizeNameColumn().getName();
        PrizeThirdParty thirdPartyPrize = payload.getThirdPartyPrize();
        values.put(name, thirdPartyPrize != null ? thirdPartyPrize.getName() : null);
        name = EarnedPrizePayloadColumns.INSTANCE.getThirdPartyPrizeImageUrlColumn().getName();
        thirdPartyPrize = payload.getThirdPartyPrize();
        values.put(name, thirdPartyPrize != null ? thirdPartyPrize.getImageUrl() : null);
        return values;
    }

    /**
     * Returns the payload's row id. The vouchers are saved as a side effect under that id.
     */
    public final long insertPayload(SQLiteDatabase db, Long foreignId, EarnedPrizePayload payload) {
        // This insert has to come first, because the id it returns is the foreign key given to
        // every voucher below.
        long payloadId = super.saveWithId(db, foreignId, payload);
        // Vouchers live in their own table, keyed by this payload's row id
        PrizeVouchersTable.INSTANCE.saveAll(db, Long.valueOf(payloadId), payload.getVouchers());
        return payloadId;
    }

    /**
     * Static column definitions. None of these columns refers to vouchers; that link is held in
     * PrizeVouchersTable's earnedPrizePayloadId.
     */
    private static final class EarnedPrizePayloadColumns {
        public static final EarnedPrizePayloadColumns INSTANCE = new EarnedPrizePayloadColumns();
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column retailerNameColumn = new Column("retailerName", "TEXT");
        private static final Column createdAtColumn = new Column("createdAt", "INT");
        private static final Column prizeNameColumn = new Column("prizeName", "TEXT");
        private static final Column competitionTypeColumn = new Column("competitionType", "TEXT");
        private static final Column stampTypeColumn = new Column("stampType", "TEXT");
        private static final Column stampCountColumn = new Column("stampCount", "INT");
        private static final Column pointsCountColumn = new Column("pointsCount", "INT");
        private static final Column thirdPartyPrizeNameColumn = new Column("thirdPartyPrizeName", "TEXT");
        private static final Column thirdPartyPrizeImageUrlColumn = new Column("thirdPartyPrizeImageUrl", "TEXT");
        private static final Column[] allColumns = new Column[]{retailerIdColumn, retailerNameColumn, createdAtColumn, prizeNameColumn, competitionTypeColumn, stampTypeColumn, stampCountColumn, pointsCountColumn, thirdPartyPrizeNameColumn, thirdPartyPrizeImageUrlColumn};

        public final Column getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final Column getRetailerNameColumn() {
            return retailerNameColumn;
        }

        public final Column getCreatedAtColumn() {
            return createdAtColumn;
        }

        public final Column getPrizeNameColumn() {
            return prizeNameColumn;
        }

        public final Column getCompetitionTypeColumn() {
            return competitionTypeColumn;
        }

        public final Column getStampTypeColumn() {
            return stampTypeColumn;
        }

        public final Column getStampCountColumn() {
            return stampCountColumn;
        }

        public final Column getPointsCountColumn() {
            return pointsCountColumn;
        }

        public final Column getThirdPartyPrizeNameColumn() {
            return thirdPartyPrizeNameColumn;
        }

        public final Column getThirdPartyPrizeImageUrlColumn() {
            return thirdPartyPrizeImageUrlColumn;
        }

        public final Column[] getAllColumns() {
            return allColumns;
        }
    }
}
