package com.norrarex.lib.io.repository

import android.util.Log
import com.norrarex.lib.io.database.SeasonTable
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper
import com.norrarex.lib.io.database.query
import com.norrarex.lib.io.model.yoyo.Season
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class LocalSeasonSource : ObservableOnSubscribe<List<Season>> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<List<Season>>) {
        // Emits every stored season as one list, then completes. On a database exception it
        // logs and signals the error to the subscriber.
        val db = YoyoSQLiteOpenHelper.getInstance().writableDatabase
        try {
            emitter.onNext((SeasonTable.instance.query(db, results = arrayListOf()) as List<Season>))
            emitter.onComplete()
        } catch (e: Exception) {
            Log.e("SQLite", "some serious exception", e)
            emitter.onError(e)
        }

    }
}
