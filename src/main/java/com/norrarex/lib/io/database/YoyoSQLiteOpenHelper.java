/*
 * Opens and versions the app's SQLite database, yoyo.db, through one lazily created shared helper.
 * The Android framework calls onCreate for a new file and onUpgrade when the stored version is
 * below 171. onUpgrade drops the tables whose schema changed since the stored version and then
 * runs onCreate, which asks each table singleton to create its table. clearAllTables empties a
 * fixed list of tables without touching the schema. The helper comes from a Kotlin Lazy built on
 * InstanceFactory, so the first getInstance call constructs it and later calls return that same
 * object.
 */
package com.norrarex.lib.io.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class YoyoSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Companion stands in for static members, and its getInstance returns the shared helper.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * LazyKt.lazy with only an initializer uses Kotlin's synchronized mode, so concurrent first
     * calls still share one helper; once InstanceFactory succeeds it is not run again.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);

    /**
     * getInstance here reads the lazy value, so the first call builds the helper from whatever
     * Context SessionManager holds at that moment.
     */
    public static final class Companion {
        static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/norrarex/lib/io/database/YoyoSQLiteOpenHelper;"))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final YoyoSQLiteOpenHelper getInstance() {
            Lazy lazyInstance = YoyoSQLiteOpenHelper.getInstanceLazy();
            Companion companion = YoyoSQLiteOpenHelper.Companion;
            KProperty property = $$delegatedProperties[0];
            // Returns the Lazy's value, and the first read triggers InstanceFactory.create.
            return (YoyoSQLiteOpenHelper) lazyInstance.getValue();
        }
    }

    /**
     * InstanceFactory calls this with a null marker to reach the private constructor.
     */
    public YoyoSQLiteOpenHelper(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    /**
     * The shared helper, for Kotlin callers (Companion.getInstance for Java ones).
     */
    public static YoyoSQLiteOpenHelper getInstance() {
        // Forwards to the Companion, so both routes share one Lazy and one helper.
        return Companion.getInstance();
    }

    /**
     * Exposes the Lazy itself; calling getValue on it gives the same object as getInstance.
     */
    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Private, so instances come only through the marker constructor that InstanceFactory uses.
     */
    private YoyoSQLiteOpenHelper(Context context) {
        // The version 171 is also written into onUpgrade's range test. If this number were raised
        // to 172, an upgrade from 171 would fail that test (nextVersion 172 > 171), drop nothing
        // and only run onCreate.
        super(context, "yoyo.db", null, 171);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this inside its upgrade transaction, so an exception thrown here
        // rolls back the drops along with the version change.
        Intrinsics.checkParameterIsNotNull(db, "db");
        // nextVersion <= 171 together with 171 <= newVersion means the stored version is below 171
        // and the target reaches 171. For example, oldVersion 169 and newVersion 171 give 170 <=
        // 171 and 171 <= 171, so the drops run, and only the oldVersion < 170 block matches,
        // dropping StampCard and StampsMain.
        int nextVersion = oldVersion + 1;
        if (nextVersion <= 171 && 171 <= newVersion) {
            // Each block is an independent test against oldVersion, so an older database passes
            // several: from 150, the blocks with thresholds 151 to 170 all run. The order of the
            // blocks only sets the order of the drops, not which tables go, and dropped tables
            // lose their rows.
            if (oldVersion < 170) {
                CursorReader.dropTable(db, "StampCard");
                CursorReader.dropTable(db, "StampsMain");
            }
            if (oldVersion < 169) {
                CursorReader.dropTable(db, "Voucher");
            }
            if (oldVersion < 168) {
                CursorReader.dropTable(db, "Voucher");
            }
            if (oldVersion < 166) {
                CursorReader.dropTable(db, "RetailerSpace");
                CursorReader.dropTable(db, "AllRetailerSpaces");
            }
            if (oldVersion < 162) {
                CursorReader.dropTable(db, "Voucher");
            }
            if (oldVersion < 159) {
                CursorReader.dropTable(db, "ActivityPurchasedPayload");
                CursorReader.dropTable(db, "DetailedTransaction");
            }
            if (oldVersion < 158) {
                CursorReader.dropTable(db, "EarnedInAppPurchase");
                CursorReader.dropTable(db, "PrizeVouchers");
                CursorReader.dropTable(db, "ActivityQualifiedEntryPayload");
                CursorReader.dropTable(db, "ActivityEarnedPrizePayload");
                CursorReader.dropTable(db, "ActivityEarnedPayload");
                CursorReader.dropTable(db, "ActivityTriggeredPayload");
                CursorReader.dropTable(db, "ActivityReversedPayload");
                CursorReader.dropTable(db, "PurchasedLoyaltyStamps");
                CursorReader.dropTable(db, "ActivitySharedVoucher");
                CursorReader.dropTable(db, "ActivityPurchasedPayload");
                CursorReader.dropTable(db, "ActivityReferred");
                CursorReader.dropTable(db, "RetailerLoyaltyStatsPayload");
                CursorReader.dropTable(db, "ActivityMediators");
                CursorReader.dropTable(db, "Activities");
            }
            if (oldVersion < 157) {
                CursorReader.dropTable(db, "CompetitionEntries");
            }
            if (oldVersion < 156) {
                CursorReader.dropTable(db, "InAppPurchase");
            }
            if (oldVersion < 155) {
                CursorReader.dropTable(db, "InAppPurchase");
            }
            if (oldVersion < 153) {
                CursorReader.dropTable(db, "SavedTokens");
            }
            if (oldVersion < 152) {
                CursorReader.dropTable(db, "ActivityTriggeredPayload");
            }
            if (oldVersion < 151) {
                CursorReader.dropTable(db, "ModuleOrder");
            }
            if (oldVersion < 150) {
                CursorReader.dropTable(db, "DetailedTransaction");
                CursorReader.dropTable(db, "TransactionItem");
                CursorReader.dropTable(db, "StampsTransaction");
                CursorReader.dropTable(db, "TransactionPaymentDetails");
            }
            if (oldVersion < 149) {
                CursorReader.dropTable(db, "Menu");
            }
            if (oldVersion < 148) {
                CursorReader.dropTable(db, "RetailerSpace");
                CursorReader.dropTable(db, "AllRetailerSpaces");
            }
            if (oldVersion < 147) {
                CursorReader.dropTable(db, "ReferralCampaigns");
            }
            if (oldVersion < 146) {
                CursorReader.dropTable(db, "EarnedInAppPurchase");
                CursorReader.dropTable(db, "PrizeVouchers");
                CursorReader.dropTable(db, "ActivityQualifiedEntryPayload");
                CursorReader.dropTable(db, "ActivityEarnedPrizePayload");
                CursorReader.dropTable(db, "ActivityEarnedPayload");
                CursorReader.dropTable(db, "ActivityTriggeredPayload");
                CursorReader.dropTable(db, "ActivityReversedPayload");
                CursorReader.dropTable(db, "PurchasedLoyaltyStamps");
                CursorReader.dropTable(db, "ActivitySharedVoucher");
                CursorReader.dropTable(db, "ActivityPurchasedPayload");
                CursorReader.dropTable(db, "ActivityReferred");
                CursorReader.dropTable(db, "RetailerLoyaltyStatsPayload");
                CursorReader.dropTable(db, "ActivityMediators");
                CursorReader.dropTable(db, "Activities");
            }
            if (oldVersion < 142) {
                CursorReader.dropTable(db, "RetailerSpace");
                CursorReader.dropTable(db, "AllRetailerSpaces");
            }
            if (oldVersion < 141) {
                CursorReader.dropTable(db, "DetailedTransaction");
            }
            if (oldVersion < 140) {
                CursorReader.dropTable(db, "ActivityTriggeredPayload");
            }
            if (oldVersion < 138) {
                CursorReader.dropTable(db, "Announcements");
            }
            if (oldVersion < 137) {
                CursorReader.dropTable(db, "ReferralCampaigns");
            }
            if (oldVersion < 134) {
                CursorReader.dropTable(db, "DetailedTransaction");
            }
            if (oldVersion < 131) {
                CursorReader.dropTable(db, "CompetitionEntries");
            }
            if (oldVersion < 128) {
                CursorReader.dropTable(db, "EarnedInAppPurchase");
                CursorReader.dropTable(db, "PrizeVouchers");
                CursorReader.dropTable(db, "ActivityQualifiedEntryPayload");
                CursorReader.dropTable(db, "ActivityEarnedPrizePayload");
                CursorReader.dropTable(db, "ActivityEarnedPayload");
                CursorReader.dropTable(db, "ActivityTriggeredPayload");
                CursorReader.dropTable(db, "ActivityReversedPayload");
                CursorReader.dropTable(db, "PurchasedLoyaltyStamps");
                CursorReader.dropTable(db, "ActivitySharedVoucher");
                CursorReader.dropTable(db, "PurchasedLoyalty");
                CursorReader.dropTable(db, "ActivityEarnedStampsPayload");
                CursorReader.dropTable(db, "ActivityEarnedThirdPartyPayload");
                CursorReader.dropTable(db, "ActivityPurchasedPayload");
                CursorReader.dropTable(db, "ActivityMediators");
                CursorReader.dropTable(db, "Activities");
            }
            if (oldVersion < 121) {
                CursorReader.dropTable(db, "InAppPurchase");
                CursorReader.dropTable(db, "Discount");
                CursorReader.dropTable(db, "StampCard");
                CursorReader.dropTable(db, "Voucher");
                CursorReader.dropTable(db, "PointReward");
                CursorReader.dropTable(db, "Points");
            }
            if (oldVersion < 120) {
                CursorReader.dropTable(db, "BrandAnnouncements");
                CursorReader.dropTable(db, "Announcements");
            }
            // The 99 test comes before the 101 test, but each test stands alone, so a database at
            // 97 still matches both, along with 98 and every higher threshold.
            if (oldVersion < 99) {
                CursorReader.dropTable(db, "UserLocationTag");
            }
            if (oldVersion < 101) {
                CursorReader.dropTable(db, "AllRetailerGroup");
                CursorReader.dropTable(db, "RetailerGroup");
            }
            if (oldVersion < 98) {
                CursorReader.dropTable(db, "AllRetailerSpaces");
                CursorReader.dropTable(db, "RetailerSpace");
            }
            if (oldVersion < 95) {
                CursorReader.dropTable(db, "Transactions");
                CursorReader.dropTable(db, "StampCard");
                CursorReader.dropTable(db, "InAppPurchase");
            }
            if (oldVersion < 93) {
                CursorReader.dropTable(db, "DetailedTransaction");
                CursorReader.dropTable(db, "TransactionItem");
            }
            if (oldVersion < 85) {
                CursorReader.dropTable(db, "ContentFlag");
            }
            if (oldVersion < 83) {
                CursorReader.dropTable(db, "NusCard");
            }
            if (oldVersion < 78) {
                CursorReader.dropTable(db, "Balance");
            }
            // These two tests come after the lower thresholds but still depend only on oldVersion.
            // A database at 143 therefore drops RetailerLoyaltyStatsPayload, Articles, Categories
            // and Tags here.
            if (oldVersion < 144) {
                CursorReader.dropTable(db, "RetailerLoyaltyStatsPayload");
            }
            if (oldVersion < 145) {
                CursorReader.dropTable(db, "Articles");
                CursorReader.dropTable(db, "Categories");
                CursorReader.dropTable(db, "Tags");
            }
        }
        // Runs on every upgrade, whether or not the range test passed, and recreates the dropped
        // tables with the current schema. Surviving tables keep their rows when their create
        // statement uses IF NOT EXISTS, as ActivityTriggeredPayloadTable's does.
        onCreate(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs for a new database file and again at the end of every onUpgrade, so each table's
        // create call meets both empty and existing databases.
        Intrinsics.checkParameterIsNotNull(db, "db");
        // Each table singleton issues its own create statement on db, and the helper keeps no
        // table list of its own. A new table needs a line here to exist on fresh installs and
        // after upgrades.
        VoucherTable.INSTANCE.createTable(db);
        TransactionsTable.INSTANCE.createTable(db);
        DetailedTransactionTable.INSTANCE.createTable(db);
        TransactionItemTable.INSTANCE.createTable(db);
        TransactionPaymentDetailsTable.INSTANCE.createTable(db);
        InAppPurchaseTable.INSTANCE.createTable(db);
        PointsTable.INSTANCE.createTable(db);
        PointRewardTable.INSTANCE.createTable(db);
        ContentFlagTable.INSTANCE.createTable(db);
        RetailerSpaceTable.instance.createTable(db);
        AllRetailerSpacesTable.INSTANCE.createTable(db);
        StampsTransactionTable.INSTANCE.createTable(db);
        ActivityReversedPayloadTable.instance.createTable(db);
        ActivityTriggeredPayloadTable.INSTANCE.createTable(db);
        EarnedInAppPurchaseTable.INSTANCE.createTable(db);
        EarnedPayloadTable.INSTANCE.createTable(db);
        PurchasedLoyaltyStampsTable.INSTANCE.createTable(db);
        ActivityPurchasedPayloadTable.INSTANCE.createTable(db);
        PrizeVouchersTable.INSTANCE.createTable(db);
        EarnedPrizePayloadTable.INSTANCE.createTable(db);
        ActivityQualifiedEntryPayloadTable.instance.createTable(db);
        ActivityMediatorTable.INSTANCE.createTable(db);
        ActivitiesTable.INSTANCE.createTable(db);
        CompetitionEntryTable.INSTANCE.createTable(db);
        ActivitySharedVoucherTable.INSTANCE.createTable(db);
        ReferralCampaignsTable.instance.createTable(db);
        ActivityReferredTable.instance.createTable(db);
        RetailerLoyaltyStatsPayloadTable.instance.createTable(db);
        MenuTable.INSTANCE.createTable(db);
        ModuleOrderTable.INSTANCE.createTable(db);
        SavedTokensTable.INSTANCE.createTable(db);
        SeasonTable.instance.createTable(db);
        SeasonRewardTable.INSTANCE.createTable(db);
        ClaimedRewardTable.INSTANCE.createTable(db);
        ProductCodeTable.INSTANCE.createTable(db);
        SeasonMultiplierTable.instance.createTable(db);
        ChallengeGroupTable.INSTANCE.createTable(db);
        ChallengeTable.INSTANCE.createTable(db);
        OrderingPartnersTable.INSTANCE.createTable(db);
    }

    /**
     * Empties tables through clearTable and keeps them. It works from its
     * own list of names, so a table added to onCreate is not cleared unless it is added here too.
     * Repeated names only repeat the clear.
     */
    public final void clearAllTables(SQLiteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // The clears run one by one in list order, and this method opens no transaction. Unless
        // the caller wraps the call in one, a failure midway leaves the earlier tables already
        // empty.
        CursorReader.clearTable(db, "Voucher");
        CursorReader.clearTable(db, "Transactions");
        CursorReader.clearTable(db, "TransactionItem");
        CursorReader.clearTable(db, "TransactionPaymentDetails");
        CursorReader.clearTable(db, "DetailedTransaction");
        CursorReader.clearTable(db, "Balance");
        CursorReader.clearTable(db, "StampCard");
        CursorReader.clearTable(db, "InAppPurchase");
        CursorReader.clearTable(db, "UserLocationTag");
        CursorReader.clearTable(db, "PointReward");
        CursorReader.clearTable(db, "Points");
        CursorReader.clearTable(db, "Discount");
        CursorReader.clearTable(db, "NusCard");
        CursorReader.clearTable(db, "RetailerSpace");
        CursorReader.clearTable(db, "AllRetailerSpaces");
        CursorReader.clearTable(db, "StampsTransaction");
        CursorReader.clearTable(db, "StampsMain");
        CursorReader.clearTable(db, "AllRetailerGroup");
        CursorReader.clearTable(db, "RetailerGroup");
        CursorReader.clearTable(db, "Announcements");
        CursorReader.clearTable(db, "EarnedStamps");
        CursorReader.clearTable(db, "EarnedInAppPurchase");
        CursorReader.clearTable(db, "ActivityEarnedPayload");
        CursorReader.clearTable(db, "ActivityTriggeredPayload");
        CursorReader.clearTable(db, "ActivityReversedPayload");
        CursorReader.clearTable(db, "PurchasedLoyaltyStamps");
        CursorReader.clearTable(db, "PurchasedLoyalty");
        CursorReader.clearTable(db, "PrizeVouchers");
        CursorReader.clearTable(db, "EarnedInAppPurchase");
        CursorReader.clearTable(db, "ActivityEarnedPayload");
        CursorReader.clearTable(db, "ActivityTriggeredPayload");
        CursorReader.clearTable(db, "ActivityReversedPayload");
        CursorReader.clearTable(db, "PurchasedLoyaltyStamps");
        CursorReader.clearTable(db, "PurchasedLoyalty");
        CursorReader.clearTable(db, "PrizeVouchers");
        CursorReader.clearTable(db, "ActivityPurchasedPayload");
        CursorReader.clearTable(db, "ActivityEarnedPrizePayload");
        CursorReader.clearTable(db, "ActivityQualifiedEntryPayload");
        CursorReader.clearTable(db, "ActivityEarnedStampsPayload");
        CursorReader.clearTable(db, "ActivityEarnedThirdPartyPayload");
        CursorReader.clearTable(db, "ActivityMediators");
        CursorReader.clearTable(db, "Activities");
        CursorReader.clearTable(db, "CompetitionEntries");
        CursorReader.clearTable(db, "ActivitySharedVoucher");
        CursorReader.clearTable(db, "ReferralCampaigns");
        CursorReader.clearTable(db, "ActivityReferred");
        CursorReader.clearTable(db, "RetailerLoyaltyStatsPayload");
        CursorReader.clearTable(db, "Articles");
        CursorReader.clearTable(db, "Categories");
        CursorReader.clearTable(db, "Tags");
        CursorReader.clearTable(db, "Menu");
        CursorReader.clearTable(db, "SavedTokens");
        CursorReader.clearTable(db, "Memberships");
        CursorReader.clearTable(db, "Challenge");
        CursorReader.clearTable(db, "ChallengeGroup");
        CursorReader.clearTable(db, "SeasonMultiplier");
        CursorReader.clearTable(db, "ProductCode");
        CursorReader.clearTable(db, "ClaimedReward");
        CursorReader.clearTable(db, "SeasonReward");
        CursorReader.clearTable(db, "Season");
    }
}
