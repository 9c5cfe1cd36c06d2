/*
 * Maps PointReward objects to and from rows of the PointReward table, each row tied to a parent
 * Points row through the pointsId column. toContentValues fills pointsId from its parentId
 * argument rather than from the model, and fromCursor rebuilds a reward from the current cursor
 * row without reading pointsId back. buildCreateTableSql is overridden so the table is created
 * with a foreign key from pointsId to Points(id).
 */
package com.norrarex.lib.io.database

import android.content.ContentValues
import android.database.Cursor
import com.norrarex.lib.io.model.yoyo.PointReward

internal object PointRewardTable : DatabaseTable<PointReward>(
    "PointReward",
    PointRewardColumns.allColumns
) {

    override fun toContentValues(t: PointReward, parentId: Long?): ContentValues {
        val contentValues = ContentValues()
        // The row id is taken from the model, so the caller supplies it instead of SQLite.
        contentValues.put("id", t.id)
        contentValues.put(PointRewardColumns.nameColumn.name, t.name)
        contentValues.put(PointRewardColumns.subtitleColumn.name, t.subtitle)
        contentValues.put(PointRewardColumns.descriptionColumn.name, t.description)
        contentValues.put(PointRewardColumns.retailerIdColumn.name, t.pointsPrice)
        contentValues.put(PointRewardColumns.endsAtColumn.name, t.endsAtLong)
        contentValues.put(PointRewardColumns.secondaryLogoImageColumn.name, t.secondaryAssetUrl)
        // fromCursor splits this text on ", ", so the stored list must use that exact separator.
        contentValues.put(PointRewardColumns.displayOutletsColumn.name, t.displayOutlets)
        // parentId becomes pointsId; a null parentId stores SQL NULL, leaving the reward tied to
        // no Points row.
        contentValues.put(PointRewardColumns.pointsIdColumn.name, parentId)
        contentValues.put(PointRewardColumns.campaignIdColumn.name, t.campaignId)
        contentValues.put(PointRewardColumns.attributesColumn.name, t.attributes)
        contentValues.put(PointRewardColumns.availableAllOutletsColumn.name, if (t.availableAllOutlets) 1 else 0)
        contentValues.put(PointRewardColumns.brandNameColumn.name, t.brandName)
        contentValues.put(PointRewardColumns.brandColourColumn.name, t.brandColour)
        contentValues.put(PointRewardColumns.brandMessageColumn.name, t.brandMessage)
        contentValues.put(PointRewardColumns.brandLogoColumn.name, t.brandLogo)
        return contentValues
    }

    /**
     * Reads the row the cursor already points at. The arguments are positional and must follow the
     * PointReward constructor's parameter order.
     */
    override fun fromCursor(cursor: Cursor): PointReward {
        // A null column yields an empty array, but an empty string yields [""], one empty element.
        val displayOutlets = CursorReader.readString(cursor, PointRewardColumns.displayOutletsColumn.name)?.split(", ")?.toTypedArray() ?: arrayOf()
        val attributes = CursorReader.readString(cursor, PointRewardColumns.attributesColumn.name)?.split(", ")?.toTypedArray() ?: arrayOf()
        return PointReward(
            CursorReader.readLong(cursor, "id"),
            CursorReader.readString(cursor, PointRewardColumns.nameColumn.name),
            CursorReader.readString(cursor, PointRewardColumns.subtitleColumn.name),
            CursorReader.readString(cursor, PointRewardColumns.descriptionColumn.name),
            CursorReader.readInt(cursor, PointRewardColumns.retailerIdColumn.name),
            CursorReader.readDate(cursor, PointRewardColumns.endsAtColumn.name),
            CursorReader.readString(cursor, PointRewardColumns.secondaryLogoImageColumn.name),
            displayOutlets,
            CursorReader.readInt(cursor, PointRewardColumns.campaignIdColumn.name),
            attributes,
            CursorReader.readInt(cursor, PointRewardColumns.availableAllOutletsColumn.name) > 0,
            CursorReader.readString(cursor, PointRewardColumns.brandNameColumn.name),
            CursorReader.readString(cursor, PointRewardColumns.brandColourColumn.name),
            CursorReader.readString(cursor, PointRewardColumns.brandMessageColumn.name),
            CursorReader.readString(cursor, PointRewardColumns.brandLogoColumn.name)
        )
    }

    /**
     * For example, with only name and pointsId this builds "CREATE TABLE IF NOT EXISTS PointReward
     * (id INT PRIMARY KEY, name TEXT, pointsId INT, FOREIGN KEY (pointsId) REFERENCES
     * Points(id))". Because of IF NOT EXISTS, an existing table keeps its old columns when this
     * list changes.
     */
    override fun buildCreateTableSql(table: String, columns: Array<Column>): String {
        var query = "CREATE TABLE IF NOT EXISTS $table (id INT PRIMARY KEY"
        for (column in columns) query += "," + " ${column.name} ${column.type}"
        // Table constraints must come after every column definition in SQLite, so this clause is
        // appended after the loop; it only works while pointsIdColumn is in the columns passed in.
        query += "," + " FOREIGN KEY (pointsId) REFERENCES Points(id)"
        query += ")"
        return query
    }

    private object PointRewardColumns {

        val nameColumn = Column("name", "TEXT")
        val subtitleColumn = Column("subtitle", "TEXT")
        val descriptionColumn = Column("description", "TEXT")
        val retailerIdColumn = Column("retailerId", "INT")
        val endsAtColumn = Column("endsAt", "INT")
        val secondaryLogoImageColumn = Column("secondaryLogoImage", "TEXT")
        val displayOutletsColumn = Column("displayOutlets", "TEXT")
        val campaignIdColumn = Column("campaignId", "INT")
        val attributesColumn = Column("attributes", "TEXT")
        val availableAllOutletsColumn = Column("availableAllOutlets", "INT")
        /**
         * Written from parentId in toContentValues but never read by fromCursor.
         */
        val pointsIdColumn = Column("pointsId", "INT")
        val brandNameColumn = Column("brandName", "TEXT")
        val brandColourColumn = Column("brandColour", "TEXT")
        val brandMessageColumn = Column("brandMessage", "TEXT")
        val brandLogoColumn = Column("brandLogo", "TEXT")

        /**
         * The order here sets the column order in the CREATE TABLE statement built above.
         */
        val allColumns = arrayOf(
            nameColumn, subtitleColumn, descriptionColumn, retailerIdColumn, endsAtColumn,
            secondaryLogoImageColumn, displayOutletsColumn, campaignIdColumn, attributesColumn,
            availableAllOutletsColumn, pointsIdColumn, brandNameColumn, brandColourColumn,
            brandMessageColumn, brandLogoColumn
        )
    }
}
