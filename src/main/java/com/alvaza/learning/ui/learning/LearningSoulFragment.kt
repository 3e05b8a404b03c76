/*
 * Shows a vertically swiped feed of learning items from the fixed category "rsyl". loadData
 * registers a listener with the LearningMgr obtained from LearningFactory, requests the first
 * page, sets a retry action on the state view and builds the pager. Loaded batches pass through
 * the listener into the adapter. Selecting a page near the end requests another page.
 */
package com.alvaza.learning.ui.learning

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.alvaza.learning.bean.LearningBean
import app.config.binding.FragmentLearningSoulBinding
import app.learning.core.LearningFactory
import app.learning.core.api.LearningListener
import app.learning.core.api.LearningMgr
import app.learning.ui.adapter.LearningSoulAdapter
import com.model.base.base.BaseFragment
import com.model.base.view.StateView

class LearningSoulFragment : BaseFragment<FragmentLearningSoulBinding>() {

    /**
     * Single lazily built listener. A batch switches the state view to data and is appended to
     * LearningSoulAdapter. A failure shows the error state.
     */
    private val mListener by lazy {
        object : LearningListener {

            override fun onLearningLoaded(mList: MutableList<LearningBean>) {
                stateView.setState(StateView.State.STATE_DATA)
                (viewBinding.vpLearningSoul.adapter as LearningSoulAdapter).addData(mList)
            }

            override fun error() {
                stateView.setState(StateView.State.STATE_ERROR)
            }

        }
    }

    /**
     * Rebinds all pages so text picks up the new font size. Does nothing until the adapter is set.
     */
    override fun onRefreshFontSize() {
        viewBinding.vpLearningSoul.adapter?.notifyDataSetChanged()
    }

    private fun getListener(): LearningListener {
        return mListener
    }

    override fun loadData() {
        // Registered ahead of the first request so its result reaches this fragment.
        LearningFactory.sInstance.createInstance(LearningMgr::class.java)
            .addListener(this, getListener())

        LearningFactory.sInstance.createInstance(LearningMgr::class.java)
            .loadNextPage("rsyl")

        // Retrying from the error state asks for the same category again.
        stateView.attach(viewBinding.frame) {
            LearningFactory.sInstance.createInstance(LearningMgr::class.java)
                .loadNextPage("rsyl")
        }

        initPager()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentLearningSoulBinding {
        return FragmentLearningSoulBinding.inflate(inflater)
    }

    private fun initPager() {
        // Pages move vertically. No spacing helper is applied here.
        viewBinding.vpLearningSoul.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.vpLearningSoul.adapter = LearningSoulAdapter()
        viewBinding.vpLearningSoul.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Request more data when five pages remain
                if ((viewBinding.vpLearningSoul.adapter as LearningSoulAdapter).dataList.size - 5 == position) {
                    // Equality test: with 12 items, only position 7 triggers a load. Fewer than
                    // five items never trigger one. Each appended batch moves the trigger further
                    // along.
                    LearningFactory.sInstance.createInstance(LearningMgr::class.java)
                        .loadNextPage("rsyl")
                }
            }
        })
    }

}
