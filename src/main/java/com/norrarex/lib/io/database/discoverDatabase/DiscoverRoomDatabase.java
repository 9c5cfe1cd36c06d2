/*
 * Keeps a single Room database holding the place and retailer discovery tables and exposes one DAO
 * for each. Callers normally go through companion.getDatabase, which builds the database on the
 * first call and stores it in the static instance field that getInstance and setInstance read and
 * write.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class DiscoverRoomDatabase extends RoomDatabase {

    public abstract PlaceDiscoverDao getPlaceDiscoverDao();

    public abstract RetailerDiscoverDao getRetailerDiscoverDao();

    private static DiscoverRoomDatabase instance;

    public static DiscoverRoomDatabase getInstance() {
        return instance;
    }

    public static void setInstance(DiscoverRoomDatabase instance) {
        DiscoverRoomDatabase.instance = instance;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        // Builds the shared database on first use and returns it afterwards.
        public final synchronized DiscoverRoomDatabase getDatabase(Context context) {
            // The check and the build both run under the Companion's lock, so two threads making
            // the first call together still build only one database.
            if (DiscoverRoomDatabase.getInstance() == null) {
                setInstance(Room.databaseBuilder(
                        context.getApplicationContext(),
                        DiscoverRoomDatabase.class,
                        "discoverRoomDatabase.db"
                ).build());
            }
            return DiscoverRoomDatabase.getInstance();
        }
    }
}
