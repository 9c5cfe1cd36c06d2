/*
 * Replaces the whole activities table with a new list inside one SQLite transaction. It is a
 * Consumer, so each list that passes through the RxJava chain is saved as it goes. The delete and
 * the inserts commit together or not at all.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.ActivitiesTable;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ActivityDbWriter implements Consumer<List<Activity>> {
	public static final ActivityDbWriter INSTANCE = new ActivityDbWriter();

	@Override
	public void accept(List<Activity> activities) {
		saveActivities(activities);
	}

	// Replaces the stored activities with the given ones
	public final void saveActivities(List<Activity> activities) {
		SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
		writableDatabase.beginTransaction();

		try {
			try {
				DatabaseTable.delete$default(ActivitiesTable.INSTANCE, writableDatabase, (String)null, (String[])null, 6, null);
				ActivitiesTable table = ActivitiesTable.INSTANCE;
				DatabaseTable.saveAll$default(table, writableDatabase, null, activities, 2, null);
				// Reached only when both the delete and saveAll succeed. If either throws, the
				// finally still ends the transaction, which rolls it back, so the old rows stay.
				// An Exception is then only logged and never reaches the stream.
				writableDatabase.setTransactionSuccessful();
			} catch (Exception e) {
				Log.e("SQLite", "some serious exception", e);
			}
		} catch (Throwable e) {
			throw e;
		} finally {
			writableDatabase.endTransaction();
		}
	}
}
