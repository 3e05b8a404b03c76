/*
 * Holds a question with six single-letter string fields plus answer text, answer id and subject,
 * and flattens them to a Parcel in declaration order. The creator reads them back in the same
 * order.
 */
package com.alvaza.brain.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RequestionDayBean(
    val A: String,
    val B: String,
    val C: String,
    val D: String,
    val E: String,
    val F: String,
    val answer: String,
    val answer_id: Int,
    val subject: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestionDayBean> {
            override fun createFromParcel(parcel: Parcel): RequestionDayBean {
                // The nine reads mirror writeToParcel: seven strings, then the int, then the last
                // string. The !! makes a null string fail here with an exception instead of giving
                // a bean with null fields.
                return RequestionDayBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RequestionDayBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * This order is the wire format. DayAnswerListBean calls this for each list item with no
     * separator, so adding or reordering a field shifts every record that follows in that list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(A)
        parcel.writeString(B)
        parcel.writeString(C)
        parcel.writeString(D)
        parcel.writeString(E)
        parcel.writeString(F)
        parcel.writeString(answer)
        parcel.writeInt(answer_id)
        parcel.writeString(subject)
    }
}
