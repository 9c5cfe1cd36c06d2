/*
 * Reads typed values from a Cursor by column name and provides small SQLite helpers shared by the
 * table mappers. Each Cursor extension looks up the column index by name and reads the current
 * row, so the cursor must already sit on a row. CursorReader re-exposes the same calls as static
 * functions under several alias names. The top-level helpers build placeholder lists and drop or
 * empty tables.
 */
package com.norrarex.lib.io.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import java.util.Date

fun Cursor.getStringColumn(columnName: String): String? {
    return getString(getColumnIndex(columnName))
}

fun Cursor.getLongColumn(columnName: String): Long {
    return getLong(getColumnIndex(columnName))
}

fun Cursor.getIntColumn(columnName: String): Int {
    return getInt(getColumnIndex(columnName))
}

/**
 * isNull is checked first so a stored NULL comes back as null instead of being read as a number,
 * which keeps it apart from a stored 0.
 */
fun Cursor.getIntOrNullColumn(columnName: String): Int? {
    val index = getColumnIndex(columnName)
    return if (isNull(index)) null else getInt(index)
}

fun Cursor.getDoubleColumn(columnName: String): Double {
    return getDouble(getColumnIndex(columnName))
}

// A stored value of 0 stands for no date.
fun Cursor.getDateColumn(columnName: String): Date? {
    // The stored long is taken as milliseconds since the epoch, the unit java.util.Date uses.
    val long = getLongColumn(columnName)
    return if (long == 0L) null else Date(long)
}

fun SQLiteDatabase.dropTable(tableName: String) {
    // IF EXISTS makes dropping an absent table a no-op instead of an error.
    execSQL("DROP TABLE IF EXISTS $tableName")
}

// Builds "?,?,...,?" with count placeholders, or a single "?" when count is not positive.
fun buildPlaceholders(count: Int): String {
    // For count 3 the loop builds "?,?,?," and the trailing comma is cut, leaving "?,?,?".
    val sb = StringBuilder()
    repeat(count) { sb.append("?,") }
    return if (sb.isNotEmpty()) {
        sb.substring(0, sb.length - 1)
    } else {
        "?"
    }
}

fun SQLiteDatabase.deleteTableRowsIfExists(tableName: String) {
    // The table name is bound as a query argument, and existence is checked first so that a
    // missing table is logged instead of being passed to delete.
    val cursor = rawQuery(
        "SELECT 1 FROM sqlite_master WHERE type=? AND name=?;", arrayOf("table", tableName)
    )
    val exists = cursor.count > 0
    if (!cursor.isClosed) {
        cursor.close()
    }
    if (exists) {
        // A null where clause removes every row but keeps the table and its schema.
        delete(tableName, null, null)
    } else {
        Log.w("DB", "$tableName does not exist")
    }
}

/**
 * Static readers over the column helpers above, in the forms the table mappers call them.
 */
object CursorReader {
    @JvmStatic fun getString(cursor: Cursor, columnName: String): String? = cursor.getStringColumn(columnName)
    @JvmStatic fun readString(cursor: Cursor, columnName: String): String? = cursor.getStringColumn(columnName)
    @JvmStatic fun getLong(cursor: Cursor, columnName: String): Long = cursor.getLongColumn(columnName)
    @JvmStatic fun getLongValue(cursor: Cursor, columnName: String): Long = cursor.getLongColumn(columnName)
    @JvmStatic fun readLong(cursor: Cursor, columnName: String): Long = cursor.getLongColumn(columnName)
    @JvmStatic fun getId(cursor: Cursor, columnName: String): Long = cursor.getLongColumn(columnName)
    @JvmStatic fun getInt(cursor: Cursor, columnName: String): Int = cursor.getIntColumn(columnName)
    @JvmStatic fun readInt(cursor: Cursor, columnName: String): Int = cursor.getIntColumn(columnName)
    @JvmStatic fun getIntOrNull(cursor: Cursor, columnName: String): Int? = cursor.getIntOrNullColumn(columnName)
    @JvmStatic fun getNullableInt(cursor: Cursor, columnName: String): Int? = cursor.getIntOrNullColumn(columnName)
    @JvmStatic fun readNullableInt(cursor: Cursor, columnName: String): Int? = cursor.getIntOrNullColumn(columnName)
    @JvmStatic fun getDouble(cursor: Cursor, columnName: String): Double = cursor.getDoubleColumn(columnName)
    @JvmStatic fun readDouble(cursor: Cursor, columnName: String): Double = cursor.getDoubleColumn(columnName)
    @JvmStatic fun getDate(cursor: Cursor, columnName: String): Date? = cursor.getDateColumn(columnName)
    @JvmStatic fun readDate(cursor: Cursor, columnName: String): Date? = cursor.getDateColumn(columnName)
    @JvmStatic fun getTimestamp(cursor: Cursor, columnName: String): Date? = cursor.getDateColumn(columnName)
    @JvmStatic fun readTimestamp(cursor: Cursor, columnName: String): Date? = cursor.getDateColumn(columnName)
    @JvmStatic fun dropTable(db: SQLiteDatabase, tableName: String) = db.dropTable(tableName)
    @JvmStatic fun clearTable(db: SQLiteDatabase, tableName: String) = db.deleteTableRowsIfExists(tableName)
    @JvmStatic fun makePlaceholders(count: Int): String = buildPlaceholders(count)
    @JvmStatic fun concatMultipleIds(count: Int): String = buildPlaceholders(count)

    /**
     * The getter is chosen by T's class. Long, Int and Double use their typed getters, and every
     * other T reads a String, so the checked cast to T succeeds only when T is String or a
     * supertype of it.
     */
    inline fun <reified T> readValue(cursor: Cursor, columnName: String): T {
        val index = cursor.getColumnIndex(columnName)
        return when (T::class) {
            Long::class -> cursor.getLong(index)
            Int::class -> cursor.getInt(index)
            Double::class -> cursor.getDouble(index)
            else -> cursor.getString(index)
        } as T
    }
}
