/*
 * Holds one feedback entry with an id, a name, a type, ratings, choices and compliments, and
 * copies it through an Android Parcel by hand. writeToParcel writes the three scalars, then each
 * list as its size followed by its elements. CREATOR.createFromParcel reads the values back in
 * that same order, so the two methods must change together.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class CustomerFeedback(
    @Expose val id: Int,
    @Expose val name: String,
    @Expose val type: String,
    @Expose val ratings: List<UserFeedbackRating>,
    @Expose val choices: List<UserFeedbackChoice>,
    @Expose val compliments: List<UserFeedbackChoice>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(type)

        // The size goes before the elements so the reader knows how many records to read. For
        // example, two ratings write 2 and then two rating records.
        parcel.writeInt(ratings.size)

        for (rating in ratings) {
            rating.writeToParcel(parcel, 0)
        }

        parcel.writeInt(choices.size)

        for (choice in choices) {
            choice.writeToParcel(parcel, 0)
        }


        parcel.writeInt(compliments.size)

        for (choice in compliments) {
            choice.writeToParcel(parcel, 0)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerFeedback> = object : Parcelable.Creator<CustomerFeedback> {

            // Arguments are read strictly in write order. The !! throws a NullPointerException if
            // a string slot holds null.
            override fun createFromParcel(parcel: Parcel): CustomerFeedback {
                return CustomerFeedback(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<UserFeedbackRating>(size).apply {
                            repeat(size) {
                                add(UserFeedbackRating.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<UserFeedbackChoice>(size).apply {
                            repeat(size) {
                                add(UserFeedbackChoice.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<UserFeedbackChoice>(size).apply {
                            repeat(size) {
                                add(UserFeedbackChoice.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CustomerFeedback?> {
                return arrayOfNulls(size)
            }

        }
    }
}
