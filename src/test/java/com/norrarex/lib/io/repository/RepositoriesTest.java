/*
 * Exercises the repositories against the test back end and checks how each mixes stored data
 * (Room, SQLite tables and LocalDataCache subjects) with server data. Most tests fetch once from
 * the server, then read again with the stored-first flag and compare ids or values. Others drop a
 * table, write an invalid row or restart the back end to see which failures surface and which are
 * absorbed. Failures come out of blockingFirst/blockingGet as RuntimeExceptions whose cause is a
 * YoyoException carrying the HTTP status and the API error.
 */
package com.norrarex.lib.io.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import com.norrarex.backend.BackendServer;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.database.AllRetailerSpacesTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.database.roomDatabase.BalanceDao;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RepositoriesTest extends BackendTestBase {

    @Test
    public void balancesAreKeptInRoomAndServedBeforeTheServersList() {
        signUp("ann@example.com", "secret-1");
        BalanceDao stored = DatabaseProvider.INSTANCE.createDatabase().getBalanceDao();
        // The delete is awaited on the io scheduler, so the table is empty before getBalances
        // reads it and the first emission is predictable.
        Completable.fromAction(stored::deleteAll).subscribeOn(Schedulers.io()).blockingAwait();

        // toList collects every emission until completion: with the flag true the stream gives the
        // stored list, then the server's.
        List<List<Balance>> emitted = new UserApiImpl().getBalances(null, true).subscribeOn(Schedulers.io()).toList().blockingGet();

        // Exactly two emissions: the emptied table's empty list, then the server's list, which has
        // a GBP balance.
        assertEquals(2, emitted.size());
        assertTrue(emitted.get(0).isEmpty());
        assertEquals("GBP", emitted.get(1).get(0).getCurrency());
        // The server list is also pushed into the cache subject, and a fresh call's first emission
        // now equals it instead of the empty list.
        assertEquals(emitted.get(1), LocalDataCache.INSTANCE.getBalancesSubject().getValue());
        assertEquals(emitted.get(1), new UserApiImpl().getBalances(null, true).subscribeOn(Schedulers.io()).blockingFirst());
    }

    @Test
    public void vouchersAreKeptInTheTableAndServedFirstNextTime() {
        signUp("ann@example.com", "secret-1");
        VoucherRepository vouchers = new VoucherRepository();

        // The fourth argument picks the source: false fetches from the server, true reads what
        // that fetch stored.
        List<Voucher> fetched = vouchers.getVouchers(null, false, null, false, null).blockingFirst();
        List<Voucher> cached = vouchers.getVouchers(null, false, null, true, null).blockingFirst();

        assertEquals("£1 off your next order", fetched.get(0).getName());
        assertEquals(fetched.get(0).getId(), cached.get(0).getId());
        assertEquals(fetched.get(0).getId(), LocalDataCache.INSTANCE.getVouchersSubject().getValue().get(0).getId());
    }

    @Test
    public void aSharedVoucherShowsInTheActivityFeedAndItsTable() {
        signUp("ann@example.com", "secret-1");
        VoucherRepository vouchers = new VoucherRepository();
        Voucher voucher = vouchers.getVouchers(null, false, null, false, null).blockingFirst().get(0);

        // Sharing the voucher with another address removes it from this user's list and records a
        // SHARED_VOUCHER activity.
        vouchers.applyVoucher("bob@example.com", voucher.getId()).blockingAwait();
        List<Activity> feed = new FeedRepository().getActivities(false).blockingFirst();
        List<Activity> stored = new FeedRepository().getActivities(true).blockingFirst();

        // The server feed holds only that activity, and the stored copy read with true has the
        // same id and a payload naming the voucher.
        assertEquals(1, feed.size());
        assertEquals(Activity.ActivityType.SHARED_VOUCHER, feed.get(0).getActivityType());
        assertEquals(feed.get(0).getId(), stored.get(0).getId());
        assertEquals(voucher.getName(), ((SharedVoucherPayload) stored.get(0).getPayload()).getVoucherName());
        assertTrue(vouchers.getVouchers(null, false, null, false, null).blockingFirst().stream().noneMatch(v -> v.getId() == voucher.getId()));
    }

    @Test
    public void aFeedThatCannotBeSavedLeavesTheStoredOneInPlace() {
        signUp("ann@example.com", "secret-1");
        VoucherRepository vouchers = new VoucherRepository();
        vouchers.applyVoucher("bob@example.com", vouchers.getVouchers(null, false, null, false, null).blockingFirst().get(0).getId()).blockingAwait();
        Activity shared = new FeedRepository().getActivities(false).blockingFirst().get(0);

        // a shared voucher without its payload cannot be written
        ActivityDbWriter.INSTANCE.saveActivities(Collections.singletonList(new Activity(shared.getId(), shared.getActor(),
                shared.getAction(), shared.getEntity(), shared.getTarget(), shared.getGenerator(), null)));

        // The stored feed still returns the earlier activity, so a failed save does not clear what
        // was there.
        assertEquals(shared.getId(), new FeedRepository().getActivities(true).blockingFirst().get(0).getId());
    }

    @Test
    public void retailersStillComeFromTheServerWhenTheirStoredTableCannotBeRead() {
        signUp("ann@example.com", "secret-1");
        // With the table dropped, any read of stored retailer spaces fails, while the server still
        // answers.
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        db.execSQL("DROP TABLE " + AllRetailerSpacesTable.INSTANCE.getTableName());
        try {
            // The timeout fails the test instead of hanging it if the broken read stalls the
            // stream; blockingLast takes the server's list.
            List<RetailerSpace> spaces = new RetailerRepository().getAllRetailerSpaces(true, null, null).timeout(5, TimeUnit.SECONDS).blockingLast();
            assertEquals("Harbour Coffee", spaces.get(0).getName());
        } finally {
            // Recreating the table in finally keeps it present for later tests even when the
            // assertion fails.
            AllRetailerSpacesTable.INSTANCE.createTable(db); // the tables outlive the test
        }
    }

    @Test
    public void aRetailersPointsAndTheNearbyRetailersAreRead() {
        signUp("ann@example.com", "secret-1");

        assertEquals(20, new PointsVouchersRepository(new VoucherRepository()).getPoints(null, "1", false).blockingFirst().get(0).getCurrentPoints());
        List<RetailerSpace> spaces = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst();
        assertEquals("Harbour Coffee", spaces.get(0).getName());
        // The true flag reads the spaces stored by the fetch on the line before, so both lists
        // start with the same retailer.
        assertEquals("Harbour Coffee", new RetailerRepository().getAllRetailerSpaces(true, null, null).blockingFirst().get(0).getName());
    }

    @Test
    public void menusAreKeptAndABasketFromTheOutletsMenuTotalsItsLines() {
        signUp("ann@example.com", "secret-1");
        OrderingRepository ordering = new OrderingRepository();

        OrderingMenu menu = ordering.getOrderingMenus(1, 11, MenuType.ORDER_AHEAD).blockingFirst().get(0);
        // The third SelectedMenuItem value is each line's total: 3.4 + 4.4 = 7.8, the figure
        // passed as the expected total and checked as the basket's gross.
        ValidatedBasket basket = ordering.createBasket(new ArrayList<>(Arrays.asList(
                        new SelectedMenuItem(1001, Collections.singletonList(5011), 3.4, 1),
                        new SelectedMenuItem(1002, Collections.emptyList(), 4.4, 2))),
                "GBP", 11, OrderService.PICK_UP, 7.8, null, MenuType.ORDER_AHEAD).blockingGet();

        assertEquals("Order ahead", menu.getTitle());
        assertEquals(3, menu.getItems().size());
        assertEquals(7.8, basket.getTotal().getGross(), 0.001);
        assertEquals(2, basket.getBasketItems().size());
        // blockingLast waits for every emission, so the next call's first emission already carries
        // the stored menus.
        ordering.getMenus(1).blockingLast();
        assertEquals("Drinks menu", ordering.getMenus(1).blockingFirst().get(0).getTitle());
    }

    @Test
    public void anOutOfStockItemIsRefusedWithTheServersCode() {
        signUp("ann@example.com", "secret-1");
        try {
            // Item 1003 is refused by the back end as out of stock.
            new OrderingRepository().createBasket(new ArrayList<>(Collections.singletonList(new SelectedMenuItem(1003, Collections.emptyList(), 2.8, 1))),
                    "GBP", 11, OrderService.PICK_UP, 2.8, null, MenuType.ORDER_AHEAD).blockingGet();
            fail();
        } catch (RuntimeException e) {
            // The YoyoException arrives as the cause of the RuntimeException thrown by
            // blockingGet.
            YoyoException error = (YoyoException) e.getCause();
            assertEquals(400, error.getStatusCode());
            // A 400 status with INVALID_ITEMS is what ErrorUtils treats as an invalid basket, and
            // the refused items come back from the error with their descriptions.
            assertEquals(ApiErrorCode.INVALID_ITEMS.getCode(), error.getError().getCode());
            assertTrue(ErrorUtils.isInvalidBasketError(error));
            assertTrue(ErrorUtils.getInvalidBasketItems(error).get(0).getDescription().endsWith("is out of stock"));
        }
    }

    @Test
    public void refusedReferralCodesAreToldApartByTheirCodes() {
        // The first user's referral code is kept; the second user, signed up next, is the one who
        // redeems it.
        String bobsCode = signUp("bob@example.com", "secret-1").getReferralCode();
        signUp("ann@example.com", "secret-1");
        UserApiImpl users = new UserApiImpl();

        // An unknown code fails, the valid code succeeds once, and a second use fails with an
        // error counted both as a used referral and as a code error; each wait is capped at 5
        // seconds.
        assertTrue(ErrorUtils.isInvalidReferralError(users.getUserProfile("NO-SUCH-CODE").test().awaitDone(5, TimeUnit.SECONDS).errors().get(0)));
        assertEquals(bobsCode, users.getUserProfile(bobsCode).blockingFirst().getInviteCode());
        Throwable used = users.getUserProfile(bobsCode).test().awaitDone(5, TimeUnit.SECONDS).errors().get(0);
        assertTrue(ErrorUtils.isUsedReferralError(used) && ErrorUtils.isCodeError(used));
    }

    @Test
    public void anExpiredSessionFailsVouchersButBalancesFallBackToTheStoredOnes() throws Exception {
        signUp("ann@example.com", "secret-1");
        List<Balance> balances = new UserApiImpl().getBalances(null, false).blockingFirst();
        // Restarting the back end from its seed file leaves the signed-up session unknown, so
        // later calls get a 401.
        backend.shutdown();
        backend = new BackendServer(Paths.get("stubs/backend-data/seed.json"));
        backend.start(8089);

        // Balances fall back to the ones read before the restart, while vouchers surface the 401
        // instead of being served from storage.
        assertEquals(balances, new UserApiImpl().getBalances(null, false).blockingFirst());
        try {
            new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst();
            fail("an expired session must not be served from the cache");
        } catch (RuntimeException e) {
            assertEquals(401, ((YoyoException) e.getCause()).getStatusCode());
        }
        assertFalse(balances.isEmpty());
    }
}
