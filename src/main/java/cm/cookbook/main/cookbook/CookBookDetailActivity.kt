/*
 * Shows one recipe from a CookBookRecommend passed in the intent under "data", rendering its HTML
 * fields in a WebView and keeping a local like state. init runs readIntentData first, because
 * initViews reads the recommend it sets, then sizes the text and wires the listeners. Two radio
 * buttons switch the WebView between menu_stuff and menu_content. Likes are kept in an MMKV store
 * keyed by recipe id, and leaving by close or back returns RESULT_OK.
 */
package cm.cookbook.main.cookbook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import cm.cookbook.R
import cm.cookbook.bean.CookBookRecommend
import cm.cookbook.databinding.ActivityCookBookDetailBinding
import cm.lib.utils.UtilsMMkv
import com.model.base.base.BaseActivity
import com.tencent.mmkv.MMKV
import app.common.font.FontLevelStore
import app.ui.statusbar.StatusBarHelper

/**
 *
 * @description 食谱
 */
class CookBookDetailActivity : BaseActivity<ActivityCookBookDetailBinding>() {
    
    /**
     * This store is opened by the name "CookBookRecommendAdapter", so any code opening that name
     * sees the same counts; each key is a recipe id and each value is a like count.
     */
    val likeStore: MMKV = UtilsMMkv.getCustomMMkv("CookBookRecommendAdapter")

    override fun inflateBinding(inflater: LayoutInflater): ActivityCookBookDetailBinding =
        ActivityCookBookDetailBinding.inflate(inflater)

    /**
     * Tracks which like icon is shown; initViews sets it from the stored count and every tap flips
     * it.
     */
    var isLiked = false

    /**
     * Sizes only the two tab labels; the WebView's text size is set separately through textZoom in
     * initViews.
     */
    override fun onRefreshFontSize() {
        FontLevelStore.applyTextSize(viewBinding.rb1, R.dimen.common_20dp)
        FontLevelStore.applyTextSize(viewBinding.rb2, R.dimen.common_20dp)
    }

    private fun readIntentData() {
        // Sets recommend, which initViews and the like listener read, so this must run first; the
        // first tab's HTML, menu_stuff, is shown by default.
        intent?.getParcelableExtra<CookBookRecommend>("data")?.let {
            recommend = it
            viewBinding.titleBar.title = it.menu_name
            viewBinding.webView.loadData(it.menu_stuff, "text/html;charset=UTF-8", null)
        }
    }

    private fun bindListeners() {
        viewBinding.titleBar.setOnClickCloseListener {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        viewBinding.ivLike.setOnClickListener {
            if (isLiked) {
                // Unliking stores the server count itself, so the later check stored >
                // menu_like_num fails; with menu_like_num 5 this writes 5 and the recipe reads as
                // not liked.
                likeStore.putInt("${recommend.id}", recommend.menu_like_num)
                viewBinding.ivLike.setImageResource(R.drawable.cook_book_dislike)
            } else {
                // Liking stores one more than the server count: with menu_like_num 5 this writes
                // 6, which initViews later reads as liked because 6 > 5.
                likeStore.putInt("${recommend.id}", recommend.menu_like_num + 1)
                viewBinding.ivLike.setImageResource(R.drawable.cook_book_like)
            }
            isLiked = !isLiked
        }

        // Each tab reads the parcel from the intent again instead of using recommend, and reloads
        // the WebView with its own HTML field.
        viewBinding.radioGroup.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.rb_1) {
                viewBinding.indicator1.visibility = View.VISIBLE
                viewBinding.indicator2.visibility = View.INVISIBLE
                viewBinding.rb2.setTextColor(ContextCompat.getColor(this, R.color.black99))
                viewBinding.rb1.setTextColor(ContextCompat.getColor(this, R.color.black))
                intent?.getParcelableExtra<CookBookRecommend>("data")?.let {
                    viewBinding.webView.loadData(it.menu_stuff, "text/html;charset=UTF-8", null)
                }
            }
            if (checkId == R.id.rb_2) {
                viewBinding.indicator1.visibility = View.INVISIBLE
                viewBinding.indicator2.visibility = View.VISIBLE
                viewBinding.rb2.setTextColor(ContextCompat.getColor(this, R.color.black))
                viewBinding.rb1.setTextColor(ContextCompat.getColor(this, R.color.black99))
                intent?.getParcelableExtra<CookBookRecommend>("data")?.let {
                    viewBinding.webView.loadData(it.menu_content, "text/html;charset=UTF-8", null)
                }
            }
        }
    }

    private fun initViews() {
        StatusBarHelper.setupStatusBar(this)
        StatusBarHelper.setLightMode(this, false)

        // A missing key reads as 0, so a recipe never tapped opens as not liked whenever its like
        // count is 0 or more.
        if (likeStore.getInt("${recommend.id}", 0) > recommend.menu_like_num) {
            isLiked = true
            viewBinding.ivLike.setImageResource(R.drawable.cook_book_like)
        } else {
            isLiked = false
            viewBinding.ivLike.setImageResource(R.drawable.cook_book_dislike)
        }

        viewBinding.webView.run {
            requestFocus()
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
        // JavaScript, file access, DOM storage and database are switched on, and LOAD_NO_CACHE
        // makes each load skip the WebView cache.
        viewBinding.webView.settings.run {
            setSupportZoom(true)
            javaScriptEnabled = true
            useWideViewPort = false
            loadWithOverviewMode = false
            setBuiltInZoomControls(false)
            setDisplayZoomControls(false)
            defaultTextEncodingName = "utf-8"
            allowFileAccess = true //设置可以访问文件
            //缓存模式
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            databaseEnabled = true
            // Maps the stored font level to a text zoom percentage; any other level leaves
            // textZoom at the WebView default.
            when (FontLevelStore.getLevel()) {
                "small" -> {
                    textZoom = 100
                }
                "mid" -> {
                    textZoom = 120
                }
                "big" -> {
                    textZoom = 140

                }
            }
        }
    }

    /**
     * Order matters: recommend must be set before initViews reads it, and listeners are bound only
     * after the views are set up.
     */
    override fun init() {
        super.init()
        readIntentData()
        initViews()
        onRefreshFontSize()
        bindListeners()
    }

    override fun onBackPressed() {
        // Matches the title bar's close handler, so both exits return RESULT_OK with an empty
        // Intent.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Assigned only in readIntentData, and only when the intent carries the "data" parcel.
     */
    lateinit var recommend: CookBookRecommend

    companion object Launcher {
        /**
         * Puts the bean under the "data" key, which readIntentData and the tab listener read back.
         */
        fun startActivity(mContext: Context, mBean: CookBookRecommend) {
            mContext.startActivity(Intent(mContext, CookBookDetailActivity::class.java).apply {
                putExtra("data", mBean)
            })
        }
    }
}
