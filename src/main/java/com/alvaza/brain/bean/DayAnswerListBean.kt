/*
 * Bundles a list of day questions with a per-question number and parcels them in a length-prefixed
 * layout. The list is written as a count followed by each item's own fields, and the creator reads
 * the count, rebuilds each item, then reads the number.
 */
package com.alvaza.brain.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
/**
 * @property list List<RequestionDayBean>
 * @property per_question_num Int
 */
data class DayAnswerListBean(
    val list: List<RequestionDayBean>,
    val per_question_num: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayAnswerListBean> {
            override fun createFromParcel(parcel: Parcel): DayAnswerListBean {
                // An empty list writes a count of 0, so the loop is skipped and the next int read
                // is per_question_num directly.
                val listSize = parcel.readInt()
                val list = ArrayList<RequestionDayBean>(listSize)
                for (i in 0 until listSize) {
                    list.add(RequestionDayBean.CREATOR.createFromParcel(parcel))
                }
                return DayAnswerListBean(list, parcel.readInt())
            }

            override fun newArray(size: Int): Array<DayAnswerListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each item writes its fields straight into this parcel with no separator, so the reader
        // relies on the count and on the item's exact field order.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(per_question_num)
    }
}
