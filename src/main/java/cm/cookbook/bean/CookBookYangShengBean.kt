/*
 * One health category holding health_channel and health_channel_cn; @Parcelize generates the
 * parceling of both strings.
 */
package cm.cookbook.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * cm.cookbook.bean.CookBookYangShengBean
 * 养生bean
 */
@Parcelize
data class CookBookYangShengBean(val health_channel: String,
                                 val health_channel_cn: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
