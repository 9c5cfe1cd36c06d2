/*
 * Declares the DAO getters of the app's Room database. Companion.getInstance builds the database
 * on its first call and returns that same instance on every later call.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database (its generated code is ApplicationDatabase_Impl). One instance is kept
 * for the whole process.
 */
public abstract class ApplicationDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();
    /**
     * Volatile, so a thread that reads a non-null instance without the lock sees a fully built
     * database.
     */
    private static volatile ApplicationDatabase instance;

    public abstract ArticleDao getArticleDao();

    public abstract BalanceDao getBalanceDao();

    public abstract AnnouncementDao getAnnouncementDao();

    public abstract CategoryDao getCategoryDao();

    public abstract TagDao getTagDao();

    public abstract MembershipDao getMembershipDao();

    public abstract DiscountDao getDiscountDao();

    public abstract StampCardDao getStampCardDao();

    public abstract RetailerGroupDao getRetailerGroupDao();

    public abstract TermDao getTermDao();

    public static final class Companion {
        private Companion() {
        }

        public final ApplicationDatabase getInstance(Context context) {
            // Double-checked locking: the first read skips the lock once the database is built.
            // The second read, under the lock, stops two racing first calls from building two
            // databases.
            ApplicationDatabase db = instance;
            if (db == null) {
                synchronized (ApplicationDatabase.class) {
                    db = instance;
                    if (db == null) {
                        // Only the first call's context is used, reduced to its application
                        // context so no Activity is kept alive. With
                        // fallbackToDestructiveMigration, a schema version change that has no
                        // migration drops and recreates the tables, losing the stored rows.
                        db = Room.databaseBuilder(context.getApplicationContext(), ApplicationDatabase.class, "application_database")
                                .fallbackToDestructiveMigration()
                                .build();
                        instance = db;
                    }
                }
            }
            return db;
        }
    }
}
