/*
 * Bundles one feedback record with the transaction it concerns as a Parcelable, with each field
 * marked Expose for Gson. Writing and reading follow one fixed order (id, then the nested
 * feedback, then the nested transaction), so any change must be made on both sides.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class UserFeedback(
    @Expose
    val id: Int,
    @Expose
    val feedback: CustomerFeedback,
    @Expose
    val transaction: UserFeedbackTransaction
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        // The nested objects are written inline into this same parcel, so createFromParcel must
        // call their CREATORs directly, in this order.
        feedback.writeToParcel(parcel, 0)
        transaction.writeToParcel(parcel, 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFeedback> {
            override fun createFromParcel(parcel: Parcel) = UserFeedback(
                with(parcel) {
                    readInt()
                },
                with(parcel) {
                    CustomerFeedback.CREATOR.createFromParcel(this)
                },
                with(parcel) {
                    UserFeedbackTransaction.CREATOR.createFromParcel(this)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<UserFeedback>(size)
        }
    }
}
