/*
 * Persists retailer spaces in the RetailerSpace SQLite table and attaches each one's ordering
 * partners, which live in a separate table keyed by retailer id. saveAll writes a batch inside one
 * transaction, storing each retailer row through saveWithForeignKey and then its partners through
 * OrderingPartnersTable. Reading goes through parseRetailerSpace, which turns the comma-joined
 * enabledFeatures and supportedMenuTypes texts back into enum lists and runs a second query for
 * the partners of the current row. The "id" column holds the retailer id and is written and read
 * by its literal name, outside the column registry.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.EnabledFeature;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RetailerSpaceTable extends DatabaseTable {
    /**
     * The single shared instance, used by saveAll for every row it writes.
     */
    public static final RetailerSpaceTable instance = new RetailerSpaceTable();

    @Override
    public ContentValues toContentValues(Object obj, Long l) {
        return toContentValues((RetailerSpace) obj, l);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return parseRetailerSpace(cursor);
    }

    @Override
    public void saveAll(SQLiteDatabase db, String fk, List list) {
        db.beginTransaction();
        try {
            for (RetailerSpace retailerSpace : (List<RetailerSpace>) list) {
                instance.saveWithForeignKey(db, (String) null, retailerSpace);
                // A null partner list is skipped, so no partner rows are written for that
                // retailer.
                if (retailerSpace.getOrderingPartners() != null) {
                    // The retailer id becomes a string key for the partner rows, the same value
                    // parseRetailerSpace later matches with "retailerId = ?".
                    OrderingPartnersTable.INSTANCE.saveAll(db, String.valueOf(retailerSpace.getRetailerId()), retailerSpace.getOrderingPartners());
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rebuilds a RetailerSpace from the cursor's current row, decoding two enum lists and loading
     * partners from OrderingPartnersTable.
     */
    protected RetailerSpace parseRetailerSpace(Cursor cursor) {
        String featuresText = CursorReader.getString(cursor, RetailerSpaceColumns.instance.getEnabledFeatures().getName());
        EnabledFeature unknownFeature = EnabledFeature.UNKNOWN;
        List parsed;
        // Null or blank text, such as whitespace only, gives an empty list rather than a list
        // holding one UNKNOWN entry.
        if (featuresText == null || StringsKt.isBlank(featuresText)) {
            parsed = CollectionsKt.emptyList();
        } else {
            // Splits on the exact two-character separator of a comma plus a space, with no limit.
            // Two names joined by ", " give two parts, while two names joined by a bare comma stay
            // one part and decode as UNKNOWN, so text stored by toContentValues must use this
            // separator.
            Iterable<String> parts = StringsKt.split(featuresText, new String[]{", "}, false, 0);
            // The initial capacity is the part count when the split result is a collection,
            // otherwise 10.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : parts) {
                // Names that cannot be parsed fall back to UNKNOWN
                EnabledFeature feature;
                try {
                    // valueOf needs the exact constant name, so a different case or a stray space
                    // also lands in the fallback.
                    feature = EnabledFeature.valueOf(part);
                } catch (Exception e) {
                    feature = unknownFeature;
                }
                arrayList.add(feature);
            }
            parsed = (List) arrayList;
        }
        List list = parsed;
        String menuTypesText = CursorReader.getString(cursor, RetailerSpaceColumns.instance.getSupportedMenuTypes().getName());
        MenuType unknownMenuType = MenuType.UNKNOWN;
        // Decodes the same way as the feature list, with MenuType.UNKNOWN for names that do not
        // match.
        if (menuTypesText == null || StringsKt.isBlank(menuTypesText)) {
            parsed = CollectionsKt.emptyList();
        } else {
            Iterable<String> parts2 = StringsKt.split(menuTypesText, new String[]{", "}, false, 0);
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts2, 10));
            for (String part : parts2) {
                MenuType menuType;
                try {
                    menuType = MenuType.valueOf(part);
                } catch (Exception e2) {
                    menuType = unknownMenuType;
                }
                arrayList2.add(menuType);
            }
            parsed = (List) arrayList2;
        }
        List list2 = parsed;
        // The variable is reused here as the empty fallback for ordering partners.
        parsed = CollectionsKt.emptyList();
        // An empty cursor skips the partner query. Otherwise partners are loaded from the helper's
        // writable database while this cursor is still open, matching retailerId against this
        // row's id.
        List orderingPartners = cursor.getCount() == 0 ? parsed : OrderingPartnersTable.INSTANCE.query(YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase(), "retailerId = ?", new String[]{String.valueOf(CursorReader.getInt(cursor, "id"))}, null, null, new ArrayList());
        List list3 = orderingPartners;
        // Booleans come from INT columns, where any value above zero means true, matching the 1 or
        // 0 that toContentValues writes. The orderingKey int is boxed, and the argument just
        // before the partner list is passed as null.
        RetailerSpace retailerSpace = new RetailerSpace(CursorReader.getInt(cursor, "id"), CursorReader.getString(cursor, RetailerSpaceColumns.instance.getName().getName()), CursorReader.getString(cursor, RetailerSpaceColumns.instance.getType().getName()), CursorReader.getString(cursor, RetailerSpaceColumns.instance.getSecondaryLogoImage().getName()), CursorReader.getString(cursor, RetailerSpaceColumns.instance.getBackgroundImage().getName()), CursorReader.getString(cursor, RetailerSpaceColumns.instance.getExtraLogoImage().getName()), CursorReader.getString(cursor, RetailerSpaceColumns.instance.getPrimaryColor().getName()), CursorReader.getString(cursor, RetailerSpaceColumns.instance.getCardToMobileImage().getName()), list, CursorReader.getInt(cursor, RetailerSpaceColumns.instance.getHasStudentDeals().getName()) > 0, CursorReader.getInt(cursor, RetailerSpaceColumns.instance.getInvisible().getName()) > 0, Integer.valueOf(CursorReader.getInt(cursor, RetailerSpaceColumns.instance.getOrderingKey().getName())), list2, CursorReader.getString(cursor, RetailerSpaceColumns.instance.getShopOnlineUrl().getName()), null, list3);
        return retailerSpace;
    }

    /**
     * Writes the retailer id into the id column, so each retailer keeps its own id as the row key.
     * RetailerSpaceExtKt flattens the enum lists to text, and saveAll, not this method, writes the
     * ordering partners.
     */
    protected ContentValues toContentValues(RetailerSpace retailerSpace, Long l) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(retailerSpace.getRetailerId()));
        contentValues.put(RetailerSpaceColumns.instance.getName().getName(), retailerSpace.getName());
        contentValues.put(RetailerSpaceColumns.instance.getType().getName(), retailerSpace.getType());
        contentValues.put(RetailerSpaceColumns.instance.getSecondaryLogoImage().getName(), retailerSpace.getSecondaryLogoImage());
        contentValues.put(RetailerSpaceColumns.instance.getBackgroundImage().getName(), retailerSpace.getBackgroundImage());
        contentValues.put(RetailerSpaceColumns.instance.getExtraLogoImage().getName(), retailerSpace.getExtraLogoImage());
        contentValues.put(RetailerSpaceColumns.instance.getPrimaryColor().getName(), retailerSpace.getPrimaryColor());
        contentValues.put(RetailerSpaceColumns.instance.getCardToMobileImage().getName(), retailerSpace.getCardToMobileImage());
        contentValues.put(RetailerSpaceColumns.instance.getEnabledFeatures().getName(), RetailerSpaceExtKt.getEnabledFeatures(retailerSpace));
        // True is stored as 1 and false as 0, which parseRetailerSpace reads back with a
        // greater-than-zero test.
        contentValues.put(RetailerSpaceColumns.instance.getHasStudentDeals().getName(), Integer.valueOf(retailerSpace.getHasStudentDeals() ? 1 : 0));
        contentValues.put(RetailerSpaceColumns.instance.getInvisible().getName(), Integer.valueOf(retailerSpace.getInvisible() ? 1 : 0));
        contentValues.put(RetailerSpaceColumns.instance.getOrderingKey().getName(), retailerSpace.getOrderingKey());
        contentValues.put(RetailerSpaceColumns.instance.getSupportedMenuTypes().getName(), RetailerSpaceExtKt.getMenuTypes(retailerSpace));
        contentValues.put(RetailerSpaceColumns.instance.getShopOnlineUrl().getName(), retailerSpace.getShopOnlineUrl());
        return contentValues;
    }

    private RetailerSpaceTable() {
        super("RetailerSpace", RetailerSpaceColumns.instance.getColumns());
    }

    /**
     * Registry of this table's column names and SQL types; the id column is not in it.
     */
    private static final class RetailerSpaceColumns {
        public static final RetailerSpaceColumns instance = new RetailerSpaceColumns();
        private static final Column nameColumn = new Column("name", "TEXT");
        private static final Column typeColumn = new Column("type", "TEXT");
        private static final Column secondaryLogoImageColumn = new Column("secondaryLogoImage", "TEXT");
        private static final Column backgroundImageColumn = new Column("backgroundImage", "TEXT");
        private static final Column extraLogoImageColumn = new Column("extraLogoImage", "TEXT");
        private static final Column primaryColorColumn = new Column("primaryColor", "TEXT");
        private static final Column cardToMobileImageColumn = new Column("cardToMobileImage", "TEXT");
        private static final Column enabledFeaturesColumn = new Column("enabledFeatures", "TEXT");
        private static final Column hasStudentDealsColumn = new Column("hasStudentDeals", "INT");
        private static final Column invisibleColumn = new Column("invisible", "INT");
        private static final Column orderingKeyColumn = new Column("orderingKey", "INT");
        private static final Column supportedMenuTypesColumn = new Column("supportedMenuTypes", "TEXT");
        private static final Column shopOnlineUrlColumn = new Column("shopOnlineUrl", "TEXT");
        /**
         * The order here sets the registry column order; every column except id must appear in
         * both mapping methods.
         */
        private static final Column[] columns = new Column[]{nameColumn, typeColumn, secondaryLogoImageColumn, backgroundImageColumn, extraLogoImageColumn, primaryColorColumn, cardToMobileImageColumn, enabledFeaturesColumn, hasStudentDealsColumn, invisibleColumn, orderingKeyColumn, supportedMenuTypesColumn, shopOnlineUrlColumn};

        private RetailerSpaceColumns() {
        }

        public final Column getName() {
            return nameColumn;
        }

        public final Column getType() {
            return typeColumn;
        }

        public final Column getSecondaryLogoImage() {
            return secondaryLogoImageColumn;
        }

        public final Column getBackgroundImage() {
            return backgroundImageColumn;
        }

        public final Column getExtraLogoImage() {
            return extraLogoImageColumn;
        }

        public final Column getPrimaryColor() {
            return primaryColorColumn;
        }

        public final Column getCardToMobileImage() {
            return cardToMobileImageColumn;
        }

        public final Column getEnabledFeatures() {
            return enabledFeaturesColumn;
        }

        public final Column getHasStudentDeals() {
            return hasStudentDealsColumn;
        }

        public final Column getInvisible() {
            return invisibleColumn;
        }

        public final Column getOrderingKey() {
            return orderingKeyColumn;
        }

        public final Column getSupportedMenuTypes() {
            return supportedMenuTypesColumn;
        }

        public final Column getShopOnlineUrl() {
            return shopOnlineUrlColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }
}
