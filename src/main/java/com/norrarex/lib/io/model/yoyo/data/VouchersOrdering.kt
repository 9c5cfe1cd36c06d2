/*
 * VouchersOrdering holds an optional saved amount and three optional lists of VoucherOrdering, and
 * copies them into and out of an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: amountSaved, eligibleVouchers, vouchersApplied,
 * vouchersUnableToApply. Each element's own bytes are handled by the Amount or VoucherOrdering
 * parcel code. A field added or moved on one side only would shift every later read onto the wrong
 * ints.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable

data class VouchersOrdering(
    val amountSaved: Amount? = null,
    val eligibleVouchers: List<VoucherOrdering>? = null,
    val vouchersApplied: List<VoucherOrdering>? = null,
    val vouchersUnableToApply: List<VoucherOrdering>? = null,
) : Parcelable {

    // Each nullable value is preceded by a presence flag; lists are also preceded by their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null amount writes only the 0 flag, so the reader reads nothing more for this field.
        if (amountSaved != null) {
            parcel.writeInt(1)
            amountSaved.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (eligibleVouchers != null) {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and is read back as an empty list, not null; a
            // two-voucher list writes 1, 2, then two voucher records.
            parcel.writeInt(eligibleVouchers.size)
            for (voucher in eligibleVouchers) {
                voucher.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (vouchersApplied != null) {
            parcel.writeInt(1)
            parcel.writeInt(vouchersApplied.size)
            for (voucher in vouchersApplied) {
                voucher.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (vouchersUnableToApply != null) {
            parcel.writeInt(1)
            parcel.writeInt(vouchersUnableToApply.size)
            for (voucher in vouchersUnableToApply) {
                voucher.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero means the parcelled content carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the reader through a static field named CREATOR, so the companion keeps that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<VouchersOrdering> {
        override fun createFromParcel(parcel: Parcel): VouchersOrdering {
            // Any nonzero flag counts as present, matching the 1 that writeToParcel writes.
            val amountSaved = if (parcel.readInt() != 0) Amount.CREATOR.createFromParcel(parcel) else null
            val eligibleVouchers = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The size read just before sets the capacity, and repeat consumes exactly that
                // many voucher records.
                val list = ArrayList<VoucherOrdering>(size)
                repeat(size) { list.add(VoucherOrdering.CREATOR.createFromParcel(parcel)) }
                list
            } else {
                null
            }
            val vouchersApplied = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<VoucherOrdering>(size)
                repeat(size) { list.add(VoucherOrdering.CREATOR.createFromParcel(parcel)) }
                list
            } else {
                null
            }
            val vouchersUnableToApply = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<VoucherOrdering>(size)
                repeat(size) { list.add(VoucherOrdering.CREATOR.createFromParcel(parcel)) }
                list
            } else {
                null
            }
            return VouchersOrdering(
                amountSaved,
                eligibleVouchers,
                vouchersApplied,
                vouchersUnableToApply
            )
        }

        /**
         * Used by the platform when unparcelling arrays; the slots start null.
         */
        override fun newArray(size: Int): Array<VouchersOrdering?> {
            return arrayOfNulls(size)
        }
    }
}
