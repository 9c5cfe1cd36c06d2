/*
 * Maps SelectedMenuItem objects to rows of a SQLite table and reads them back. The option list is
 * stored in one text column, joined with ", " on write and split back into integer ids on read.
 * Each row also carries the id of its basket row, which the create statement ties to BasketTable
 * through a foreign key. One shared column holder supplies both the column list for the base
 * constructor and the names used when writing and reading, so all three stay in step.
 */
package com.norrarex.norrarex.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.database.CursorReader;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SelectedMenuItemTable extends DatabaseTable<SelectedMenuItem> {

    /**
     * Column definitions shared by the create statement, toContentValues and readRow; the order of
     * allColumns is the order the columns appear after id in the create statement.
     */
    private static final class SelectedMenuItemColumns {

        private static final SelectedMenuItemColumns instance = new SelectedMenuItemColumns();

        private final Column selectedItemIdColumn = new Column("selectedItemId", "INT");
        private final Column optionColumn = new Column("option", "TEXT");
        private final Column priceColumn = new Column("price", "REAL");
        private final Column quantityColumn = new Column("quantity", "INT");
        private final Column basketTableIdColumn = new Column("basketTableId", "INT");
        private final Column[] allColumns = {
            selectedItemIdColumn, optionColumn, priceColumn, quantityColumn, basketTableIdColumn
        };

        Column getSelectedItemIdColumn() {
            return selectedItemIdColumn;
        }

        Column getOptionColumn() {
            return optionColumn;
        }

        Column getPriceColumn() {
            return priceColumn;
        }

        Column getQuantityColumn() {
            return quantityColumn;
        }

        Column getBasketTableIdColumn() {
            return basketTableIdColumn;
        }

        final Column[] getAllColumns() {
            return allColumns;
        }
    }

    public static final SelectedMenuItemTable instance = new SelectedMenuItemTable();

    private SelectedMenuItemTable() {
        super("TABLE_SELECTED_MENU_ITEM", SelectedMenuItemColumns.instance.getAllColumns());
    }

    @Override
    protected ContentValues toContentValues(SelectedMenuItem t, Long tableId) {
        ContentValues values = new ContentValues();
        values.put(SelectedMenuItemColumns.instance.getSelectedItemIdColumn().getName(), t.getId());
        // A limit of -1 means nothing is cut off: options [3, 12] are stored as "3, 12", and an
        // empty list is stored as an empty string.
        values.put(SelectedMenuItemColumns.instance.getOptionColumn().getName(), CollectionsKt.joinToString(t.getOptions(), ", ", "", "", -1, "...", null));
        values.put(SelectedMenuItemColumns.instance.getPriceColumn().getName(), t.getPrice());
        values.put(SelectedMenuItemColumns.instance.getQuantityColumn().getName(), t.getQuantity());
        values.put(SelectedMenuItemColumns.instance.getBasketTableIdColumn().getName(), tableId);
        return values;
    }

    @Override
    protected SelectedMenuItem readRow(Cursor cursor) {
        return new SelectedMenuItem(
            CursorExtensionsKt.getInt(cursor, SelectedMenuItemColumns.instance.getSelectedItemIdColumn().getName()),
            parseOptionIds(cursor),
            CursorReader.getDouble(cursor, SelectedMenuItemColumns.instance.getPriceColumn().getName()),
            CursorExtensionsKt.getInt(cursor, SelectedMenuItemColumns.instance.getQuantityColumn().getName()));
    }

    /**
     * Splits the stored text on ", " and parses each non-empty piece: "3, 12" gives [3, 12], while
     * an empty string gives one empty piece, which is skipped, so the result is an empty list. A
     * null column also gives an empty list. A piece that is not a number makes Integer.parseInt
     * throw NumberFormatException.
     */
    private final List<Integer> parseOptionIds(Cursor cursor) {
        List<Integer> idsWithEmptiness = new ArrayList<>();
        List<String> optionsText = readOptionsText(cursor);

        if (optionsText != null) {
            for (String it : optionsText) {
                if (it.length() > 0) {
                    idsWithEmptiness.add(Integer.parseInt(it));
                }
            }
        }
        return kotlin.collections.CollectionsKt.toList(idsWithEmptiness);
    }

    private final List<String> readOptionsText(Cursor cursor) {
        String path = CursorExtensionsKt.getString(cursor, SelectedMenuItemColumns.instance.getOptionColumn().getName());
        // Limit 0 means no cap on the number of pieces; a null string is passed on as null rather
        // than split.
        return path != null ? StringsKt.split(path, new String[]{ ", " }, false, 0) : null;
    }

    /**
     * The id primary key comes first and the foreign key clause last. For this table this gives
     * "CREATE TABLE IF NOT EXISTS TABLE_SELECTED_MENU_ITEM (id INT PRIMARY KEY, selectedItemId
     * INT, option TEXT, price REAL, quantity INT, basketTableId INT, FOREIGN KEY (basketTableId)
     * REFERENCES BasketTable(id))".
     */
    @Override
    protected String buildCreateTableSql(String tableName, Column[] columns) {
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (id INT PRIMARY KEY";
        for (Column c : columns) {
            sql += ", " + c.getName() + " " + c.getType();
        }
        // The column name is written out literally here, so renaming basketTableIdColumn also
        // needs this clause changed.
        sql += ", FOREIGN KEY (basketTableId) REFERENCES BasketTable(id)";
        sql += ")";

        return sql;
    }
}
