/*
 * Exposes DatabaseTable operations and Cursor column reads as top-level Kotlin functions whose
 * parameters carry defaults. Each one forwards straight to a table call or a Cursor extension and
 * adds no logic of its own. The only work done here is picking the default database and turning a
 * List of where arguments into an array.
 */
package com.norrarex.lib.io.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.util.Date

// Kotlin forms of the DatabaseTable calls, with the defaults the table mappers leave out.

private fun defaultDatabase(): SQLiteDatabase = YoyoSQLiteOpenHelper.getInstance().writableDatabase

/**
 * When db is left out, the default expression runs again on each call and takes writableDatabase
 * from YoyoSQLiteOpenHelper.getInstance(). primaryKey falls back to the column name "id".
 */
fun <T> DatabaseTable<T>.getFirstById(id: Long, primaryKey: String = "id", db: SQLiteDatabase = defaultDatabase()): T? =
    getFirstById(id, primaryKey, db)

fun <T> DatabaseTable<T>.saveOrNull(db: SQLiteDatabase, id: Long? = null, item: T?): Long? = saveOrNull(db, id, item)

fun <T> DatabaseTable<T>.query(
    db: SQLiteDatabase,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    orderBy: String? = null,
    limit: Int? = null,
    results: MutableList<T> = ArrayList()
): List<T> = query(db, selection, selectionArgs, orderBy, limit, results)

fun <T> DatabaseTable<T>.saveAll(db: SQLiteDatabase, id: Long? = null, items: List<T>) = saveAll(db, id, items)

fun <T> DatabaseTable<T>.delete(db: SQLiteDatabase, where: String? = null, whereArgs: Array<String>? = null): Int =
    delete(db, where, whereArgs)

/**
 * Lets callers pass where arguments as a List. toTypedArray copies them, so an empty list becomes
 * an empty array rather than null.
 */
fun <T> DatabaseTable<T>.delete(db: SQLiteDatabase, where: String?, whereArgs: List<String>): Int =
    delete(db, where, whereArgs.toTypedArray())

fun placeholders(count: Int): String = buildPlaceholders(count)

fun getInt(cursor: Cursor, columnName: String): Int = cursor.getIntColumn(columnName)

fun getLong(cursor: Cursor, columnName: String): Long = cursor.getLongColumn(columnName)

fun readString(cursor: Cursor, columnName: String): String? = cursor.getStringColumn(columnName)

/**
 * readLong and getLong, like readInt and getInt, go through the same Cursor extension and return
 * the same value.
 */
fun readLong(cursor: Cursor, columnName: String): Long = cursor.getLongColumn(columnName)

fun readInt(cursor: Cursor, columnName: String): Int = cursor.getIntColumn(columnName)

fun readDouble(cursor: Cursor, columnName: String): Double = cursor.getDoubleColumn(columnName)

fun readTimestamp(cursor: Cursor, columnName: String): Date? = cursor.getDateColumn(columnName)
