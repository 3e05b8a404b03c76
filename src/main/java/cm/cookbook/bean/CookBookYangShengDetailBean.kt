/*
 * Carries one health-recipe record between Android components as a Parcelable, with @Parcelize
 * generating the parceling code.
 */
package cm.cookbook.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CookBookYangShengDetailBean (
    val health_channel:String, // 分类
    val health_channel_cn:String, // 分类名称
    val health_content:String, // 调理食谱
    val health_cover_url:String, // 菜谱图片
    val health_name:String, // 亚健康名称
    val id:Int, // 菜谱id
): Parcelable
