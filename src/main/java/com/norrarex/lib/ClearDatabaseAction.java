/*
 * Clears every table of the application database when run, reading the context from
 * SessionManager; clearDatabase runs it on the io scheduler.
 */
package com.norrarex.lib;

import android.content.Context;

import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

final class ClearDatabaseAction implements io.reactivex.functions.Action {
    public static final ClearDatabaseAction INSTANCE = new ClearDatabaseAction();

    public final void run() {
        Context context = SessionManager.INSTANCE.getContext();
        ApplicationDatabase db = ApplicationDatabase.Companion.getInstance(context);
        // When no database instance comes back, nothing is cleared and no error is raised.
        if (db != null) {
            db.clearAllTables();
        }
    }
}
