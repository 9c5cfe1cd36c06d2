/*
 * Stores ModuleOrderType values in the ModuleOrder table as one text column holding the constant's
 * name(), and turns that text back into a value through ModuleOrderType.Companion.from. The id
 * argument of toContentValues is not stored.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

public final class ModuleOrderTable extends DatabaseTable {
    public static final ModuleOrderTable INSTANCE = new ModuleOrderTable();

    private ModuleOrderTable() {
        super("ModuleOrder", ModuleOrderColumns.INSTANCE.getAllColumns());
    }

    @Override
    public ContentValues toContentValues(Object object, Long id) {
        return toContentValues((ModuleOrderType) object, id);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readOrderType(cursor);
    }

    protected ContentValues toContentValues(ModuleOrderType moduleOrderType, Long id) {
        ContentValues values = new ContentValues();
        // name() gives the declared constant name, so renaming a constant changes what is written
        // and what older rows hold.
        values.put(ModuleOrderColumns.INSTANCE.getNameColumn().getName(), moduleOrderType.name());
        return values;
    }

    protected ModuleOrderType readOrderType(Cursor cursor) {
        ModuleOrderType.Companion companion = ModuleOrderType.Companion;
        String name = CursorReader.getString(cursor, ModuleOrderColumns.INSTANCE.getNameColumn().getName());
        // A NULL name cell reaches from as "" and not as null.
        if (name == null) {
            name = "";
        }
        return companion.from(name);
    }

    private static final class ModuleOrderColumns {
        public static final ModuleOrderColumns INSTANCE = new ModuleOrderColumns();
        private static final Column nameColumn = new Column("name", "TEXT");
        private static final Column[] allColumns = new Column[]{nameColumn};

        public final Column getNameColumn() {
            return nameColumn;
        }

        public final Column[] getAllColumns() {
            return allColumns;
        }
    }
}
