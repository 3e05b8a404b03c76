/*
 * Wraps a list of questions and a per-question number, and parcels them as a count, then each
 * question's fields inline, then the number. The creator reads them back in that order, so both
 * sides must change together.
 */
package com.alvaza.brain.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 答题列表
 */
@Keep
data class BrainQuestionList(
    val list: ArrayList<BrainQuestion>,
    val per_question_num: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrainQuestionList> {
            override fun createFromParcel(parcel: Parcel): BrainQuestionList {
                // The count says how many question records follow before the trailing int; for
                // example, a count of 2 reads two records, and only then is per_question_num read.
                val listSize = parcel.readInt()
                val list = ArrayList<BrainQuestion>(listSize)
                for (i in 0 until listSize) {
                    list.add(BrainQuestion.CREATOR.createFromParcel(parcel))
                }
                return BrainQuestionList(list, parcel.readInt())
            }

            override fun newArray(size: Int): Array<BrainQuestionList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix lets the reader rebuild the list without separators; the items are
        // written inline rather than through writeParcelable, so no class name is stored.
        parcel.writeInt(list.size)
        list.forEach { bean ->
            bean.writeToParcel(parcel, flags)
        }
        parcel.writeInt(per_question_num)
    }
}
