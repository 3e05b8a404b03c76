/*
 * Holds a list of health detail entries together with a total count; @Parcelize generates the
 * parceling for both constructor properties.
 */
package cm.cookbook.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * cm.cookbook.bean.CookBookYangShengDetail
 * 养生详细
 */
@Parcelize
data class CookBookYangShengDetail(val list: List<CookBookYangShengDetailBean>,
                                   val total: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
