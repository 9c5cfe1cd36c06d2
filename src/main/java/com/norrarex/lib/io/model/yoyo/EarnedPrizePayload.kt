/*
 * Builds an earned-prize record from JSON or from a Parcel, and writes it back to a Parcel. Either
 * way the constructor derives prizeType from which of the four prize parts (stamps, vouchers,
 * points, third-party) are present. fromJson drops records whose parts don't name exactly one
 * kind, while CREATOR keeps whatever it reads. writeToParcel and createFromParcel share one field
 * order, and each must change together with the other.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getAsJsonArrayOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getAsJsonObjectOrNull
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList

class EarnedPrizePayload(
        override val retailerId: Int?,
        override val retailerName: String?,
        override val createdAt: Date?,
        val prizeName: String?,
        val competitionType: String?,
        val stamps: PurchasedLoyaltyStamps?,
        val vouchers: List<PrizeVoucher>,
        val points: PrizePoints?,
        val thirdPartyPrize: PrizeThirdParty?) : Payload(retailerId, retailerName, createdAt), Parcelable {

    /**
     * Computed once, when the object is built, so it always matches the prize parts. Objects
     * restored from a Parcel recompute it here too.
     */
    val prizeType = PrizeType.from(vouchers, stamps, thirdPartyPrize, points)

    enum class PrizeType {
        UNKNOWN,
        STAMPS,
        POINTS,
        VOUCHERS,
        THIRD_PARTY;

        companion object {
            @Suppress("CascadingIfElse")
            internal fun from(vouchers: List<PrizeVoucher>,
                     stamps: PurchasedLoyaltyStamps?,
                     party: PrizeThirdParty?,
                     points: PrizePoints?): PrizeType {

                // Stamps, third-party and points count as present when non-null. Vouchers count
                // only when the list is non-empty.
                val hasStamps = stamps != null
                val hasThirdParty = party != null
                val hasPoints = points != null
                val hasVouchers = vouchers.isNotEmpty()

                // Exactly one part may be present. For example, vouchers plus stamps gives a count
                // of 2, and no parts gives 0; both yield UNKNOWN. After this check, the first true
                // flag picks the kind.
                return if (listOf(hasVouchers, hasStamps, hasThirdParty, hasPoints).count { it } != 1) {
                    UNKNOWN
                } else if (hasStamps) {
                    STAMPS
                } else if (hasVouchers) {
                    VOUCHERS
                } else if (hasThirdParty) {
                    THIRD_PARTY
                } else if (hasPoints) {
                    POINTS
                } else {
                    UNKNOWN
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Field order here is the wire format read by CREATOR. Each nullable part is preceded by a 1/0
     * presence int, and a nested object is written only when its marker is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // An Int? can't be written directly, so a marker tells the reader whether a value int
            // follows.
            if (retailerId != null) {
                writeInt(1)
                writeInt(retailerId)
            } else {
                writeInt(0)
            }
            writeString(retailerName)
            // readSerializable in CREATOR reads this back, and a null date round-trips as null.
            writeSerializable(createdAt)
            writeString(prizeName)
            writeString(competitionType)
            stamps?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            // The count comes first, so the reader knows how many voucher entries to read; an
            // empty list writes just 0.
            writeInt(vouchers.size)
            vouchers.forEach {
                it.writeToParcel(parcel, 0)
            }
            points?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            thirdPartyPrize?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
        }
    }

    // Lists every non-static field of this class and its superclasses as name=value.
    override fun toString(): String {
        // Walks from the runtime class up through each superclass to the root, so inherited
        // Payload fields and prizeType's backing field are included.
        val list = LinkedList<String>()
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { prop ->
                prop.isAccessible = true
                // A null value prints as "null" because the template receives null. Other values
                // are trimmed of surrounding whitespace.
                list.add("${prop.name}=${prop.get(this)?.toString()?.trim()}")
            }
            clazz = clazz.superclass
        }
        return "${javaClass.simpleName}=[${list.joinToString(", ")}]"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EarnedPrizePayload?> = object : Parcelable.Creator<EarnedPrizePayload?> {

            override fun createFromParcel(parcel: Parcel): EarnedPrizePayload? {

                // Mirrors the write side: a value int is read only when its presence marker is
                // non-zero. Reading it unconditionally would shift every later field.
                val retailerId: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }
                val retailerName: String? = parcel.readString()
                val createdAt: Date? = parcel.readSerializable() as Date?

                val prizeName: String? = parcel.readString()
                val competitionType: String? = parcel.readString()

                val stamps: PurchasedLoyaltyStamps? = if (parcel.readInt() != 0) {
                    parcelableCreator<PurchasedLoyaltyStamps>().createFromParcel(parcel)
                } else {
                    null
                }

                // The block always returns a list, possibly empty, so the !! below can't throw. It
                // reads exactly the count written by writeToParcel.
                val vouchers: List<PrizeVoucher>? = parcel.run {
                    val voucherVals: MutableList<PrizeVoucher> = mutableListOf()

                    val vouchersCount = readInt()
                    repeat(vouchersCount) {
                        val purchaseOrder = parcelableCreator<PrizeVoucher>().createFromParcel(parcel)
                        voucherVals.add(purchaseOrder)
                    }

                    return@run voucherVals
                }

                val points: PrizePoints? = if (parcel.readInt() != 0) {
                    PrizePoints.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val party: PrizeThirdParty? = if (parcel.readInt() != 0) {
                    parcelableCreator<PrizeThirdParty>().createFromParcel(parcel)
                } else {
                    null
                }

                // Unlike fromJson, this path does not reject UNKNOWN prize types, so a parcelled
                // record is restored even if it has no single prize kind.
                return EarnedPrizePayload(retailerId, retailerName, createdAt, prizeName,
                                          competitionType, stamps, vouchers!!, points, party)
            }

            override fun newArray(size: Int): Array<EarnedPrizePayload?> = arrayOfNulls(size)
        }

        /**
         * Builds each field from its JSON key, with createdAt taken from Payload.getCreatedAt.
         * Returns null rather than a record whose prize kind can't be determined.
         */
        internal fun fromJson(json: JsonObject?): EarnedPrizePayload? {
            val retailerId: Int? = json?.get("retailerId")?.asIntOrNull()
            val retailerName: String? = json?.get("retailerName")?.asStringOrNull()
            val createdAt: Date? = Payload.getCreatedAt(json)
            val prizeName: String? = json?.get("prizeName")?.asStringOrNull()
            val competitionType: String? = json?.get("competitionType")?.asStringOrNull()
            val stamps: PurchasedLoyaltyStamps? = PurchasedLoyaltyStamps.fromJson(json
                                                                                          ?.getAsJsonObjectOrNull(
                                                                                                  "stamps"))
            val vouchers: List<PrizeVoucher> = PrizeVoucher.fromJson(json?.getAsJsonArrayOrNull("vouchers"))
            val points: PrizePoints? = PrizePoints.fromJson(json?.getAsJsonObjectOrNull("points"))
            val party: PrizeThirdParty? = PrizeThirdParty.fromJson(json?.getAsJsonObjectOrNull("thirdPartyPrize"))

            val earnedPrize = EarnedPrizePayload(retailerId,
                                                 retailerName,
                                                 createdAt,
                                                 prizeName,
                                                 competitionType,
                                                 stamps,
                                                 vouchers,
                                                 points,
                                                 party)
            // For example, JSON with both "stamps" and "points" objects that parse to non-null
            // values is discarded here.
            if (earnedPrize.prizeType == PrizeType.UNKNOWN) return null

            return earnedPrize
        }
    }
}
