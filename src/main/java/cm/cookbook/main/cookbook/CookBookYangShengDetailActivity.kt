/*
 * Shows one entry of a CookBookYangShengDetail list, picked by an index, with a preview of the
 * entry after it. The screen steps through the list in place. startActivity packs the detail,
 * index and title into Intent extras. init then reads them back, draws the entry, and only after
 * that wires the close and next handlers. Each tap on next raises index by one and redraws the
 * same views.
 */
package cm.cookbook.main.cookbook

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.ui.statusbar.StatusBarHelper
import cm.cookbook.R
import cm.cookbook.bean.CookBookYangShengDetail
import cm.cookbook.databinding.ActivityCookBookYangShengDetailBinding
import coil.load
import com.model.base.base.BaseActivity

class CookBookYangShengDetailActivity : BaseActivity<ActivityCookBookYangShengDetailBinding>() {
    private lateinit var yangShengDetail: CookBookYangShengDetail
    private var index: Int = 0
    private var title: String = ""

    companion object {
        /**
         * The keys "data1", "index" and "title" must match the ones parseIntent reads back, or the
         * values are lost.
         */
        fun startActivity(mContext: Context, detail: CookBookYangShengDetail, index: Int, title: String) {
            var intent = Intent(mContext, CookBookYangShengDetailActivity::class.java)
            intent.putExtra("data1", detail)
            intent.putExtra("index", index)
            intent.putExtra("title", title)
            mContext.startActivity(intent)
        }
    }

    private fun parseIntent() {
        var intent = intent
        if (intent != null) {
            // The !! means a missing "data1" or "title" extra throws a NullPointerException while
            // init is running.
            yangShengDetail = intent.getParcelableExtra<CookBookYangShengDetail>("data1")!!
            index = intent.getIntExtra("index", 0)
            title = intent.getStringExtra("title")!!
        }

    }

    private fun bindListeners() {
        this.viewBinding.titleBar.setOnClickCloseListener { onCloseClick(it) }

        this.viewBinding.layoutNext.setOnClickListener { onNextClick(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCookBookYangShengDetailBinding =
        ActivityCookBookYangShengDetailBinding.inflate(inflater)

    /**
     * parseIntent must run before showEntry, because showEntry reads yangShengDetail and index,
     * which are only set here.
     */
    override fun init() {
        super.init()
        parseIntent()
        showEntry()
        bindListeners()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun showEntry() {
        StatusBarHelper.setTranslucent(this)
        StatusBarHelper.setLightMode(this, true)
        viewBinding.apply {
            // index must lie inside list, or these lookups throw IndexOutOfBoundsException.
            image.load(yangShengDetail.list[index].health_cover_url) {
                crossfade(true)
                placeholder(R.drawable.cook_book_placeholder)
            }
            titleBar.setTitle(title)

            tvName.text = yangShengDetail.list[index].health_name
            tvContent.text = yangShengDetail.list[index].health_content

            // For a list of 3, index 2 gives 3 - 1 = 2 <= 2, so the next panel is hidden. Index 1
            // gives 2 <= 1, which is false, so entry 2 is previewed.
            if (yangShengDetail.list.size - 1 <= index) {
                layoutNext.visibility = View.GONE
            } else {
                // preview of the following entry
                imageSmall.load(yangShengDetail.list[index + 1].health_cover_url) {
                    crossfade(true)
                    placeholder(R.drawable.cook_book_placeholder)
                }
                tvNameSmall.text = yangShengDetail.list[index + 1].health_name
                tvContentSmall.text = yangShengDetail.list[index + 1].health_content
            }
        }
    }

    /**
     * Moves forward in place by re-running showEntry on the same screen.
     */
    private fun onNextClick(view: View) {
        // The next panel is only visible while index < size - 1, so index + 1 stays in range here.
        // showEntry then hides the panel once the last entry is reached.
        index += 1

        showEntry()
    }
}
