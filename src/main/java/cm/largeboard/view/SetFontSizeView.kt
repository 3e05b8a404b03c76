/*
 * A font size picker. Three radio options map to the small, mid and big levels, and each is drawn
 * at the base option size times that level's scale. The option matching the stored level starts
 * checked. Tapping an option only changes the pending choice held in selected. The confirm and
 * cancel handlers are the only places the host listener hears from.
 */
package cm.largeboard.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import app.FactoryHolder
import app.common.font.FontLevelStore
import app.ellevel.FontLevelMgr
import cm.largeboard.R
import cm.lib.utils.Bus
import com.model.base.utils.FontLevel

/**
 * Offers the font levels, each option shown in its own size. Confirm saves the chosen level and
 * posts "event_change_font_size"; cancel changes nothing.
 */
class SetFontSizeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    interface Listener {
        fun onConfirm()

        fun onCancel()
    }

    private var listener: Listener? = null
    /**
     * The stored level name is turned back into a FontLevel here; FontLevel.valueOf throws if the
     * stored name matches no level.
     */
    private var selected = FontLevel.valueOf(FontLevelStore.getLevel())

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_set_font_size, this, true)
        val options = mapOf(
            R.id.rb_font_small to FontLevel.small,
            R.id.rb_font_mid to FontLevel.mid,
            R.id.rb_font_big to FontLevel.big
        )
        val baseSize = resources.getDimension(R.dimen.text_size_font_option)
        for ((id, level) in options) {
            val option = findViewById<RadioButton>(id)
            // Sizes are in pixels. For example, a 40px base becomes 48px for mid (40 × 1.2) and
            // 56px for big (40 × 1.4).
            option.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * level.scale)
            option.isChecked = level == selected
            // A tap only records the choice; nothing is saved until confirm.
            option.setOnClickListener { selected = level }
        }
        findViewById<View>(R.id.tv_font_confirm).setOnClickListener {
            // FontLevelMgr gets the level before the change event goes out, so pages that refresh
            // on that event run after it.
            FactoryHolder.sInstance.createInstance(FontLevelMgr::class.java).setFontLevel(selected)
            Bus.postEvent("event_change_font_size")
            listener?.onConfirm()
        }
        findViewById<View>(R.id.tv_font_cancel).setOnClickListener { listener?.onCancel() }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
