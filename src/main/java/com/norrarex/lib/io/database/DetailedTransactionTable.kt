/*
 * Stores DetailedTransaction objects in the "DetailedTransaction" table and keeps each one's
 * items, stamps and payment details in three child tables linked by a transactionId column.
 * toContentValues flattens a transaction into one row, with its nested ordering split into plain
 * uuid and orderReference columns. fromCursor reverses this for the cursor's current row and runs
 * one query against each child table for that row's id. saveAll writes the parent row and then its
 * children inside a single SQLite transaction. Columns supplies the column names and types, and
 * its allColumns array is what the object hands to the DatabaseTable constructor.
 */
package com.norrarex.lib.io.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.norrarex.lib.io.model.yoyo.DetailedTransaction
import com.norrarex.lib.io.model.yoyo.Ordering
import com.norrarex.lib.io.model.yoyo.TransactionItem
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails
import com.norrarex.lib.io.model.yoyo.response.StampItem

/**
 * Singleton table mapper: the first constructor argument is the table name and the second is the
 * column list declared in Columns below.
 */
object DetailedTransactionTable :
    DatabaseTable<DetailedTransaction>(
        "DetailedTransaction",
        Columns.allColumns
    ) {

    /**
     * The row's id is taken from t.id rather than from the id parameter, so the stored key always
     * matches the transaction's own id, which the child tables use as their transactionId.
     */
    override fun toContentValues(t: DetailedTransaction, id: Long?): ContentValues {
        return ContentValues().apply {
            // "id" is not one of the Columns entries, so it is written and read back by this
            // literal name.
            put("id", t.id)
            put(Columns.statusColumn.name, t.status)
            put(Columns.referenceColumn.name, t.reference)
            put(Columns.discountColumn.name, t.discount)
            put(Columns.amountColumn.name, t.amount)
            put(Columns.amountBeforeDiscountColumn.name, t.amountBeforeDiscount)
            put(Columns.currencyColumn.name, t.currency)
            put(Columns.retailerIdColumn.name, t.retailerId)
            put(Columns.outletReferenceColumn.name, t.outletReference)
            put(Columns.secondaryLogoImageColumn.name, t.secondaryLogoImage)
            put(Columns.primaryColorColumn.name, t.primaryColor)
            // The model's totalStampCount goes into the column named stampCount, and fromCursor
            // maps it back the same way.
            put(Columns.stampCountColumn.name, t.totalStampCount)
            put(Columns.pointCountColumn.name, t.pointCount)
            put(Columns.paymentMethodColumn.name, t.paymentMethod)
            put(Columns.invoiceNumberColumn.name, t.invoiceNumber)
            put(Columns.vouchersRedeemedColumn.name, t.vouchersRedeemed)
            put(Columns.vatRegistrationNumberColumn.name, t.vatRegistrationNumber)
            put(Columns.addressColumn.name, t.address)
            put(Columns.postCodeColumn.name, t.postCode)
            put(Columns.phoneColumn.name, t.phone)
            put(Columns.latitudeColumn.name, t.latitude)
            put(Columns.longitudeColumn.name, t.longitude)
            put(Columns.timezoneColumn.name, t.timezone)
            put(Columns.outletNameColumn.name, t.outletName)
            put(Columns.contactEmailColumn.name, t.contactEmail)
            put(Columns.contactNameColumn.name, t.contactName)
            put(Columns.outletIdColumn.name, t.outletId)
            // Stored as the long value of createdAtLong in an INT column; fromCursor turns it back
            // into the createdAt field through readTimestamp.
            put(Columns.createdAtColumn.name, t.createdAtLong)
            put(Columns.nameColumn.name, t.name)
            put(Columns.basketSourceColumn.name, t.basketSource)
            // A null ordering writes null to both uuid and orderReference, but fromCursor builds
            // an Ordering from these two columns in every case.
            put(Columns.uuidColumn.name, t.ordering?.uuid)
            put(Columns.orderReferenceColumn.name, t.ordering?.orderReference)
        }
    }

    /**
     * Reads only the row the cursor is currently on, so the caller must position the cursor first;
     * the child arrays are filled by separate queries rather than a join.
     */
    override fun fromCursor(cursor: Cursor): DetailedTransaction {
        // These empty arrays are what the result holds when cursor.count is 0 and no child query
        // runs.
        var items: Array<TransactionItem> = arrayOf()
        var stamps: Array<StampItem> = arrayOf()
        var transactionPaymentDetails: Array<TransactionPaymentDetails> = arrayOf()
        // Built before the child lookups and independent of them; its two fields come straight
        // from the uuid and orderReference columns of this row.
        val ordering: Ordering = Ordering(
            uuid = readString(
                cursor = cursor,
                columnName = Columns.uuidColumn.name
            ),
            orderReference = readString(
                cursor = cursor,
                columnName = Columns.orderReferenceColumn.name
            )
        )

        // Child rows are loaded from their own tables, keyed by this transaction's id
        if (cursor.count != 0) {
            // Each of the three lookups calls the shared helper singleton again for a writable
            // database, and all three filter on the same parent id.
            val db = YoyoSQLiteOpenHelper.getInstance().writableDatabase

            // The parent id is passed as a string bind argument, so a row with id 42 selects child
            // rows where transactionId = "42".
            items = TransactionItemTable.INSTANCE.query(
                db = db,
                selection = "transactionId = ?",
                selectionArgs = arrayOf(readLong(cursor, "id").toString()),
                results = ArrayList()
            ).toTypedArray()

            // Same lookup as the items query, against the stamps table.
            val db1 = YoyoSQLiteOpenHelper.getInstance().writableDatabase
            stamps = StampsTransactionTable.INSTANCE.query(
                db = db1,
                selection = "transactionId = ?",
                selectionArgs = arrayOf(readLong(cursor, "id").toString()),
                results = ArrayList()
            ).toTypedArray()

            // Same lookup again; these rows become the amountDetails field of the result.
            val db2 = YoyoSQLiteOpenHelper.getInstance().writableDatabase
            transactionPaymentDetails = TransactionPaymentDetailsTable.INSTANCE.query(
                db = db2,
                selection = "transactionId = ?",
                selectionArgs = arrayOf(readLong(cursor, "id").toString()),
                results = ArrayList()
            ).toTypedArray()
        }

        // Every scalar field is read by the column name used in toContentValues, so a renamed
        // column must change in both places and in Columns.
        return DetailedTransaction(
            id = readLong(
                cursor = cursor,
                columnName = "id"
            ),
            status = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.statusColumn.name
            ),
            reference = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.referenceColumn.name
            ),
            discount = readDouble(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.discountColumn.name
            ),
            amount = readDouble(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.amountColumn.name
            ),
            amountBeforeDiscount = readDouble(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.amountBeforeDiscountColumn.name
            ),
            currency = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.currencyColumn.name
            ),
            items = items,
            retailerId = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.retailerIdColumn.name
            ),
            outletReference = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.outletReferenceColumn.name
            ),
            secondaryLogoImage = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.secondaryLogoImageColumn.name
            ),
            primaryColor = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.primaryColorColumn.name
            ),
            totalStampCount = readInt(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.stampCountColumn.name
            ),
            pointCount = readInt(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.pointCountColumn.name
            ),
            paymentMethod = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.paymentMethodColumn.name
            ),
            invoiceNumber = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.invoiceNumberColumn.name
            ),
            vouchersRedeemed = readInt(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.vouchersRedeemedColumn.name
            ),
            vatRegistrationNumber = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.vatRegistrationNumberColumn.name
            ),
            address = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.addressColumn.name
            ),
            postCode = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.postCodeColumn.name
            ),
            phone = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.phoneColumn.name
            ),
            latitude = readDouble(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.latitudeColumn.name
            ),
            longitude = readDouble(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.longitudeColumn.name
            ),
            timezone = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.timezoneColumn.name
            ),
            outletName = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.outletNameColumn.name
            ),
            contactEmail = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.contactEmailColumn.name
            ),
            contactName = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.contactNameColumn.name
            ),
            outletId = readInt(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.outletIdColumn.name
            ),
            createdAt = readTimestamp(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.createdAtColumn.name
            ),
            name = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.nameColumn.name
            ),
            stamps = stamps,
            amountDetails = transactionPaymentDetails,
            basketSource = readString(
                cursor = cursor,
                columnName = DetailedTransactionTable.Columns.basketSourceColumn.name
            ),
            ordering = ordering
        )
    }

    /**
     * Ignores the id parameter, because each transaction acts as its own parent key. Wrapping the
     * loop in one database transaction means the whole list is committed together.
     */
    override fun saveAll(db: SQLiteDatabase, id: Long?, items: List<DetailedTransaction>) {
        db.beginTransaction()

        try {
            for (transaction in items) {
                // The parent row is written first with no foreign key; its children are then saved
                // under transaction.id so they link back to it.
                saveWithForeignKey(db, null, transaction)
                // items is dereferenced directly, while stamps and amountDetails use safe calls,
                // so a null stamps or amountDetails array simply skips that child table.
                TransactionItemTable.INSTANCE.saveAll(db, transaction.id, transaction.items.asList())
                transaction.stamps?.asList()?.let {
                    StampsTransactionTable.INSTANCE.saveAll(db, transaction.id, it)
                }
                transaction.amountDetails?.asList()?.let {
                    TransactionPaymentDetailsTable.INSTANCE.saveAll(db, transaction.id, it)
                }
            }

            // Reached only when every parent and child write succeeded. If any exception occurs
            // this line is skipped, and endTransaction rolls back every row from this call,
            // including transactions written earlier in the loop.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // The exception is logged under the tag "SQLite" and not rethrown, so a caller gets no
            // signal that nothing was saved.
            Log.w("SQLite", e)
        } finally {
            // Always runs, so the beginTransaction above is matched by exactly one endTransaction
            // whether or not the loop threw.
            db.endTransaction()
        }
    }

    /**
     * Private, so code outside this object reaches these definitions only through the allColumns
     * array passed to the constructor. Each entry pairs a column name with an SQLite type string.
     */
    private object Columns {
        val statusColumn = Column("status", "TEXT")
        val referenceColumn = Column("reference", "TEXT")
        /**
         * Money values (discount, amount, amountBeforeDiscount) are REAL columns and are read back
         * with readDouble.
         */
        val discountColumn = Column("discount", "REAL")
        val amountColumn = Column("amount", "REAL")
        val amountBeforeDiscountColumn = Column("amountBeforeDiscount", "REAL")
        val currencyColumn = Column("currency", "TEXT")
        val retailerIdColumn = Column("retailerId", "TEXT")
        val outletReferenceColumn = Column("outletReference", "TEXT")
        val secondaryLogoImageColumn = Column("secondaryLogoImage", "TEXT")
        val stampCountColumn = Column("stampCount", "INT")
        val pointCountColumn = Column("pointCount", "INT")
        val paymentMethodColumn = Column("paymentMethod", "TEXT")
        val invoiceNumberColumn = Column("invoiceNumber", "TEXT")
        val vouchersRedeemedColumn = Column("vouchersRedeemed", "INT")
        val vatRegistrationNumberColumn = Column("vatRegistrationNumber", "TEXT")
        val addressColumn = Column("address", "TEXT")
        val postCodeColumn = Column("postCode", "TEXT")
        val phoneColumn = Column("phone", "TEXT")
        val latitudeColumn = Column("latitude", "REAL")
        val longitudeColumn = Column("longitude", "REAL")
        val primaryColorColumn = Column("primaryColor", "TEXT")
        val timezoneColumn = Column("timezone", "TEXT")
        val outletNameColumn = Column("outletName", "TEXT")
        val contactEmailColumn = Column("contactEmail", "TEXT")
        val contactNameColumn = Column("contactName", "TEXT")
        /**
         * outletId is stored as INT here, while retailerId above is TEXT, and fromCursor reads
         * them with readInt and readString to match.
         */
        val outletIdColumn = Column("outletId", "INT")
        val createdAtColumn = Column("createdAt", "INT")
        val nameColumn = Column("name", "TEXT")
        val basketSourceColumn = Column("basketSource", "TEXT")
        val uuidColumn = Column("uuid", "TEXT")
        val orderReferenceColumn = Column("orderReference", "TEXT")

        /**
         * This array holds all 31 columns declared above, with primaryColor placed after
         * pointCount rather than in declaration order. A new column has to be added here, in
         * toContentValues and in fromCursor together.
         */
        val allColumns = arrayOf(
            statusColumn,
            referenceColumn,
            discountColumn,
            amountColumn,
            amountBeforeDiscountColumn,
            currencyColumn,
            retailerIdColumn,
            outletReferenceColumn,
            secondaryLogoImageColumn,
            stampCountColumn,
            pointCountColumn,
            primaryColorColumn,
            paymentMethodColumn,
            invoiceNumberColumn,
            vouchersRedeemedColumn,
            vatRegistrationNumberColumn,
            addressColumn,
            postCodeColumn,
            phoneColumn,
            latitudeColumn,
            longitudeColumn,
            timezoneColumn,
            outletNameColumn,
            contactEmailColumn,
            contactNameColumn,
            outletIdColumn,
            createdAtColumn,
            nameColumn,
            basketSourceColumn,
            uuidColumn,
            orderReferenceColumn
        )
    }
}
