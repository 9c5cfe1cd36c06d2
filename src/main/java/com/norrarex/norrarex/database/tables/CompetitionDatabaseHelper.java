/*
 * Opens the SQLite file "competitions.db" at schema version 2 and creates the COMPETITION and
 * COMPETITION_USED tables through their shared table objects. One helper is built on the first
 * companion.getInstance() call, through the lazy value filled by CompetitionHelperProvider, and
 * that same object is returned on every later call. onUpgrade drops only what must be rebuilt and
 * then reruns onCreate, whose CREATE TABLE IF NOT EXISTS statements leave every other table as it
 * was.
 */
package com.norrarex.norrarex.database.tables;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CompetitionDatabaseHelper extends android.database.sqlite.SQLiteOpenHelper {
    @org.jetbrains.annotations.NotNull()
    private final static kotlin.Lazy instanceLazy = LazyKt.lazy(CompetitionHelperProvider.instance);
    public final static com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper.HelperCompanion companion = new HelperCompanion();

    @org.jetbrains.annotations.NotNull()
    public static final kotlin.Lazy getInstanceLazy() {
        return instanceLazy;
    }

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.NotNull()
                         android.database.sqlite.SQLiteDatabase db) {
        CompetitionTable.instance.createTable(db);
        CompetitionUsedTable.instance.createTable(db);
    }

    @java.lang.Override()
    public void onUpgrade(@org.jetbrains.annotations.NotNull()
                          android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
        // Opening a file left at version 1 calls onUpgrade(db, 1, 2), which drops COMPETITION so
        // onCreate can rebuild it with the current columns. COMPETITION_USED is never dropped, so
        // its rows survive the upgrade.
        if (oldVersion < 2) {
            db.execSQL("DROP TABLE IF EXISTS COMPETITION");
        }
        // Rebuilding through onCreate relies on createTable using IF NOT EXISTS. Tables that were
        // not dropped are skipped and keep their data.
        onCreate(db);
    }

    public final void clearTables(@org.jetbrains.annotations.NotNull()
                                  android.database.sqlite.SQLiteDatabase db) {
        // A null where clause deletes every row in both tables but keeps the tables themselves, so
        // no onCreate call is needed afterwards.
        db.delete("COMPETITION", null, null);
        db.delete("COMPETITION_USED", null, null);
    }

    public CompetitionDatabaseHelper(@org.jetbrains.annotations.NotNull()
                                     android.content.Context context) {
        // Raising this version number is what triggers onUpgrade on installed copies. A schema
        // change therefore needs a higher number and a matching branch in onUpgrade.
        super(context, "competitions.db", null, 2);
    }

    public final static class HelperCompanion {

        @org.jetbrains.annotations.NotNull()
        public final com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper getInstance() {
            Lazy lazy = CompetitionDatabaseHelper.getInstanceLazy();
            return (CompetitionDatabaseHelper) lazy.getValue();
        }

        private HelperCompanion() {
            super();
        }
    }
}
