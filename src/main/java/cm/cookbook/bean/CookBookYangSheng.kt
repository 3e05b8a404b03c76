/*
 * Parcelable wrapper for a list of health categories, serialized by generated @Parcelize code.
 */
package cm.cookbook.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * cm.cookbook.bean.CookBookYangSheng
 * 养生bean
 */
@Parcelize
data class CookBookYangSheng(val list: List<CookBookYangShengBean>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
