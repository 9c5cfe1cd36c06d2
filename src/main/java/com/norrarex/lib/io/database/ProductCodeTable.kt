/*
 * Stores ProductCodeGroup values in the ProductCode table, each row tied to a ClaimedReward row by
 * claimedRewardId. Row ids come from SQLite's AUTOINCREMENT, so toContentValues never writes one
 * and fromCursor never reads it.
 */
package com.norrarex.lib.io.database

import android.content.ContentValues
import android.database.Cursor
import com.norrarex.lib.io.model.yoyo.ProductCodeGroup

internal object ProductCodeTable : DatabaseTable<ProductCodeGroup>(
    "ProductCode",
    ProductCodeColumns.allColumns
) {

    override fun toContentValues(t: ProductCodeGroup, parentId: Long?): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(ProductCodeColumns.descriptionColumn.name, t.description)
        // fromCursor splits this text on ", ", so getProductCodesText must join the codes with
        // that separator for them to come back apart.
        contentValues.put(ProductCodeColumns.productCodesColumn.name, t.getProductCodesText())
        contentValues.put(ProductCodeColumns.mandatoryColumn.name, if (t.mandatory) 1 else 0)
        // The parent ClaimedReward id; a null parentId stores SQL NULL.
        contentValues.put(ProductCodeColumns.claimedRewardIdColumn.name, parentId)
        return contentValues
    }

    /**
     * A null description becomes "". A null productCodes column becomes "".split(", "), which is
     * [""], a one-element array holding an empty string rather than an empty array. mandatory is
     * true for any value above 0.
     */
    override fun fromCursor(cursor: Cursor): ProductCodeGroup {
        return ProductCodeGroup(
            CursorReader.readString(cursor, ProductCodeColumns.descriptionColumn.name) ?: "",
            CursorReader.readString(cursor, ProductCodeColumns.productCodesColumn.name)?.split(", ")?.toTypedArray() ?: "".split(", ").toTypedArray(),
            CursorReader.readInt(cursor, ProductCodeColumns.mandatoryColumn.name) > 0)
    }

    override fun buildCreateTableSql(table: String, columns: Array<Column>): String {
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign each new row an id larger than any
        // used before in this table.
        var query = "CREATE TABLE IF NOT EXISTS $table (id INTEGER PRIMARY KEY AUTOINCREMENT"
        for (column in columns) query += "," + " ${column.name} ${column.type}"
        // Appended after all column definitions, as SQLite requires for table constraints; it
        // relies on claimedRewardId being among the columns passed in.
        query += "," + " FOREIGN KEY (claimedRewardId) REFERENCES ClaimedReward(id)"
        query += ")"
        return query
    }

    private object ProductCodeColumns {

        val descriptionColumn = Column("description", "TEXT")
        val productCodesColumn = Column("productCodes", "TEXT")
        val mandatoryColumn = Column("mandatory", "INT")
        val claimedRewardIdColumn = Column("claimedRewardId", "INT")

        val allColumns = arrayOf(descriptionColumn, productCodesColumn, mandatoryColumn, claimedRewardIdColumn)
    }
}
