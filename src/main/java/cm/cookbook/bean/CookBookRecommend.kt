/*
 * Holds one recommended recipe; @Parcelize generates the Parcel writing and reading from the eight
 * constructor properties, so instances can travel in an Intent or Bundle.
 */
package cm.cookbook.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * cm.cookbook.bean.CookBookRecommend
 * 推荐bean
 */
@Parcelize
data class CookBookRecommend(val id: Int,
                             val menu_channel: String,
                             val menu_channel_cn: String,
                             val menu_content: String,
                             val menu_cover_url: String,
                             val menu_like_num: Int,
                             val menu_name: String,
                             val menu_stuff: String): Parcelable {

    /**
     * Zero flags that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
