/*
 * Reads every stored activity row through the shared SQLite helper and hands the list to an RxJava
 * emitter, so an Observable created from it gives one list and then completes, or gives an error.
 * Each subscription runs its own query on the subscribing thread.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.ActivitiesTable;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ActivityDbReader implements ObservableOnSubscribe<List<Activity>> {
	@Override
	public final void subscribe(ObservableEmitter<List<Activity>> subscriber) {
		SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

		try {
			try {
				subscriber.onNext(DatabaseTable.query$default(ActivitiesTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList(), 30, null));
				subscriber.onComplete();
			} catch (Exception e) {
				Log.e("SQLite", "some serious exception", e);
				// Passing the error on ends the stream, so in FeedRepository's concat, where this
				// source comes first, the network source after it is never subscribed.
				subscriber.onError(e);
			}
		} catch (Throwable e) {
			throw e;
		}
	}
}
