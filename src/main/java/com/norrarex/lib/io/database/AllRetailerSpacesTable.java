/*
 * Maps RetailerSpace objects to and from rows of the AllRetailerSpaces table. The nested
 * RetailerSpaceColumns defines one Column per stored field and hands its ordered array to
 * DatabaseTable. toContentValues builds a row from a RetailerSpace, and fromCursor rebuilds one
 * through CursorReader using the same column names, so a name changed on one side breaks the round
 * trip. The Object-typed overrides only cast and delegate to these two methods.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.EnabledFeature;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Persists RetailerSpace rows keyed by the retailer id. Enabled features and supported menu types
 * are flattened into single TEXT columns, and booleans into 0/1 integers.
 */
public final class AllRetailerSpacesTable extends DatabaseTable {
    /**
     * Single shared table object. The private constructor means every use goes through this field.
     */
    public static final AllRetailerSpacesTable INSTANCE = new AllRetailerSpacesTable();

    private AllRetailerSpacesTable() {
        // The table is named AllRetailerSpaces and is given thirteen columns, in the order set in
        // RetailerSpaceColumns' static block.
        super("AllRetailerSpaces", RetailerSpaceColumns.INSTANCE.getColumns());
    }

    @Override
    public ContentValues toContentValues(Object item, Long id) {
        // The cast selects the typed overload below. Passing anything other than a RetailerSpace
        // throws ClassCastException.
        return toContentValues((RetailerSpace) item, id);
    }
    /**
     * Returns the RetailerSpace built by fromCursor, typed as Object for the generic table code.
     */
    public Object readItem(Cursor cursor) {
        return fromCursor(cursor);
    }

    /**
     * Expects the cursor to be on a row. Enum lists are split on ", " exactly, so "A,B" without
     * the space is one token and maps to UNKNOWN.
     */
    protected RetailerSpace fromCursor(Cursor cursor) {
        // Raw lists, because each branch assigns either an empty list or a freshly built
        // ArrayList.
        List enabledFeatures;
        List supportedMenuTypes;
        // The joined feature names, read by column name. The value may be null, which the check
        // below handles.
        String enabledFeaturesString =
                CursorReader.readString(cursor, RetailerSpaceColumns.INSTANCE.getEnabledFeaturesColumn().getName());
        // Taken once, so every unknown token maps to the same constant.
        EnabledFeature defaultFeature = EnabledFeature.UNKNOWN;
        // Null and blank strings both give an empty list, not a one-element list holding UNKNOWN.
        if (enabledFeaturesString == null || StringsKt.isBlank(enabledFeaturesString)) {
            enabledFeatures = CollectionsKt.emptyList();
        } else {
            // Example: "X, Y" gives ["X", "Y"]. Each token must match an enum constant name
            // exactly, including case.
            List parts = StringsKt.split(enabledFeaturesString, new String[]{", "}, false, 0);
            // The list has one entry per token, unknown names included, so its order and length
            // match the stored string.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            // Walks the tokens in stored order, so the result keeps their positions.
            Iterator iterator = parts.iterator();
            while (iterator.hasNext()) {
                // Tokens are not trimmed: " X" with a leading space is a different name from "X"
                // and falls back to UNKNOWN.
                String option = (String) iterator.next();
                EnabledFeature feature;
                try {
                    // valueOf throws for names it does not know. Catching here keeps one bad token
                    // from failing the whole row.
                    feature = EnabledFeature.valueOf(option);
                } catch (Exception ignored) {
                    // Unknown names fall back to the default value
                    feature = defaultFeature;
                }
                arrayList.add(feature);
            }
            // The finished list is passed as is to the RetailerSpace constructor.
            enabledFeatures = (List) arrayList;
        }
        // Read the same way as the features, from the supportedMenuTypes column.
        String supportedMenuTypesString =
                CursorReader.readString(cursor, RetailerSpaceColumns.INSTANCE.getSupportedMenuTypesColumn().getName());
        MenuType defaultMenuType = MenuType.UNKNOWN;
        // Same parsing rules as the enabled features: null or blank gives an empty list, and
        // unknown names become MenuType.UNKNOWN.
        if (supportedMenuTypesString == null || StringsKt.isBlank(supportedMenuTypesString)) {
            supportedMenuTypes = CollectionsKt.emptyList();
        } else {
            // Split with the same ", " separator and case-sensitive matching as the features.
            List menuTypeParts =
                    StringsKt.split(supportedMenuTypesString, new String[]{", "}, false, 0);
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(menuTypeParts, 10));
            Iterator iterator2 = menuTypeParts.iterator();
            while (iterator2.hasNext()) {
                String option2 = (String) iterator2.next();
                // Starts as UNKNOWN and is replaced only when valueOf succeeds. For example, "X,
                // x" gives [X, UNKNOWN] when only X is a constant name.
                Enum menuType = defaultMenuType;
                try {
                    menuType = MenuType.valueOf(option2);
                } catch (Exception e) {
                    // Unknown names keep the default value
                }
                // Added whether parsed or defaulted, so there is one entry per token.
                arrayList2.add(menuType);
            }
            supportedMenuTypes = (List) arrayList2;
        }
        // The primary key is read from "id", which is not one of the declared columns. Each flag
        // is true for any stored value above zero.
        RetailerSpace retailerSpace = new RetailerSpace(CursorReader.readInt(cursor, "id"),
                                                        CursorReader.readString(cursor,
                                                                                RetailerSpaceColumns.INSTANCE.getNameColumn()
                                                                                        .getName()),
                                                        CursorReader.readString(cursor,
                                                                                RetailerSpaceColumns.INSTANCE.getTypeColumn()
                                                                                        .getName()),
                                                        CursorReader.readString(cursor,
                                                                                RetailerSpaceColumns.INSTANCE.getSecondaryLogoImageColumn()
                                                                                        .getName()),
                                                        CursorReader.readString(cursor,
                                                                                RetailerSpaceColumns.INSTANCE.getBackgroundImageColumn()
                                                                                        .getName()),
                                                        CursorReader.readString(cursor,
                                                                                RetailerSpaceColumns.INSTANCE.getExtraLogoImageColumn()
                                                                                        .getName()),
                                                        CursorReader.readString(cursor,
                                                                                RetailerSpaceColumns.INSTANCE.getPrimaryColorColumn()
                                                                                        .getName()),
                                                        CursorReader.readString(cursor,
                                                                                RetailerSpaceColumns.INSTANCE.getCardToMobileImageColumn()
                                                                                        .getName()),
                                                        enabledFeatures,
                                                        CursorReader.readInt(cursor,
                                                                             RetailerSpaceColumns.INSTANCE.getHasStudentDealsColumn()
                                                                                     .getName()) > 0,
                                                        CursorReader.readInt(cursor,
                                                                             RetailerSpaceColumns.INSTANCE.getInvisibleColumn()
                                                                                     .getName()) > 0,
                                                        Integer.valueOf(CursorReader.readInt(cursor,
                                                                                             RetailerSpaceColumns.INSTANCE.getOrderingKeyColumn()
                                                                                                     .getName())),
                                                        supportedMenuTypes,
                                                        CursorReader.readString(cursor,
                                                                                RetailerSpaceColumns.INSTANCE.getShopOnlineUrlColumn()
                                                                                        .getName()),
                                                        null, null);
        // Because the last two constructor arguments are null, whatever fields they fill come back
        // null after a save and reload, even if they were set before saving.
        return retailerSpace;
    }

    /**
     * The id argument is ignored because the retailer id is the row key. Enum lists are written
     * through RetailerSpaceExtKt and must use ", " between names so fromCursor can split them
     * back.
     */
    protected ContentValues toContentValues(RetailerSpace t, Long id) {
        // A new ContentValues is built on each call, and put replaces by key, so each column is
        // set once.
        ContentValues values = new ContentValues();
        // The retailer id is written under "id", matching readInt(cursor, "id") on read. Two
        // spaces with the same retailer id produce rows with the same key value.
        values.put("id", Integer.valueOf(t.getRetailerId()));
        values.put(RetailerSpaceColumns.INSTANCE.getNameColumn().getName(), t.getName());
        values.put(RetailerSpaceColumns.INSTANCE.getTypeColumn().getName(), t.getType());
        values.put(RetailerSpaceColumns.INSTANCE.getSecondaryLogoImageColumn().getName(), t.getSecondaryLogoImage());
        values.put(RetailerSpaceColumns.INSTANCE.getBackgroundImageColumn().getName(), t.getBackgroundImage());
        values.put(RetailerSpaceColumns.INSTANCE.getExtraLogoImageColumn().getName(), t.getExtraLogoImage());
        values.put(RetailerSpaceColumns.INSTANCE.getPrimaryColorColumn().getName(), t.getPrimaryColor());
        values.put(RetailerSpaceColumns.INSTANCE.getCardToMobileImageColumn().getName(), t.getCardToMobileImage());
        // Stored as the text the extension returns. On read, null or blank text becomes an empty
        // list, so an empty feature list survives the round trip.
        values.put(RetailerSpaceColumns.INSTANCE.getEnabledFeaturesColumn().getName(), RetailerSpaceExtKt.getEnabledFeatures(t));
        // Booleans are stored as 1 or 0 to match the "> 0" test on read.
        values.put(RetailerSpaceColumns.INSTANCE.getHasStudentDealsColumn().getName(), Integer.valueOf(t.getHasStudentDeals() ? 1 : 0));
        // Written as 1 or 0, so the "> 0" test on read gives back the same flag.
        values.put(RetailerSpaceColumns.INSTANCE.getInvisibleColumn().getName(), Integer.valueOf(t.getInvisible() ? 1 : 0));
        // Stored as returned by getOrderingKey. It is read back with readInt and boxed into an
        // Integer.
        values.put(RetailerSpaceColumns.INSTANCE.getOrderingKeyColumn().getName(), t.getOrderingKey());
        // The same rules as the enabled features: names joined by ", " split back into MenuType
        // values.
        values.put(RetailerSpaceColumns.INSTANCE.getSupportedMenuTypesColumn().getName(), RetailerSpaceExtKt.getMenuTypes(t));
        values.put(RetailerSpaceColumns.INSTANCE.getShopOnlineUrlColumn().getName(), t.getShopOnlineUrl());
        return values;
    }

    /**
     * Keeps the column definitions as static fields behind a singleton, so that both fromCursor
     * and toContentValues get each name from one place through INSTANCE.
     */
    private static final class RetailerSpaceColumns {
        /**
         * Initialised before the Column fields below, which is harmless because the constructor
         * reads nothing and the getters read the statics only when called.
         */
        public static final RetailerSpaceColumns INSTANCE = new RetailerSpaceColumns();
        /**
         * Each Column pairs a name with its SQL type. Strings and joined enum lists use TEXT,
         * while the two flags and the ordering key use INT.
         */
        private static final Column backgroundImageColumn = new Column("backgroundImage", "TEXT");
        private static final Column cardToMobileImageColumn = new Column("cardToMobileImage", "TEXT");
        /**
         * There is no initialiser here; the static block below fills this array.
         */
        private static final Column[] columns;
        private static final Column enabledFeaturesColumn = new Column("enabledFeatures", "TEXT");
        private static final Column extraLogoImageColumn = new Column("extraLogoImage", "TEXT");
        /**
         * Holds 1 or 0, as written by toContentValues.
         */
        private static final Column hasStudentDealsColumn = new Column("hasStudentDeals", "INT");
        private static final Column invisibleColumn = new Column("invisible", "INT");
        private static final Column nameColumn = new Column("name", "TEXT");
        /**
         * INT column holding the ordering key, read back through readInt.
         */
        private static final Column orderingKeyColumn = new Column("orderingKey", "INT");
        private static final Column primaryColorColumn = new Column("primaryColor", "TEXT");
        private static final Column secondaryLogoImageColumn = new Column("secondaryLogoImage", "TEXT");
        private static final Column shopOnlineUrlColumn = new Column("shopOnlineUrl", "TEXT");
        /**
         * Holds the menu type names joined by ", ", as written through
         * RetailerSpaceExtKt.getMenuTypes.
         */
        private static final Column supportedMenuTypesColumn = new Column("supportedMenuTypes", "TEXT");
        private static final Column typeColumn = new Column("type", "TEXT");

        static {
            // Must stay after the field initializers, because static initialisation runs in text
            // order and an earlier block would capture nulls. Array order is column order in the
            // schema, and "id" is not listed here.
            columns = new Column[]{nameColumn, typeColumn, secondaryLogoImageColumn, backgroundImageColumn,
                    extraLogoImageColumn, primaryColorColumn, cardToMobileImageColumn, enabledFeaturesColumn,
                    hasStudentDealsColumn, invisibleColumn, orderingKeyColumn, supportedMenuTypesColumn,
                    shopOnlineUrlColumn};
        }

        /**
         * Private, so INSTANCE is the only object of this class.
         */
        private RetailerSpaceColumns() {
        }

        public final Column getNameColumn() {
            return nameColumn;
        }

        public final Column getTypeColumn() {
            return typeColumn;
        }

        public final Column getSecondaryLogoImageColumn() {
            return secondaryLogoImageColumn;
        }

        public final Column getBackgroundImageColumn() {
            return backgroundImageColumn;
        }

        public final Column getExtraLogoImageColumn() {
            return extraLogoImageColumn;
        }

        public final Column getPrimaryColorColumn() {
            return primaryColorColumn;
        }

        public final Column getCardToMobileImageColumn() {
            return cardToMobileImageColumn;
        }

        public final Column getEnabledFeaturesColumn() {
            return enabledFeaturesColumn;
        }

        public final Column getHasStudentDealsColumn() {
            return hasStudentDealsColumn;
        }

        public final Column getInvisibleColumn() {
            return invisibleColumn;
        }

        public final Column getOrderingKeyColumn() {
            return orderingKeyColumn;
        }

        public final Column getSupportedMenuTypesColumn() {
            return supportedMenuTypesColumn;
        }

        public final Column getShopOnlineUrlColumn() {
            return shopOnlineUrlColumn;
        }

        /**
         * Returns the shared array itself, in schema order and without "id".
         */
        public final Column[] getColumns() {
            return columns;
        }
    }
}
