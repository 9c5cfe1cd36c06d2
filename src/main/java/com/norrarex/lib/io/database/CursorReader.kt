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

fun Cursor.getIntOrNullColumn(columnName: String): Int? {
    val index = getColumnIndex(columnName)
    // Tells a NULL apart from 0, which getIntColumn cannot.
    return if (isNull(index)) null else getInt(index)
}

fun Cursor.getDoubleColumn(columnName: String): Double {
    return getDouble(getColumnIndex(columnName))
}

// A stored value of 0 stands for no date.
fun Cursor.getDateColumn(columnName: String): Date? {
    val long = getLongColumn(columnName)
    return if (long == 0L) null else Date(long)
}

fun SQLiteDatabase.dropTable(tableName: String) {
    execSQL("DROP TABLE IF EXISTS $tableName")
}

// Builds "?,?,...,?" with count placeholders, or a single "?" when count is not positive.
fun buildPlaceholders(count: Int): String {
    // For count 3 this builds "?,?,?,", then drops the trailing comma.
    val sb = StringBuilder()
    repeat(count) { sb.append("?,") }
    return if (sb.isNotEmpty()) {
        sb.substring(0, sb.length - 1)
    } else {
        "?"
    }
}

fun SQLiteDatabase.deleteTableRowsIfExists(tableName: String) {
    // The table name is bound as an argument, not pasted into the SQL.
    val cursor = rawQuery(
        "SELECT 1 FROM sqlite_master WHERE type=? AND name=?;", arrayOf("table", tableName)
    )
    val exists = cursor.count > 0
    if (!cursor.isClosed) {
        cursor.close()
    }
    // This removes all rows but keeps the table. A missing table is only logged.
    if (exists) {
        delete(tableName, null, null)
    } else {
        Log.w("DB", "$tableName does not exist")
    }
}
