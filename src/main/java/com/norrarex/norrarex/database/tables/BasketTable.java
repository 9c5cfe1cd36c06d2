package com.norrarex.norrarex.database.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.CursorReader;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Maps BasketRecord objects to and from rows of TABLE_BASKET, while each basket's menu items live
 * in SelectedMenuItemTable linked by the basket id. insert first writes every item inside a
 * transaction and then writes the basket row through the base class. readRow loads the items for
 * the row's id through the shared helper's writable database. It then rebuilds the two services
 * from their stored enum names and the totals from their ", "-joined string.
 */
public final class BasketTable extends DatabaseTable<BasketRecord> {
    public static final BasketTable INSTANCE = new BasketTable();

    private static final class BasketColumns {
        public static final BasketColumns INSTANCE = new BasketColumns();
        private static final Column basketIdColumn = new Column("basketId", "TEXT");
        private static final Column currencyColumn = new Column("currency", "TEXT");
        private static final Column idColumn = new Column("id", "INT");
        private static final Column lastSessionColumn = new Column("lastSession", "TEXT");
        private static final Column outletIdColumn = new Column("outletId", "REAL");
        private static final Column selectedMenuServiceColumn = new Column("selectedMenuService", "TEXT");
        private static final Column selectedServiceColumn = new Column("selectedService", "TEXT");
        private static final Column totalColumn = new Column("total", "TEXT");
        private static final Column[] allColumns = {basketIdColumn, selectedServiceColumn, selectedMenuServiceColumn, totalColumn, currencyColumn, outletIdColumn, lastSessionColumn};

        public final Column getId() {
            return idColumn;
        }

        public final Column getBasketId() {
            return basketIdColumn;
        }

        public final Column getSelectedService() {
            return selectedServiceColumn;
        }

        public final Column getSelectedMenuService() {
            return selectedMenuServiceColumn;
        }

        public final Column getTotal() {
            return totalColumn;
        }

        public final Column getCurrency() {
            return currencyColumn;
        }

        public final Column getOutletId() {
            return outletIdColumn;
        }

        public final Column getLastSession() {
            return lastSessionColumn;
        }

        public final Column[] getAll() {
            return allColumns;
        }
    }

    protected ContentValues toContentValues(BasketRecord t, Long rowId) {
        ContentValues cv = new ContentValues();
        // For example, [1.5, 2.0] is stored as "1.5, 2.0". A limit of -1 means the list is never
        // cut short with "...".
        List<Double> totals = t.getTotal();
        String total;
        // totals are stored as a single comma-separated string
        if (totals == null || (total = CollectionsKt.joinToString(totals, ", ", "", "", -1, "...", null)) == null) {
            // A null totals list is stored as the empty string, which readRow turns back into an
            // empty list.
            total = "";
        }
        cv.put(BasketColumns.INSTANCE.getId().getName(), Integer.valueOf(t.getId()));
        cv.put(BasketColumns.INSTANCE.getBasketId().getName(), t.getBasketId());
        // Both services are stored by their enum name(), so they must be non-null here, or a
        // NullPointerException is thrown.
        cv.put(BasketColumns.INSTANCE.getSelectedService().getName(), t.getSelectedService().name());
        cv.put(BasketColumns.INSTANCE.getSelectedMenuService().getName(), t.getSelectedMenuService().name());
        cv.put(BasketColumns.INSTANCE.getTotal().getName(), total);
        cv.put(BasketColumns.INSTANCE.getCurrency().getName(), t.getCurrency());
        cv.put(BasketColumns.INSTANCE.getOutletId().getName(), t.getOutletId());
        cv.put(BasketColumns.INSTANCE.getLastSession().getName(), t.getLastSeenSession());
        return cv;
    }

    protected BasketRecord readRow(Cursor cursor) {
        List items = new ArrayList();
        // Items are looked up only when the cursor has rows. The lookup matches basketTableId
        // against this row's "id", the same value insert passes as the parent id.
        if (cursor.getCount() != 0) {
            items = SelectedMenuItemTable.instance.query(BasketSQLiteOpenHelper.Companion.getInstance().getWritableDatabase(), "basketTableId = ?", new String[]{String.valueOf(CursorExtensionsKt.getInt(cursor, "id"))}, null, null, new ArrayList());
        }
        OrderService selectedService;
        MenuType selectedMenuService;
        String columnValue = CursorReader.getString(cursor, BasketColumns.INSTANCE.getSelectedService().getName());
        String empty = "";
        // A null stored value becomes "", which Enum.valueOf rejects with an
        // IllegalArgumentException, so a row without a service name cannot be read.
        if (columnValue == null) {
            columnValue = empty;
        }
        selectedService = OrderService.valueOf(columnValue);
        columnValue = CursorReader.getString(cursor, BasketColumns.INSTANCE.getSelectedMenuService().getName());
        if (columnValue == null) {
            columnValue = empty;
        }
        selectedMenuService = MenuType.valueOf(columnValue);
        columnValue = CursorReader.getString(cursor, BasketColumns.INSTANCE.getTotal().getName());
        // The separator must match the ", " used by toContentValues, or the parts would keep stray
        // spaces and fail to parse.
        List<String> totalParts = columnValue != null && columnValue.length() != 0 ? StringsKt.split(columnValue, new String[]{", "}, false, 0) : null;
        if (totalParts == null) {
            totalParts = CollectionsKt.emptyList();
        }
        // Example: "1.5, 2.0" gives [1.5, 2.0]. An empty stored string reads back as an empty
        // list.
        double[] totals = new double[totalParts.size()];
        if (!totalParts.isEmpty()) {
            int index = 0;
            int size = totals.length;
            while (index < size) {
                String part = totalParts.get(index);
                // empty parts are left as 0
                if (part.length() == 0) {
                    part = null;
                }
                if (part != null) {
                    // A part that is not a number makes parseDouble throw a NumberFormatException.
                    totals[index] = Double.parseDouble(part);
                }
                index++;
            }
        }
        return new BasketRecord(CursorExtensionsKt.getInt(cursor, BasketColumns.INSTANCE.getId().getName()), CursorReader.getString(cursor, BasketColumns.INSTANCE.getBasketId().getName()), items, kotlin.collections.ArraysKt.toList(totals), selectedService, selectedMenuService, CursorReader.getString(cursor, BasketColumns.INSTANCE.getCurrency().getName()), CursorExtensionsKt.getLong(cursor, BasketColumns.INSTANCE.getOutletId().getName()), CursorReader.getString(cursor, BasketColumns.INSTANCE.getLastSession().getName()));
    }

    @Override
    public long insert(SQLiteDatabase db, Long rowId, BasketRecord t) {
        // The item inserts share one transaction. If any insert throws, the exception is logged
        // under the "SQLite" tag and the transaction ends without being marked successful, so
        // those item writes are rolled back.
        db.beginTransaction();
        try {
            Iterable<SelectedMenuItem> $this$forEach$iv = t.getItems();
            if ($this$forEach$iv != null) {
                for (SelectedMenuItem element$iv : $this$forEach$iv) {
                    // The basket's id is passed as the row id, which links each item to its basket
                    // for the lookup in readRow.
                    SelectedMenuItemTable.instance.insert(db, Long.valueOf((long) t.getId()), element$iv);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
        // The basket row is written after the transaction has ended, and it is written even when
        // the item inserts failed.
        return super.insert(db, rowId, t);
    }

    private BasketTable() {
        super("TABLE_BASKET", BasketColumns.INSTANCE.getAll());
    }
}
