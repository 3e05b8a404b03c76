// Stand-in for the maker's SDK (cm.lib): view, text and page-routing helpers.
package cm.lib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment

private const val CLICK_INTERVAL_MS = 500L

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** Clicks closer than CLICK_INTERVAL_MS to the last handled one are ignored. */
fun View.setOnceClickListener(listener: (View) -> Unit) = setThrottledClickListener(listener)

fun View.setDoubleCheckOnClickListener(listener: (View) -> Unit) = setThrottledClickListener(listener)

private fun View.setThrottledClickListener(listener: (View) -> Unit) {
    var last = -CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL_MS) {
            last = now
            listener(it)
        }
    }
}

fun CharSequence?.isNotEmpty(): Boolean = this != null && length > 0

/** Opens the page whose manifest entry has an intent-filter action equal to path; nothing when none has. */
fun Activity.navigationActivity(path: String) = openPage(this, path)

fun Fragment.navigationActivity(path: String) {
    context?.let { openPage(it, path) }
}

/** Opens the activity that the manifest declares for the path: `<meta-data android:name="route" android:value="<path>"/>`. */
private fun openPage(context: Context, path: String) {
    val activities = context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA).activities
    val page = activities?.firstOrNull { it.metaData?.getString("route") == path }
    if (page != null) {
        context.startActivity(Intent().setClassName(context, page.name))
    } else {
        UtilsLog.logI("navigation", "no page for $path")
    }
}
