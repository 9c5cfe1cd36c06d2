/*
 * Maps InAppPurchase objects to and from rows of the InAppPurchase SQLite table. toContentValues
 * flattens one object into column values for a write, and fromCursor rebuilds an object from the
 * cursor's current row. The two must stay symmetric: every column written has to be read back
 * under the same name and in a form the reader understands. Both reach columns only through the
 * private InAppPurchaseColumns object, whose allColumns array is handed to the DatabaseTable base
 * along with the table name. Booleans are stored as 1 or 0, and list fields are rebuilt by
 * splitting stored text on ", ".
 */
package com.norrarex.lib.io.database

import android.content.ContentValues
import android.database.Cursor
import com.norrarex.lib.io.model.yoyo.IapTags
import com.norrarex.lib.io.model.yoyo.InAppPurchase

/**
 * The "id" column is not part of allColumns; both methods name it directly by the string "id".
 */
internal object InAppPurchaseTable : DatabaseTable<InAppPurchase>(
    "InAppPurchase",
    InAppPurchaseColumns.allColumns
) {

    /**
     * Builds the values for one write, keyed by the Column names from InAppPurchaseColumns plus
     * "id" taken from t.id. The three date fields are stored through their long forms
     * (startsAtLong, endsAtLong, eventDateLong), which fromCursor turns back into dates with
     * CursorReader.readDate.
     */
    override fun toContentValues(t: InAppPurchase, parentId: Long?): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("id", t.id)
        contentValues.put(InAppPurchaseColumns.nameColumn.name, t.name)
        contentValues.put(InAppPurchaseColumns.subtitleColumn.name, t.subtitle)
        contentValues.put(InAppPurchaseColumns.descriptionColumn.name, t.description)
        contentValues.put(InAppPurchaseColumns.retailerIdColumn.name, t.retailerId)
        contentValues.put(InAppPurchaseColumns.outletIdColumn.name, t.outletId)
        contentValues.put(InAppPurchaseColumns.priceColumn.name, t.price)
        // -1.0 marks a missing original price
        contentValues.put(InAppPurchaseColumns.originalPriceColumn.name, t.originalPrice ?: -1.0)
        contentValues.put(InAppPurchaseColumns.currencyColumn.name, t.currency)
        contentValues.put(InAppPurchaseColumns.quantityColumn.name, t.quantity)
        contentValues.put(InAppPurchaseColumns.categoryColumn.name, t.category)
        contentValues.put(InAppPurchaseColumns.termsColumn.name, t.terms)
        contentValues.put(InAppPurchaseColumns.startsAtColumn.name, t.startsAtLong)
        contentValues.put(InAppPurchaseColumns.endsAtColumn.name, t.endsAtLong)
        contentValues.put(InAppPurchaseColumns.eventDateColumn.name, t.eventDateLong)
        contentValues.put(InAppPurchaseColumns.primaryColorColumn.name, t.primaryColor)
        contentValues.put(InAppPurchaseColumns.primaryAssetUrlColumn.name, t.primaryAssetUrl)
        contentValues.put(InAppPurchaseColumns.secondaryLogoImageColumn.name, t.secondaryLogoImage)
        contentValues.put(InAppPurchaseColumns.secondaryAssetUrlColumn.name, t.secondaryAssetUrl)
        contentValues.put(InAppPurchaseColumns.displayOutletsColumn.name, t.displayOutlets)
        contentValues.put(InAppPurchaseColumns.campaignIdColumn.name, t.campaignId)
        contentValues.put(InAppPurchaseColumns.attributesColumn.name, t.attributes)
        // The column is INT, so the flag is written as 1 or 0; fromCursor counts any value above 0
        // as true.
        contentValues.put(InAppPurchaseColumns.availableAllOutletsColumn.name, if (t.availableAllOutlets) 1 else 0)
        contentValues.put(InAppPurchaseColumns.brandNameColumn.name, t.brandName)
        contentValues.put(InAppPurchaseColumns.brandColourColumn.name, t.brandColour)
        contentValues.put(InAppPurchaseColumns.brandMessageColumn.name, t.brandMessage)
        contentValues.put(InAppPurchaseColumns.brandLogoColumn.name, t.brandLogo)
        contentValues.put(InAppPurchaseColumns.pointsToEarnColumn.name, t.pointsToEarn)
        // fromCursor splits this text on ", " and maps each token to an IapTags constant, so the
        // stored text must be constant names joined by exactly ", ".
        contentValues.put(InAppPurchaseColumns.tagsColumn.name, t.tags)
        return contentValues
    }

    /**
     * Reads only the row the cursor already points at; it never moves the cursor, so the caller
     * must position it first.
     */
    override fun fromCursor(cursor: Cursor): InAppPurchase {
        // A null column gives an empty array, while "a, b" gives ["a", "b"] and an empty string
        // gives [""], a one-element array holding an empty string. A separator without the space,
        // as in "a,b", stays one token.
        val displayOutlets = CursorReader.readString(cursor, InAppPurchaseColumns.displayOutletsColumn.name)?.split(", ")?.toTypedArray() ?: arrayOf()
        val attributes = CursorReader.readString(cursor, InAppPurchaseColumns.attributesColumn.name)?.split(", ")?.toTypedArray() ?: arrayOf()
        val tags = CursorReader.readString(cursor, InAppPurchaseColumns.tagsColumn.name)?.split(", ")?.toTypedArray() ?: arrayOf()
        // Only the parsed IapTags reach the model; the raw tag strings are dropped after this
        // loop.
        val typeTags = ArrayList<IapTags>()
        // IapTags.valueOf throws IllegalArgumentException on any token that is not an exact
        // constant name, so one bad tag fails the whole row. The empty token of an empty tag list
        // names no tag.
        for (tag in tags) if (tag.isNotEmpty()) typeTags.add(IapTags.valueOf(tag))
        // Read back, a stored -1.0 becomes null, so a real original price of exactly -1.0 would
        // also come back as null.
        val originalPrice = CursorReader.readDouble(cursor, InAppPurchaseColumns.originalPriceColumn.name)
        // The arguments are positional, so their order must follow the parameter order of the
        // InAppPurchase constructor; moving a column here without moving the matching parameter
        // silently swaps fields of the same type.
        return InAppPurchase(
            CursorReader.readLong(cursor, "id"),
            CursorReader.readString(cursor, InAppPurchaseColumns.nameColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.subtitleColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.descriptionColumn.name),
            CursorReader.readLong(cursor, InAppPurchaseColumns.retailerIdColumn.name),
            CursorReader.readLong(cursor, InAppPurchaseColumns.outletIdColumn.name),
            CursorReader.readDouble(cursor, InAppPurchaseColumns.priceColumn.name),
            if (originalPrice == -1.0) null else originalPrice,
            CursorReader.readString(cursor, InAppPurchaseColumns.currencyColumn.name),
            CursorReader.readInt(cursor, InAppPurchaseColumns.quantityColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.categoryColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.termsColumn.name),
            CursorReader.readDate(cursor, InAppPurchaseColumns.startsAtColumn.name),
            CursorReader.readDate(cursor, InAppPurchaseColumns.endsAtColumn.name),
            CursorReader.readDate(cursor, InAppPurchaseColumns.eventDateColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.primaryColorColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.primaryAssetUrlColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.secondaryLogoImageColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.secondaryAssetUrlColumn.name),
            displayOutlets,
            CursorReader.readInt(cursor, InAppPurchaseColumns.campaignIdColumn.name),
            typeTags.toTypedArray(),
            attributes,
            CursorReader.readInt(cursor, InAppPurchaseColumns.availableAllOutletsColumn.name) > 0,
            CursorReader.readString(cursor, InAppPurchaseColumns.brandNameColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.brandColourColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.brandMessageColumn.name),
            CursorReader.readString(cursor, InAppPurchaseColumns.brandLogoColumn.name),
            CursorReader.readInt(cursor, InAppPurchaseColumns.pointsToEarnColumn.name)
        )
    }

    /**
     * Each Column pairs an SQL column name with its SQL type. Adding a field means adding a Column
     * here, listing it in allColumns, and writing and reading it in toContentValues and
     * fromCursor.
     */
    private object InAppPurchaseColumns {

        val nameColumn = Column("name", "TEXT")
        val subtitleColumn = Column("subtitle", "TEXT")
        val descriptionColumn = Column("description", "TEXT")
        val retailerIdColumn = Column("retailerId", "INT")
        val outletIdColumn = Column("outletId", "INT")
        val priceColumn = Column("price", "REAL")
        /**
         * The original price is kept in the column named "count". Both methods reach it only
         * through this field, so renaming the SQL name here changes where existing rows are looked
         * up.
         */
        val originalPriceColumn = Column("count", "REAL")
        val currencyColumn = Column("currency", "TEXT")
        val quantityColumn = Column("quantity", "INT")
        val categoryColumn = Column("category", "TEXT")
        val termsColumn = Column("terms", "TEXT")
        val startsAtColumn = Column("startsAt", "INT")
        val endsAtColumn = Column("endsAt", "INT")
        val eventDateColumn = Column("eventDate", "INT")
        val primaryColorColumn = Column("primaryColor", "TEXT")
        val primaryAssetUrlColumn = Column("primaryAssetUrl", "TEXT")
        val secondaryLogoImageColumn = Column("secondaryLogoImage", "TEXT")
        val secondaryAssetUrlColumn = Column("secondaryAssetUrl", "TEXT")
        val displayOutletsColumn = Column("displayOutlets", "TEXT")
        val campaignIdColumn = Column("campaignId", "INT")
        val attributesColumn = Column("attributes", "TEXT")
        val availableAllOutletsColumn = Column("availableAllOutlets", "INT")
        val brandNameColumn = Column("brandName", "TEXT")
        val brandColourColumn = Column("brandColour", "TEXT")
        val brandMessageColumn = Column("brandMessage", "TEXT")
        val brandLogoColumn = Column("brandLogo", "TEXT")
        val pointsToEarnColumn = Column("pointsToEarn", "INT")
        val tagsColumn = Column("tags", "TEXT")

        /**
         * This array is what the DatabaseTable base receives for the table, so a Column left out
         * of it is not part of the table's column list.
         */
        val allColumns = arrayOf(
            nameColumn, subtitleColumn, descriptionColumn, retailerIdColumn, outletIdColumn,
            priceColumn, originalPriceColumn, currencyColumn, quantityColumn, categoryColumn, termsColumn,
            startsAtColumn, endsAtColumn, eventDateColumn, primaryColorColumn, primaryAssetUrlColumn,
            secondaryLogoImageColumn, secondaryAssetUrlColumn, displayOutletsColumn, campaignIdColumn,
            attributesColumn, availableAllOutletsColumn, brandNameColumn, brandColourColumn,
            brandMessageColumn, brandLogoColumn, pointsToEarnColumn, tagsColumn
        )
    }
}
