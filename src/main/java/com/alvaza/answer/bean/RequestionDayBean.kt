/*
 * Carries one question (six option texts, answer, answer number and stem) between Android
 * components. writeToParcel flattens the fields into a Parcel, and CREATOR rebuilds the bean by
 * reading them back in that same fixed order.
 */
package com.alvaza.answer.bean

import android.os.Parcel
import android.os.Parcelable

// 定义数据类，创建题目的选项、答案、答案编号和题干等成员变量。
data class RequestionDayBean(val A: String,
                             val B: String,val C: String,val D: String,val E: String,val F: String,
                             val answer:String,val answer_id:Int ,val subject:String ): Parcelable {

    // 实现Parcelable接口，实现writeToParcel方法，将类序列化给parcel。
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The read order in createFromParcel must match this write order exactly: strings A to F,
        // then answer, the Int answer_id and subject. Swapping any two would shift every later
        // field.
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

    // 实现Parcelable接口，实现describeContents方法，返回0即可。
    override fun describeContents(): Int {
        return 0
    }

    // 创建一个object Creator，覆写createFromParcel和newArray，它帮助我们在新的class中创建该类的对象和数组。
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestionDayBean> = object : Parcelable.Creator<RequestionDayBean> {
            // Each readString is forced non-null with !!, so a null string in the parcel throws
            // here.
            override fun createFromParcel(parcel: Parcel) =RequestionDayBean(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<RequestionDayBean>(size)
        }
    }
}
