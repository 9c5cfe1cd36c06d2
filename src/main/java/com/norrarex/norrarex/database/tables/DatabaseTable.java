/*
 * Generic base for one SQLite table. A subclass supplies the table name, the column list and two
 * conversions, toContentValues and readRow, and this class turns them into CREATE TABLE, insert,
 * select and delete calls. createTable must have run, normally from a helper's onCreate, before
 * the other methods are used. query and loadInto build the same SELECT text and walk the cursor,
 * calling readRow once per row, and insert replaces a conflicting row.
 */
package com.norrarex.norrarex.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseTable<T extends java.lang.Object> {
    /**
     * Concatenated directly into SQL text, so it must be a valid SQL identifier.
     */
    private final java.lang.String tableName;
    private final com.norrarex.norrarex.database.tables.DatabaseTable.Column[] columns;

    public final void createTable(@org.jetbrains.annotations.NotNull()
                                  android.database.sqlite.SQLiteDatabase db) {
        db.execSQL(buildCreateTableSql(tableName, columns));
    }

    @org.jetbrains.annotations.NotNull()
    protected java.lang.String buildCreateTableSql(@org.jetbrains.annotations.NotNull()
                                                   java.lang.String table, @org.jetbrains.annotations.NotNull()
                                                   com.norrarex.norrarex.database.tables.DatabaseTable.Column[] columns) {
        // Every table gets a leading id INT PRIMARY KEY column. For example, CompetitionUsedTable
        // produces "CREATE TABLE IF NOT EXISTS COMPETITION_USED (id INT PRIMARY KEY, competitionId
        // INT, competitionName TEXT)". IF NOT EXISTS makes a repeat call do nothing, which lets
        // the helpers' onUpgrade call onCreate again.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INT PRIMARY KEY";
        for (Column column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }
        return sql + ")";
    }

    public long insert(@org.jetbrains.annotations.NotNull()
                       android.database.sqlite.SQLiteDatabase db, @org.jetbrains.annotations.Nullable()
                       java.lang.Long id, T t) {
        // With CONFLICT_REPLACE, SQLite deletes an existing row that collides on a unique or
        // primary key and then inserts the new row. The method returns the new row ID, or -1 if
        // the insert fails.
        return db.insertWithOnConflict(tableName, id != null ? String.valueOf(id.longValue()) : null,
                toContentValues(t, id), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final boolean loadInto(@org.jetbrains.annotations.NotNull()
                                  android.database.sqlite.SQLiteDatabase db, @org.jetbrains.annotations.Nullable()
                                  java.lang.String selection, @org.jetbrains.annotations.Nullable()
                                  java.lang.String[] selectionArgs, @org.jetbrains.annotations.Nullable()
                                  java.lang.String orderBy, @org.jetbrains.annotations.Nullable()
                                  java.lang.Integer limit, @org.jetbrains.annotations.NotNull()
                                  java.util.List<T> items) {
        // selection and orderBy are pasted in as raw text. Values belong in selectionArgs, which
        // rawQuery binds to the ? placeholders in selection.
        String sql = "SELECT * FROM " + tableName;
        if (selection != null) {
            sql = sql + " WHERE " + selection;
        }
        if (orderBy != null) {
            sql = sql + " ORDER BY " + orderBy;
        }
        // LIMIT is appended only when limit is non-null and at least 0. A limit of 5 adds " LIMIT
        // 5", 0 adds " LIMIT 0" and returns no rows, and null or -1 returns every row.
        Cursor cursor = db.rawQuery(limit != null && limit.intValue() > -1 ? sql + " LIMIT " + limit : sql, selectionArgs);
        // moveToFirst returns false for an empty result, so readRow is never called without a
        // current row.
        if (cursor.moveToFirst() && cursor.getCount() >= 1) {
            do {
                items.add(readRow(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Checks the whole list, not just the rows added now. A list passed in with one item
        // already returns true even when no row matched.
        return items.size() > 0;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<T> query(@org.jetbrains.annotations.NotNull()
                                         android.database.sqlite.SQLiteDatabase db, @org.jetbrains.annotations.Nullable()
                                         java.lang.String selection, @org.jetbrains.annotations.Nullable()
                                         java.lang.String[] selectionArgs, @org.jetbrains.annotations.Nullable()
                                         java.lang.String orderBy, @org.jetbrains.annotations.Nullable()
                                         java.lang.Integer limit, @org.jetbrains.annotations.NotNull()
                                         java.util.List<T> items) {
        String sql = "SELECT * FROM " + tableName;
        if (selection != null) {
            sql = sql + " WHERE " + selection;
        }
        if (orderBy != null) {
            sql = sql + " ORDER BY " + orderBy;
        }
        Cursor cursor = db.rawQuery(limit != null && limit.intValue() > -1 ? sql + " LIMIT " + limit : sql, selectionArgs);
        // Works the same way as loadInto, except that a null result from readRow is dropped and
        // the same list, now extended, is returned instead of a flag.
        if (cursor.moveToFirst() && cursor.getCount() >= 1) {
            do {
                T row = readRow(cursor);
                // rows that could not be read are skipped
                if (row != null) {
                    items.add(row);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    public final int delete(@org.jetbrains.annotations.NotNull()
                            android.database.sqlite.SQLiteDatabase db, @org.jetbrains.annotations.Nullable()
                            java.lang.String selection, @org.jetbrains.annotations.Nullable()
                            java.lang.String[] selectionArgs) {
        // A null selection deletes every row. The return value is the number of rows removed.
        return db.delete(tableName, selection, selectionArgs);
    }

    /**
     * Called with the cursor already on the row to read. It must not move the cursor, because the
     * calling loop advances it with moveToNext.
     */
    protected abstract T readRow(@org.jetbrains.annotations.NotNull()
                                 android.database.Cursor cursor);

    /**
     * The keys of the returned values must be this table's column names, because insert passes
     * them straight to SQLite.
     */
    protected abstract android.content.ContentValues toContentValues(T t, @org.jetbrains.annotations.Nullable()
    java.lang.Long id);

    public DatabaseTable(@org.jetbrains.annotations.NotNull()
                         java.lang.String tableName, @org.jetbrains.annotations.NotNull()
                         com.norrarex.norrarex.database.tables.DatabaseTable.Column[] columns) {
        super();
        this.tableName = tableName;
        this.columns = columns;
    }

    /**
     * A column's name and its SQL type. Both are pasted into the CREATE TABLE text as given.
     */
    public final static class Column {
        private final java.lang.String name;
        private final java.lang.String type;

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getName() {
            return name;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getType() {
            return type;
        }

        public Column(@org.jetbrains.annotations.NotNull()
                      java.lang.String name, @org.jetbrains.annotations.NotNull()
                      java.lang.String type) {
            super();
            this.name = name;
            this.type = type;
        }
    }
}
