/*
 * Replaces all stored competition entries with a new list in one SQLite transaction. It is a
 * Consumer, so each list from the network is saved as it passes through the RxJava chain.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.CompetitionEntryTable;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CompetitionDbWriter implements Consumer<List<CompetitionEntry>> {
	public static final CompetitionDbWriter INSTANCE = new CompetitionDbWriter();

	@Override
	public void accept(List<CompetitionEntry> competitions) {
		saveCompetitions(competitions);
	}

	// Replaces the stored competition entries with the given ones
	public final void saveCompetitions(List<CompetitionEntry> competitions) {
		SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

		try {
			try {
				// The transaction is begun inside the catch, so a failure here or in
				// endTransaction is logged like the rest. The inner finally ends the transaction
				// on every path, and without setTransactionSuccessful that end rolls back the
				// delete and keeps the old rows.
				writableDatabase.beginTransaction();
				try {
					DatabaseTable.delete$default(CompetitionEntryTable.INSTANCE, writableDatabase, (String)null, (String[])null, 6, null);
					CompetitionEntryTable table = CompetitionEntryTable.INSTANCE;
					DatabaseTable.saveAll$default(table, writableDatabase, null, competitions, 2, null);
					writableDatabase.setTransactionSuccessful();
				} finally {
					writableDatabase.endTransaction();
				}
			} catch (Exception e) {
				Log.e("SQLite", "some serious exception", e);
			}
		} catch (Throwable e) {
			throw e;
		}
	}
}
