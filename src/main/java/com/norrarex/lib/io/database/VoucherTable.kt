/*
 * Maps Voucher objects to and from rows of a SQLite "Voucher" table. VoucherColumns supplies the
 * column list to the DatabaseTable base. fromCursor rebuilds a Voucher through readVoucher, and
 * toContentValues flattens one back into a row, so a new field needs a column here and an entry in
 * both methods. Dates travel as long values, booleans as 1 or 0, lists as single strings, and the
 * nested redemption as two flat columns.
 */
package com.norrarex.lib.io.database

import android.content.ContentValues
import android.database.Cursor

import com.norrarex.lib.io.model.yoyo.RedemptionType
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.VoucherRedemption

object VoucherTable : DatabaseTable<Voucher>("Voucher", VoucherColumns.columns) {

    override fun fromCursor(cursor: Cursor): Voucher {
        return cursor.readVoucher()
    }

    /**
     * The id column is not in this list; readVoucher and toContentValues address it by the literal
     * "id". Dates are kept under INT, since they are stored as long values, and the fixed amount
     * under REAL.
     */
    private object VoucherColumns {
        val nameColumn = Column("name", "TEXT")
        val retailerIdColumn = Column("retailerId", "INT")
        val maxRedemptionsColumn = Column("maxRedemptions", "INT")
        val redemptionsColumn = Column("redemptions", "INT")
        val codeColumn = Column("code", "TEXT")
        val entityIdColumn = Column("entityId", "INT")
        val termsColumn = Column("terms", "TEXT")
        val expiresAtColumn = Column("expiresAt", "INT")
        val createdAtColumn = Column("createdAt", "INT")
        val primaryColorColumn = Column("primaryColor", "TEXT")
        val primaryLogoImageColumn = Column("primaryLogoImage", "TEXT")
        val secondaryLogoImageColumn = Column("secondaryLogoImage", "TEXT")
        val retailerNameColumn = Column("retailerName", "TEXT")
        val categoryColumn = Column("category", "TEXT")
        val userNameColumn = Column("userName", "TEXT")
        val primaryAssetUrlColumn = Column("primaryAssetUrl", "TEXT")
        val secondaryAssetUrlColumn = Column("secondaryAssetUrl", "TEXT")
        val redeemedAtColumn = Column("redeemedAt", "INT")
        val eventDateColumn = Column("eventDate", "INT")
        val displayOutletsColumn = Column("displayOutlets", "TEXT")
        val campaignIdColumn = Column("campaignId", "INT")
        val attributesColumn = Column("attributes", "TEXT")
        val availableAllOutletsColumn = Column("availableAllOutlets", "INT")
        val brandNameColumn = Column("brandName", "TEXT")
        val brandColourColumn = Column("brandColour", "TEXT")
        val brandMessageColumn = Column("brandMessage", "TEXT")
        val brandLogoColumn = Column("brandLogo", "TEXT")
        val isValidColumn = Column("isValid", "INT")
        val rewardSchemeColumn = Column("rewardScheme", "TEXT")
        val canShareColumn = Column("canShare", "INT")
        val redemptionTypeColumn = Column("redemptionType", "TEXT")
        val redemptionCountdownColumn = Column("redemptionCountdown", "INT")
        val fixedAmountColumn = Column("fixedAmount", "REAL")
        val currencyColumn = Column("currency", "TEXT")
        val timerExpiresAtColumn = Column("timerExpiresAt", "INT")

        /**
         * Both the cursor reads and the ContentValues writes go by column name, not by position,
         * so the order here does not change how a row is mapped.
         */
        val columns = arrayOf(
            nameColumn,
            retailerIdColumn,
            maxRedemptionsColumn,
            redemptionsColumn,
            codeColumn,
            entityIdColumn,
            termsColumn,
            expiresAtColumn,
            createdAtColumn,
            primaryColorColumn,
            primaryLogoImageColumn,
            secondaryLogoImageColumn,
            retailerNameColumn,
            categoryColumn,
            userNameColumn,
            primaryAssetUrlColumn,
            secondaryAssetUrlColumn,
            redeemedAtColumn,
            eventDateColumn,
            displayOutletsColumn,
            campaignIdColumn,
            attributesColumn,
            availableAllOutletsColumn,
            brandNameColumn,
            brandColourColumn,
            brandMessageColumn,
            brandLogoColumn,
            isValidColumn,
            rewardSchemeColumn,
            canShareColumn,
            redemptionTypeColumn,
            redemptionCountdownColumn,
            fixedAmountColumn,
            currencyColumn,
            timerExpiresAtColumn
        )
    }

    /**
     * Several columns are normalised before the constructor call. Absent or placeholder values
     * become null or empty arrays, and the redemption type and countdown columns are folded into
     * one VoucherRedemption whose type is parsed by RedemptionType.from, the same function
     * toContentValues uses when writing it.
     */
    private fun Cursor.readVoucher(): Voucher {
        // The stored list is split on ", ", so "A, B" becomes ["A", "B"]. A NULL column gives an
        // empty array, but an empty string gives a one-element array holding "".
        val displayOutlets = getStringColumn(VoucherColumns.displayOutletsColumn.name)?.split(", ")?.toTypedArray()
            ?: emptyArray()
        val attributes = getStringColumn(VoucherColumns.attributesColumn.name)?.split(", ")?.toTypedArray()
            ?: emptyArray()
        // Zero or negative amounts count as absent: a stored 0.0 becomes null, while 4.5 stays
        // 4.5.
        val fixedAmount = getDoubleColumn(VoucherColumns.fixedAmountColumn.name).takeIf { it > 0 }
        // An empty currency string is read as null, so callers see "" and a missing value the same
        // way.
        val currency = getStringColumn(VoucherColumns.currencyColumn.name)?.takeIf { it.isNotEmpty() }
        // A countdown of 0 or less becomes null and is carried into the VoucherRedemption below.
        val redemptionCountdown = getIntColumn(VoucherColumns.redemptionCountdownColumn.name).takeIf { it > 0 }
        // Each date field is read through getDateColumn, so a stored 0 becomes a null Date. The
        // availableAllOutlets, isValid and canShare flags are true for any positive stored value.
        return Voucher(
            id = getLongColumn("id"),
            name = getStringColumn(VoucherColumns.nameColumn.name),
            retailerId = getLongColumn(VoucherColumns.retailerIdColumn.name),
            maxRedemptions = getIntColumn(VoucherColumns.maxRedemptionsColumn.name),
            redemptions = getIntColumn(VoucherColumns.redemptionsColumn.name),
            code = getStringColumn(VoucherColumns.codeColumn.name),
            entityId = getLongColumn(VoucherColumns.entityIdColumn.name),
            terms = getStringColumn(VoucherColumns.termsColumn.name),
            expiresAt = getDateColumn(VoucherColumns.expiresAtColumn.name),
            createdAt = getDateColumn(VoucherColumns.createdAtColumn.name),
            primaryColor = getStringColumn(VoucherColumns.primaryColorColumn.name),
            primaryLogoImage = getStringColumn(VoucherColumns.primaryLogoImageColumn.name),
            secondaryLogoImage = getStringColumn(VoucherColumns.secondaryLogoImageColumn.name),
            retailerName = getStringColumn(VoucherColumns.retailerNameColumn.name),
            category = getStringColumn(VoucherColumns.categoryColumn.name),
            userName = getStringColumn(VoucherColumns.userNameColumn.name),
            primaryAssetUrl = getStringColumn(VoucherColumns.primaryAssetUrlColumn.name),
            secondaryAssetUrl = getStringColumn(VoucherColumns.secondaryAssetUrlColumn.name),
            redeemedAt = getDateColumn(VoucherColumns.redeemedAtColumn.name),
            eventDate = getDateColumn(VoucherColumns.eventDateColumn.name),
            displayOutletsArray = displayOutlets,
            campaignId = getIntColumn(VoucherColumns.campaignIdColumn.name),
            attributesArray = attributes,
            availableAllOutlets = getIntColumn(VoucherColumns.availableAllOutletsColumn.name) > 0,
            brandName = getStringColumn(VoucherColumns.brandNameColumn.name),
            brandColour = getStringColumn(VoucherColumns.brandColourColumn.name),
            brandMessage = getStringColumn(VoucherColumns.brandMessageColumn.name),
            brandLogo = getStringColumn(VoucherColumns.brandLogoColumn.name),
            isValid = getIntColumn(VoucherColumns.isValidColumn.name) > 0,
            rewardScheme = getStringColumn(VoucherColumns.rewardSchemeColumn.name),
            canShare = getIntColumn(VoucherColumns.canShareColumn.name) > 0,
            fixedAmount = fixedAmount,
            currency = currency,
            timerExpiresAt = getDateColumn(VoucherColumns.timerExpiresAtColumn.name),
            redemption = VoucherRedemption(
                type = RedemptionType.from(getStringColumn(VoucherColumns.redemptionTypeColumn.name)),
                countdown = redemptionCountdown
            )
        )
    }

    /**
     * The id argument is not used; the row id is taken from the voucher itself.
     */
    override fun toContentValues(t: Voucher, id: Long?): ContentValues {
        return ContentValues().apply {
            put("id", t.id)
            put(VoucherColumns.nameColumn.name, t.name)
            put(VoucherColumns.retailerIdColumn.name, t.retailerId)
            put(VoucherColumns.maxRedemptionsColumn.name, t.maxRedemptions)
            put(VoucherColumns.redemptionsColumn.name, t.redemptions)
            put(VoucherColumns.codeColumn.name, t.code)
            put(VoucherColumns.entityIdColumn.name, t.entityId)
            put(VoucherColumns.termsColumn.name, t.terms)
            // The Long-suffixed properties supply the dates as long values; a 0 written here reads
            // back as a null Date through getDateColumn.
            put(VoucherColumns.expiresAtColumn.name, t.expiresAtLong)
            put(VoucherColumns.createdAtColumn.name, t.createdAtLong)
            put(VoucherColumns.primaryColorColumn.name, t.primaryColor)
            put(VoucherColumns.primaryLogoImageColumn.name, t.primaryLogoImage)
            put(VoucherColumns.secondaryLogoImageColumn.name, t.secondaryLogoImage)
            put(VoucherColumns.retailerNameColumn.name, t.retailerName)
            put(VoucherColumns.categoryColumn.name, t.category)
            put(VoucherColumns.userNameColumn.name, t.userName)
            put(VoucherColumns.primaryAssetUrlColumn.name, t.primaryAssetUrl)
            put(VoucherColumns.secondaryAssetUrlColumn.name, t.secondaryAssetUrl)
            put(VoucherColumns.redeemedAtColumn.name, t.redeemedAtLong)
            put(VoucherColumns.eventDateColumn.name, t.eventDateLong)
            // displayOutlets and attributes are written as single strings, and readVoucher splits
            // them on ", ". Their text must use that separator to come back as the same elements.
            put(VoucherColumns.displayOutletsColumn.name, t.displayOutlets)
            put(VoucherColumns.campaignIdColumn.name, t.campaignId)
            put(VoucherColumns.attributesColumn.name, t.attributes)
            // Flags are written as 1 or 0 to match the > 0 tests in readVoucher.
            put(VoucherColumns.availableAllOutletsColumn.name, if (t.availableAllOutlets) 1 else 0)
            put(VoucherColumns.brandNameColumn.name, t.brandName)
            put(VoucherColumns.brandColourColumn.name, t.brandColour)
            put(VoucherColumns.brandMessageColumn.name, t.brandMessage)
            put(VoucherColumns.brandLogoColumn.name, t.brandLogo)
            put(VoucherColumns.isValidColumn.name, if (t.isValid) 1 else 0)
            put(VoucherColumns.rewardSchemeColumn.name, t.rewardScheme)
            put(VoucherColumns.canShareColumn.name, if (t.canShare) 1 else 0)
            // The amount and currency are written as the voucher holds them. On the way back a
            // non-positive amount or an empty currency string reads as null.
            put(VoucherColumns.fixedAmountColumn.name, t.fixedAmount)
            put(VoucherColumns.currencyColumn.name, t.currency)
            put(VoucherColumns.timerExpiresAtColumn.name, t.timerExpiresAtLong)
            // RedemptionType.from receives the type's name, or null when the redemption or its
            // type is null, and the name of whatever it returns is stored. readVoucher passes this
            // text back through RedemptionType.from.
            put(VoucherColumns.redemptionTypeColumn.name, RedemptionType.from(t.redemption?.type?.name).name)
            // A null redemption writes NULL for the countdown; on read, a countdown of 0 or less
            // becomes null.
            put(VoucherColumns.redemptionCountdownColumn.name, t.redemption?.countdown)
        }
    }
}
