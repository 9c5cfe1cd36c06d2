/*
 * Opens the SQLite file "yoyo.mixpanel.db" at schema version 4 and creates the Campaigns,
 * Announcements and ReferralCampaigns tables through their table objects in onCreate. As with the
 * competition helper, one instance is built on the first companion.getInstance() call, through
 * MixpanelHelperProvider, and reused after that. onUpgrade drops the tables that older versions
 * shaped differently and then reruns onCreate to recreate them.
 */
package com.norrarex.norrarex.database.tables;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MixpanelDatabaseHelper extends android.database.sqlite.SQLiteOpenHelper {
    @org.jetbrains.annotations.NotNull()
    private final static kotlin.Lazy lazyInstance = LazyKt.lazy(MixpanelHelperProvider.instance);
    /**
     * Its getInstance() returns the lazily built helper.
     */
    public final static com.norrarex.norrarex.database.tables.MixpanelDatabaseHelper.MixpanelHelperCompanion companion = new MixpanelHelperCompanion();

    @org.jetbrains.annotations.NotNull()
    public static final kotlin.Lazy getInstanceLazy() {
        return lazyInstance;
    }

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.NotNull()
                         android.database.sqlite.SQLiteDatabase db) {
        CampaignsTable.INSTANCE.createTable(db);
        AnnouncementsTable.INSTANCE.createTable(db);
        ReferralCampaignTable.instance.createTable(db);
    }

    @java.lang.Override()
    public void onUpgrade(@org.jetbrains.annotations.NotNull()
                          android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
        // From version 2 to 4, both Campaigns and Announcements are dropped. From 3 to 4, only
        // Campaigns is dropped. A file already at version 4 drops nothing. ReferralCampaigns is
        // never dropped here, and its createTable uses IF NOT EXISTS, so its rows are kept.
        if (oldVersion < 4 && newVersion >= 4) {
            db.execSQL("DROP TABLE IF EXISTS Campaigns");
            if (oldVersion < 3) {
                db.execSQL("DROP TABLE IF EXISTS Announcements");
            }
        }
        // Runs after any drops, so each dropped table is recreated with its current columns.
        onCreate(db);
    }

    private MixpanelDatabaseHelper(android.content.Context context) {
        // Raising 4 is what makes installed copies run onUpgrade, so it must be raised together
        // with a matching drop branch.
        super(context, "yoyo.mixpanel.db", null, 4);
    }

    // Gives the lazy provider access to the private constructor
    public MixpanelDatabaseHelper(android.content.Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The marker argument is never read. Callers pass null.
        this(context);
    }

    public final static class MixpanelHelperCompanion {

        @org.jetbrains.annotations.NotNull()
        public final com.norrarex.norrarex.database.tables.MixpanelDatabaseHelper getInstance() {
            Lazy lazy = MixpanelDatabaseHelper.getInstanceLazy();
            return (MixpanelDatabaseHelper) lazy.getValue();
        }

        private MixpanelHelperCompanion() {
            super();
        }
    }
}
