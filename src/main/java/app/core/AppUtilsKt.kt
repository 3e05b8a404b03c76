/*
 * Top-level helpers that read colours, strings and dimensions from the application's resources,
 * show toasts, convert dp to px and check 11-digit mobile numbers. Each one reaches the
 * application through FactoryHolder, so that must be ready before any helper is called.
 */
package app.core

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import app.FactoryHolder
import app.toast.ToastHelper

import cm.lib.utils.UtilsSize

import java.util.regex.Pattern

/**
 * 颜色值
 *
 * @param resId 资源id
 */
fun getColor(@ColorRes resId: Int): Int {
    return getColor2(resId)
}
/**
 * 获取string
 *
 * @param resId 资源id
 */
fun getString(@StringRes resId: Int): String {
    return getString2(resId)
}
/**
 * 显示提示，字符串为空时显示默认提示
 *
 * @param defaultMessage 默认提示
 */
fun String.showToastWithDefault(defaultMessage: String) {
    // Only a zero-length string falls back, because TextUtils.isEmpty checks length alone; a
    // string of spaces is shown as it is.
    if (TextUtils.isEmpty(this)) defaultMessage.showToast() else showToast()
}

 fun showToast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Any exception from building or showing the toast is swallowed, so a failed toast shows
    // nothing and the caller never sees an error.
    try {
        val toast = Toast.makeText(FactoryHolder.getApplication(), message, duration)
        ToastHelper.safeShow(toast)
    } catch (e: Exception) {
    }
}

 fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    try {
        val toast = Toast.makeText(FactoryHolder.getApplication(), this, duration)
        ToastHelper.safeShow(toast)
    } catch (e: Exception) {
    }
}
/**
 * dp 转 px
 */
fun Float.dpToPx(): Int = UtilsSize.dpToPx(FactoryHolder.getApplication(), this)

fun Int.dpToPx(): Int = UtilsSize.dpToPx(FactoryHolder.getApplication(), this)
/**
 * 判断是否手机号码
 *
 * @return 是否手机号码
 */
fun String.isMobileNumber(): Boolean {
    if (TextUtils.isEmpty(this)) {
        return false
    }
    // 判断长度
    if (length != 11) {
        return false
    }
    // 判断数字是否合法
    for (i in 0..10) {
        if (!PhoneNumberUtils.isISODigit(this[i])) {
            return false
        }
    }
    // After the length and digit checks, the pattern limits which prefixes are accepted before
    // eight more digits: 13812345678 passes, while 14612345678 fails because only 5 or 7 may
    // follow 14.
    val pattern = Pattern.compile("^((13[^4,\\D])|(134(?!9))|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$")
    return pattern.matcher(this).matches()
}
fun CharSequence?.isEmpty(): Boolean {
    // A null receiver counts as empty, as does a zero-length one.
    return TextUtils.isEmpty(this)
}
fun CharSequence?.isNotEmpty(): Boolean {
    return !isEmpty()
}
fun getDimension2(resId: Int): Float {
    return FactoryHolder.getApplication().resources.getDimension(resId)
}
@ColorInt
fun getColor2(@ColorRes resId: Int): Int {
    return FactoryHolder.getApplication().resources.getColor(resId)
}
fun getString2(@StringRes stringId: Int): String {
    return FactoryHolder.getApplication().resources.getString(stringId)
}
