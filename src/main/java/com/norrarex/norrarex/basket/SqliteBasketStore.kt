/*
 * Keeps one basket and the menu items the user selects in local SQLite tables, all reached through
 * the BasketSQLiteOpenHelper singleton's writable database. addBasket clears the basket table
 * before inserting, so the table holds at most the basket from the latest call. Selected items go
 * to a separate table, and clear removes data through the helper's deleteAll.
 */
package com.norrarex.norrarex.basket

import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.norrarex.database.tables.BasketSQLiteOpenHelper
import com.norrarex.norrarex.database.tables.BasketRecord
import com.norrarex.norrarex.database.tables.BasketTable
import com.norrarex.norrarex.database.tables.SelectedMenuItemTable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class SqliteBasketStore : BasketMenu {

    /**
     * The delete runs before the null check, so passing a null basket still leaves the basket
     * table empty.
     */
    override fun addBasket(basket: Basket?, currency: String, outletId: Long, menuType: MenuType) {

        // wipe previous basket entries
        BasketTable.INSTANCE.delete(BasketSQLiteOpenHelper.getInstance().writableDatabase, null, null)

        // Add basket
        basket?.let {
            // Only the calendar date is kept, formatted with the device's default time zone and
            // locale.
            val lastSeenSession =
                SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
            val basketRecord = BasketRecord(
                (0 until 1000).random(),
                it.basketId,
                it.items,
                it.total,
                it.selectedService,
                menuType,
                currency,
                outletId,
                lastSeenSession
            )
            BasketTable.INSTANCE.insert(
                BasketSQLiteOpenHelper.getInstance().writableDatabase,
                null,
                basketRecord
            )
        }
    }

    override fun selectMenuItem(item: SelectedMenuItem?) {
        // A null item is ignored, and nothing is deleted first, so selected items accumulate until
        // clear is called.
        item?.let {
            SelectedMenuItemTable.instance.insert(
                BasketSQLiteOpenHelper.getInstance().writableDatabase,
                null,
                item
            )
        }
    }

    override fun getMenuItems(): ArrayList<BasketRecord> {
        // Null selection and arguments mean every row of the basket table is returned, read from
        // the basket table rather than the selected-item table; the result is cast to ArrayList.
        return BasketTable.INSTANCE.query(
            BasketSQLiteOpenHelper.getInstance().writableDatabase,
            null,
            null,
            null,
            null,
            arrayListOf()
        ) as ArrayList<BasketRecord>
    }

    override fun clear() {
        BasketSQLiteOpenHelper.getInstance()
            .deleteAll(BasketSQLiteOpenHelper.getInstance().writableDatabase)
    }
}
