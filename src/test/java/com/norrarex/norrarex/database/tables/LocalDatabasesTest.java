/*
 * Writes rows through SqliteBasketStore and through CompetitionTable on a
 * CompetitionDatabaseHelper database, then reads them back under the test application. The basket
 * tests check that one stored record keeps its items, totals, service, menu type, currency and
 * outlet, that a second basket replaces the first, and that clear() empties the item table too.
 * The competition tests first write a version-1 competitions.db by hand so that the helper's
 * upgrade runs, then check that entries parsed from JSON, including a retailer's colour, come back
 * whole.
 */
package com.norrarex.norrarex.database.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.TestYoyoApplication;
import com.norrarex.norrarex.basket.SqliteBasketStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The local basket and competition databases: rows written and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestYoyoApplication.class)
public class LocalDatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each method, so each test has its own store object.
     */
    private final SqliteBasketStore baskets = new SqliteBasketStore();

    /**
     * Builds a one-item basket with the SEAT service; for example, totals 5.0 and 0.5 become the
     * list [5.0, 0.5].
     */
    private static Basket basket(String id, SelectedMenuItem item, double... totals) {
        ArrayList<Double> total = new ArrayList<>();
        for (double t : totals) total.add(t);
        return new Basket(id, new ArrayList<>(Collections.singletonList(item)), total, OrderService.SEAT);
    }

    @Test
    public void aBasketIsKeptWithItsItemsTotalsAndOutlet() {
        SelectedMenuItem latte = new SelectedMenuItem(11, Arrays.asList(1, 2), 2.5, 2);
        baskets.addBasket(basket("b-1", latte, 5.0, 0.5), "GBP", 42L, MenuType.ORDER_AT_TABLE);

        List<BasketRecord> stored = baskets.getMenuItems();
        assertEquals(1, stored.size());
        BasketRecord record = stored.get(0);
        // The stored item must equal the latte that was written, including its list [1, 2] and its
        // numbers.
        assertEquals(Collections.singletonList(latte), record.getItems());
        assertEquals(Arrays.asList(5.0, 0.5), record.getTotal());
        // The five fields are joined into one string so that one assertion covers them; SEAT comes
        // from basket() and ORDER_AT_TABLE, GBP and 42 from addBasket.
        assertEquals("b-1 SEAT ORDER_AT_TABLE GBP 42", record.getBasketId() + " " + record.getSelectedService() + " "
                + record.getSelectedMenuService() + " " + record.getCurrency() + " " + record.getOutletId());
    }

    @Test
    public void aNewBasketReplacesTheLastAndClearingEmptiesBothTables() {
        baskets.addBasket(basket("b-1", new SelectedMenuItem(11, Collections.emptyList(), 2.5, 1), 2.5), "GBP", 42L, MenuType.ORDER_AHEAD);
        baskets.addBasket(basket("b-2", new SelectedMenuItem(12, Collections.emptyList(), 3.0, 1), 3.0), "GBP", 42L, MenuType.ORDER_AHEAD);
        assertEquals("b-2", baskets.getMenuItems().get(0).getBasketId());
        // Only b-2 is kept, so a second addBasket leaves one record.
        assertEquals(1, baskets.getMenuItems().size());

        baskets.clear();
        // The helper's database is opened directly so that the item table is counted apart from
        // the store's own reads.
        SQLiteDatabase db = BasketSQLiteOpenHelper.getInstance().getReadableDatabase();
        assertTrue(baskets.getMenuItems().isEmpty());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "TABLE_SELECTED_MENU_ITEM"));
    }

    @Test
    public void upgradingFromVersionOneRebuildsCompetitionsAndKeepsUsedOnes() {
        // Writes the old schema at the competitions.db path so that the helper later opens this
        // file as version 1.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("competitions.db"), null);
        old.execSQL("CREATE TABLE COMPETITION (id INT PRIMARY KEY, competitionId INT)");
        old.execSQL("CREATE TABLE COMPETITION_USED (id INT PRIMARY KEY, competitionId INT, competitionName TEXT)");
        old.execSQL("INSERT INTO COMPETITION_USED (competitionId, competitionName) VALUES (4, 'Spring draw')");
        // Version 1 is recorded and the connection closed before the helper opens the same file.
        old.setVersion(1);
        old.close();

        // Opening through the helper is what runs its upgrade from the stored version 1.
        SQLiteDatabase db = new CompetitionDatabaseHelper(context).getWritableDatabase();
        // The insert and the query below need the rebuilt COMPETITION table, which the hand-made
        // two-column table could not hold.
        CompetitionTable.instance.insert(db, null, CompetitionEntry.fromJson(
                "{\"id\":5,\"competition\":{\"name\":\"Summer draw\"},\"prize\":{\"name\":\"Free coffee\"}}"));

        List<CompetitionEntry> rows = CompetitionTable.instance.query(db, null, null, null, null, new ArrayList<>());
        assertEquals("5 Summer draw Free coffee", rows.get(0).getId() + " " + rows.get(0).getCompetition().getName() + " " + rows.get(0).getPrize().getName());
        // The one COMPETITION_USED row written before the upgrade is still there.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "COMPETITION_USED"));
    }

    @Test
    public void aCompetitionEntryKeepsItsRetailersColour() {
        SQLiteDatabase db = new CompetitionDatabaseHelper(context).getWritableDatabase();
        CompetitionTable.instance.insert(db, null, CompetitionEntry.fromJson("{\"id\":6,\"competition\":{\"name\":\"Autumn draw\","
                + "\"retailer\":{\"id\":1,\"logo\":\"l.png\",\"name\":\"Harbour Coffee\",\"secondaryLogoImage\":\"s.png\",\"primaryColor\":\"#0A7B83\"}}}"));

        CompetitionEntry stored = CompetitionTable.instance.query(db, null, null, null, null, new ArrayList<>()).get(0);
        // The retailer's name and primaryColor are read back from the stored entry, so the colour
        // is kept in the table.
        assertEquals("Harbour Coffee #0A7B83", stored.getCompetition().getRetailer().getName() + " " + stored.getCompetition().getRetailer().getPrimaryColor());
    }
}
