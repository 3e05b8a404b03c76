/*
 * Carries a list of RequestionDayBean items plus a per-question count across Parcel boundaries.
 * writeToParcel writes the list size, then each item, then the count, and CREATOR reads them back
 * in that same order, so both sides must change together.
 */
package com.alvaza.answer.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import kotlin.jvm.JvmField

import androidx.annotation.Keep

@Keep
data class DayAnswerListBean(
    val list: List<RequestionDayBean>,
    val per_question_num:Int
):Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayAnswerListBean> {
            override fun createFromParcel(source: Parcel): DayAnswerListBean {
                // The size comes first so the loop knows how many items to read; with a size of 2,
                // it reads two items before per_question_num.
                val size = source.readInt()
                val items = ArrayList<RequestionDayBean>(size)
                for (i in 0 until size) {
                    items.add(RequestionDayBean.CREATOR.createFromParcel(source))
                }
                return DayAnswerListBean(items,source.readInt())
            }

            override fun newArray(size: Int): Array<DayAnswerListBean?> {
                return arrayOfNulls(size)
            }


        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(list.size)
            for (b in list){
                b.writeToParcel(dest,flags)
            }
            writeInt(per_question_num)
        }
    }
}
