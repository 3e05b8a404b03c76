/*
 * Carries one question with its answer text, answer id, option strings and subject, and flattens
 * it to and from an Android Parcel so it can be passed between components. The creator rebuilds it
 * by reading the fields back in the order they were written.
 */
package com.alvaza.brain.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BrainQuestion(
    val answer: String,
    val answer_id: Int,
    val options: ArrayList<String>,
    val subject: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrainQuestion> {
            override fun createFromParcel(parcel: Parcel): BrainQuestion {
                // The reads must follow the same order as writeToParcel, or values land in the
                // wrong fields; each "as String" cast throws if a null string comes back.
                return BrainQuestion(
                    parcel.readString() as String,
                    parcel.readInt(),
                    parcel.createStringArrayList() as ArrayList<String>,
                    parcel.readString() as String
                )
            }

            override fun newArray(size: Int): Array<BrainQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeInt(answer_id)
        parcel.writeStringList(options)
        parcel.writeString(subject)
    }
}
