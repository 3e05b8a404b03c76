// Stand-in for the maker's SDK (cm.lib): JSON, log, key-value store and size helpers.
package cm.lib.utils

import android.content.Context
import android.util.Log
import cm.lib.core.im.CMFactory
import com.tencent.mmkv.MMKV
import org.json.JSONException
import org.json.JSONObject

object UtilsJson {
    fun JsonSerialization(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            Log.w("UtilsJson", "cannot put $key", e)
        }
    }

    /** Nothing to register: this serialisation creates no factory objects. */
    fun addFactory(factory: CMFactory) {
    }
}

object UtilsLog {
    /** One event of a page, with its parameters. */
    fun log(page: String, event: String, params: JSONObject?) {
        Log.i("UtilsLog", "$page/$event ${params ?: ""}")
    }

    fun logI(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}

/** The default MMKV store. */
object UtilsMMkv {
    fun getLong(key: String, defaultValue: Long): Long = MMKV.defaultMMKV().getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = MMKV.defaultMMKV().putLong(key, value)

    fun putString(key: String, value: String) = MMKV.defaultMMKV().putString(key, value)

    fun getCustomMMkv(id: String): MMKV = MMKV.mmkvWithID(id)
}

object UtilsSize {
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    fun pxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
