/*
 * Stores the font level name in private shared preferences and turns it into a scale for text
 * sizes. save writes the level's name. getLevel reads it back, falling back to small. getTextScale
 * maps the name to its FontLevel, and applyTextSize multiplies a dimension resource by that scale.
 */
package app.common.font

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes
import app.FactoryHolder
import com.model.base.utils.FontLevel

/**
 * The chosen font level, kept across starts; text sizes are the layout's size times its scale.
 */
object FontLevelStore {

    /**
     * Opens the preferences through the application held by FactoryHolder, so this works only
     * after that application is available.
     */
    private fun prefs() = FactoryHolder.getApplication().getSharedPreferences("font_level", Context.MODE_PRIVATE)

    fun save(level: FontLevel) {
        // apply writes asynchronously, but a getLevel right after still sees the new value through
        // the same preferences object.
        prefs().edit().putString("level", level.name).apply()
    }

    fun getLevel(): String {
        return prefs().getString("level", FontLevel.small.name) ?: FontLevel.small.name
    }

    fun getTextScale(): Float {
        // valueOf needs the stored string to match a FontLevel name exactly. A name that matches
        // no constant makes it throw IllegalArgumentException.
        return FontLevel.valueOf(getLevel()).scale
    }

    fun applyTextSize(view: TextView, @DimenRes size: Int) {
        // getDimension already returns pixels, so the size is set in PX units to stop a second
        // density conversion. For example, 40px at a scale of 1.25 becomes 50px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(size) * getTextScale())
    }
}
