/*
 * Shows a horizontally swiped series of learning items from one category, picked by the "type"
 * intent extra, which also sets the toolbar title. init reads that type, registers a listener with
 * the LearningMgr obtained from LearningFactory, requests the first page and then builds the
 * pager. Loaded batches reach the listener, which appends them to the adapter. Selecting a page
 * near the end requests the next page for the same type.
 */
package com.alvaza.learning.ui.learning

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.alvaza.learning.R
import com.alvaza.learning.bean.LearningBean
import app.config.binding.ActivityLearningFindDetailBinding
import app.learning.core.LearningFactory
import app.learning.core.api.LearningListener
import app.learning.core.api.LearningMgr
import app.core.setupPagerSpacing
import app.learning.ui.adapter.Learning2SoulAdapter
import app.ui.statusbar.StatusBarHelper
import com.model.base.base.BaseActivity
import com.model.base.view.StateView

class LearningFindDetailActivity : BaseActivity<ActivityLearningFindDetailBinding>() {

    /**
     * Category key passed to every loadNextPage call. readPageType replaces it whenever the
     * activity has an intent.
     */
    private var pageType = "wmgw"
    /**
     * Built once on first use, so the same object is registered. Each loaded batch switches the
     * state view to data and is appended to the pager's adapter. A failure shows the error state.
     */
    private val mListener by lazy {
        object : LearningListener {

            override fun onLearningLoaded(mList: MutableList<LearningBean>) {
                stateView.setState(StateView.State.STATE_DATA)
                (viewBinding.vpDetail.adapter as Learning2SoulAdapter).addData(mList)
            }

            override fun error() {
                stateView.setState(StateView.State.STATE_ERROR)
            }

        }
    }

    /**
     * Rebinds every page so text redraws at the new font size. The safe call skips this while the
     * pager has no adapter.
     */
    override fun onRefreshFontSize() {
        viewBinding.vpDetail.adapter?.notifyDataSetChanged()
    }

    private fun getListener(): LearningListener {
        return mListener
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityLearningFindDetailBinding {
        return ActivityLearningFindDetailBinding.inflate(inflater)
    }

    private fun initPager() {
        viewBinding.vpDetail.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewBinding.vpDetail.adapter = Learning2SoulAdapter()
        viewBinding.vpDetail.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Request more data when five pages remain
                if ((viewBinding.vpDetail.adapter as Learning2SoulAdapter).dataList.size - 5 == position) {
                    // Only an exact match fires. With 20 items, selecting position 15 asks for
                    // more, but a jump past 15 does not. With fewer than five items the target is
                    // negative, so no request is made.
                    LearningFactory.sInstance.createInstance(LearningMgr::class.java)
                        .loadNextPage(pageType)
                }
            }
        })
        viewBinding.vpDetail.setupPagerSpacing()
    }

    private fun readPageType() {
        val mIntent = intent
        if (mIntent != null) {
            // A missing extra becomes the text "null" through toString(). That matches no branch
            // below, so no title is set here and later loads use that key.
            pageType = mIntent.getStringExtra("type").toString()
            // Keys other than these four leave the title untouched.
            when (pageType) {
                "tcjd" -> {
                    viewBinding.viewToolbar.setTitle(resources.getString(R.string.taici))
                }
                "wlrc" -> {
                    viewBinding.viewToolbar.setTitle(resources.getString(R.string.reci))
                }
                "jqzh" -> {
                    viewBinding.viewToolbar.setTitle(resources.getString(R.string.jieqi))
                }
                "wmgw" -> {
                    viewBinding.viewToolbar.setTitle(resources.getString(R.string.guwen))
                }
            }
        }
    }

    override fun init() {
        StatusBarHelper.setTranslucent(this)
        StatusBarHelper.setLightMode(this, false)

        // Runs before the first request, so loadNextPage gets the type from the intent rather than
        // the default.
        readPageType()

        // The listener is added before the first page is requested, so a result for that request
        // has a receiver.
        LearningFactory.sInstance.createInstance(LearningMgr::class.java)
            .addListener(this, getListener())

        LearningFactory.sInstance.createInstance(LearningMgr::class.java)
            .loadNextPage(pageType)

        // The state view's retry action repeats the request for the same category.
        stateView.attach(viewBinding.clContent) {
            LearningFactory.sInstance.createInstance(LearningMgr::class.java)
                .loadNextPage(pageType)
        }

        initPager()
    }
}
