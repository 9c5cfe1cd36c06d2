/*
 * Holds one transaction as read from JSON by Gson, plus totals derived from it. Only fields marked
 * with Expose take part, and SerializedName maps JSON keys to differently named properties. After
 * parsing, setAdditionalInfo copies outlet details into the mutable fields and attaches payment
 * details, returning the same instance. totalTax, bonusStampCount and nonBonusStampCount are
 * recomputed from items and stamps on every read and are never stored.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.response.StampItem
import java.util.Date

/**
 * The JSON key "value" fills amount, "stampsCount" fills totalStampCount and "pointsCount" fills
 * pointCount. The other keys match the property names.
 */
data class DetailedTransaction(@field:Expose
                               val id: Long? = null, @field:Expose
                               val status: String?, @field:Expose
                               val reference: String?, @field:Expose
                               val discount: Double, @field:Expose
                               @field:SerializedName("value")
                               val amount: Double, @field:Expose
                               val amountBeforeDiscount: Double, @field:Expose
                               val currency: String?, @field:Expose
                               var items: Array<TransactionItem>, @field:Expose
                               val retailerId: String?, @field:Expose
                               val outletReference: String?, @field:Expose
                               val secondaryLogoImage: String?, @field:Expose
                               val primaryColor: String?, @field:Expose
                               @field:SerializedName("stampsCount")
                               val totalStampCount: Int? = 0, @field:Expose
                               @field:SerializedName("pointsCount")
                               val pointCount: Int? = 0, @field:Expose
                               val paymentMethod: String?, @field:Expose
                               @field:SerializedName("invoiceNumber")
                               val invoiceNumber: String?, @field:Expose
                               @field:SerializedName("vouchersRedeemed")
                               val vouchersRedeemed: Int? = 0, @field:Expose
                               @field:SerializedName("vatRegistrationNumber")
                               var vatRegistrationNumber: String?, @field:Expose
                               @field:SerializedName("address")
                               var address: String?, @field:Expose
                               @field:SerializedName("postCode")
                               var postCode: String?, @field:Expose
                               @field:SerializedName("phone")
                               var phone: String?, @field:Expose
                               @field:SerializedName("latitude")
                               var latitude: Double = 0.toDouble(), @field:Expose
                               @field:SerializedName("longitude")
                               var longitude: Double = 0.toDouble(), @field:Expose
                               @field:SerializedName("timezone")
                               var timezone: String?, @field:Expose
                               @field:SerializedName("outletName")
                               var outletName: String?, @field:Expose
                               @field:SerializedName("contactEmail")
                               var contactEmail: String?, @field:Expose
                               @field:SerializedName("contactName")
                               var contactName: String?, @field:Expose
                               @field:SerializedName("outletId")
                               var outletId: Int? = 0, @field:Expose
                               val createdAt: Date?, @field:Expose
                               val name: String?, @field:Expose
                               var stamps: Array<StampItem>?, @field:Expose
                               var amountDetails: Array<TransactionPaymentDetails>?, @field:Expose
                               val basketSource: String? = null, @field:Expose
                               val ordering: Ordering? = null) {

    // Gives milliseconds since the epoch from createdAt, or 0 when createdAt is null.
    internal val createdAtLong: Long
        get() = if (createdAt != null) createdAt.getTime() else 0

    // Sums itemTax across items on each access, so later changes to items show up. An empty array
    // gives 0.0. For example, items taxed 1.5 and 2.0 give 3.5.
    val totalTax: Double
        get() {
            var totalTax = 0.0
            for (item in items) {
                totalTax += item.itemTax
            }
            return totalTax
        }

    // Mutates this object in place and returns it, so the call can be chained after parsing. Every
    // outlet field is overwritten. amountDetails is replaced even when the argument is null.
    internal fun setAdditionalInfo(outlet: TransactionOutlet, amountDetails: Array<TransactionPaymentDetails>?): DetailedTransaction {
        outletName = outlet.name
        address = outlet.address
        postCode = outlet.postCode
        contactEmail = outlet.contactEmail
        contactName = outlet.contactName
        // latitude, phone, outletId and longitude come from outlet.location, not from outlet
        // itself.
        latitude = outlet.location.latitude
        phone = outlet.location.phone
        outletId = outlet.location.outletId
        longitude = outlet.location.longitude
        vatRegistrationNumber = outlet.vatRegistrationNumber
        timezone = outlet.timezone
        this.amountDetails = amountDetails
        return this
    }

    // Counts the stamps whose type equals BONUS. It gives 0 when stamps is null or holds no bonus
    // stamps.
    val bonusStampCount: Int
        get() {
            var bonusStampCount = 0
            if (stamps != null) {
                for (stampItem in stamps!!) {
                    // This is a plain string equality test against the constant, so a type with
                    // different casing is not counted.
                    if (stampItem.type == BONUS_STAMP)
                        bonusStampCount++
                }
            }
            return bonusStampCount
        }

    // Subtracts bonusStampCount from totalStampCount and gives 0 when totalStampCount is null. For
    // example, a total of 5 with two BONUS stamps gives 3.
    val nonBonusStampCount: Int?
        get() = if (totalStampCount != null) totalStampCount - bonusStampCount else 0

    companion object {
        /**
         * These are string constants named after values of the status field.
         */
        const val STATUS_COMPLETED = "COMPLETED"
        const val STATUS_DENIED = "DENIED"

        /** Type of a stamp item given as a bonus. */
        const val BONUS_STAMP = "BONUS"
    }
}
