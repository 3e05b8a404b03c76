/*
 * Shows a list of items for one of three channels, which the user picks with three radio buttons.
 * init creates the adapter and registers the scroll listener, the retry action, the manager
 * listener and the tab listener, and loadData then asks the manager to refresh and shows the
 * loading state. The manager answers with the channel menu, which is stored and labels the
 * buttons, and with detail lists, which replace the adapter's items. Picking a tab requests that
 * channel and records its index. An item click opens the detail activity with the stored detail
 * data, the position and the name of the selected channel. Failures show the error state.
 */
package cm.cookbook.main.cookbook

import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cookbook.core.CookBookFactory
import app.cookbook.core.listener.CookBookYangShengListener
import app.cookbook.databinding.FragmentYangShengContainerBinding
import app.cookbook.adapter.CookBookHealthAdapter
import cm.cookbook.R
import cm.cookbook.bean.CookBookYangSheng
import cm.cookbook.bean.CookBookYangShengDetail
import cm.cookbook.core.cookbook.ICookBookYangShengMgr
import cm.logic.utils.ToastUtils
import com.model.base.base.BaseFragment
import com.model.base.view.StateView
import app.common.font.FontLevelStore

class YangShengContainerFragment : BaseFragment<FragmentYangShengContainerBinding>() {

    private lateinit var mCookBookYangShengAdapter: CookBookHealthAdapter

    /**
     * Index of the checked tab into mCookBookYangSheng.list, from 0 to 2; it stays 0 until a tab
     * change sets it.
     */
    private var selectedIndex: Int = 0

    /**
     * Set only in onYangShengMenu. Tab changes and item clicks read it, so they throw if they
     * happen before the channels arrive.
     */
    private lateinit var mCookBookYangSheng: CookBookYangSheng

    /**
     * Set only in onYangShengDetail, and read when an item is clicked.
     */
    private lateinit var mCookBookYangShengDetail: CookBookYangShengDetail

    /**
     * 加载数据
     */
    override fun loadData() {
        // The results arrive through the listener that setupListeners registered during init.
        CookBookFactory.sInstance.createInstance(ICookBookYangShengMgr::class.java).refresh()
        stateView.setState(StateView.State.STATE_LOADING)
    }
    
    /**
     * 设置事件监听器
     */
    private fun setupListeners() {
        // The scroll listener shows a toast when the list cannot scroll further down.
        viewBinding.recyclerView.addOnScrollListener(YangShengScrollListener())
        stateView.attach(viewBinding.llContainer) {
            stateView.setState(StateView.State.STATE_LOADING)
            CookBookFactory.sInstance.createInstance(ICookBookYangShengMgr::class.java).refresh()
        }
        CookBookFactory.sInstance.createInstance(ICookBookYangShengMgr::class.java).addLifecycleListener(object : CookBookYangShengListener {
            override fun onYangShengMenu(mData: CookBookYangSheng) {
                mCookBookYangSheng = mData
                // Reads entries 0, 1 and 2, so a menu with fewer than three channels throws
                // IndexOutOfBoundsException here.
                viewBinding.rb1.text = mData.list[0].health_channel_cn
                viewBinding.rb2.text = mData.list[1].health_channel_cn
                viewBinding.rb3.text = mData.list[2].health_channel_cn
            }

            override fun onYangShengDetail(mData: CookBookYangShengDetail) {
                stateView.setState(StateView.State.STATE_DATA)
                mCookBookYangShengDetail = mData
                // setItems replaces the previous channel's items, and scrolling to position 0
                // makes the new channel start at the top.
                mCookBookYangShengAdapter.setItems(mData.list)
                viewBinding.recyclerView.scrollToPosition(0)
            }

            override fun onRequestFailed() {
                stateView.setState(StateView.State.STATE_ERROR)
            }
        })
        // A change of checked button is handled by onTabChecked.
        viewBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(group, checkedId)
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 养生 RecyclerView 初始化
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The lambda gets the clicked position and passes it with the whole detail list. It also
        // passes the name of the selected channel, so with rb_2 checked, selectedIndex is 1 and
        // the name comes from list[1].
        mCookBookYangShengAdapter = CookBookHealthAdapter { position ->
            CookBookYangShengDetailActivity.startActivity(requireContext(), mCookBookYangShengDetail, position, mCookBookYangSheng.list[selectedIndex].health_channel_cn)
        }
        viewBinding.recyclerView.adapter = mCookBookYangShengAdapter
    }


    /**
     * 切换频道标签，并加载所选频道的内容
     */
    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        // In each branch, the checked button gets the selected color and the other two get the
        // unselected color, then that channel is requested. An id matching none of the three
        // buttons changes nothing.
        if (checkedId == R.id.rb_1) {
            viewBinding.rb1.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_select_color))
            viewBinding.rb2.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
            viewBinding.rb3.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
            CookBookFactory.sInstance.createInstance(ICookBookYangShengMgr::class.java).selectChannel(mCookBookYangSheng.list[0].health_channel)
            // The loading state remains until onYangShengDetail or onRequestFailed changes it.
            stateView.setState(StateView.State.STATE_LOADING)
            selectedIndex = 0
        }
        if (checkedId == R.id.rb_2) {
            viewBinding.rb1.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
            viewBinding.rb2.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_select_color))
            viewBinding.rb3.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
            CookBookFactory.sInstance.createInstance(ICookBookYangShengMgr::class.java).selectChannel(mCookBookYangSheng.list[1].health_channel)
            stateView.setState(StateView.State.STATE_LOADING)
            selectedIndex = 1
        }
        if (checkedId == R.id.rb_3) {
            viewBinding.rb1.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
            viewBinding.rb2.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_unselect_color))
            viewBinding.rb3.setTextColor(ContextCompat.getColor(requireContext(), R.color.yangsheng_title_select_color))
            CookBookFactory.sInstance.createInstance(ICookBookYangShengMgr::class.java).selectChannel(mCookBookYangSheng.list[2].health_channel)
            stateView.setState(StateView.State.STATE_LOADING)
            // For example, checking rb_3 requests list[2].health_channel and sets selectedIndex to
            // 2, so later clicks use that channel's name.
            selectedIndex = 2
        }
    }


    /**
     * Order matters here. initView creates the adapter used by the callbacks, and setupListeners
     * registers the callback before loadData, which the base calls next, starts the request.
     */
    override fun init() {
        // 初始化视图
        initView()
        // 设置监听器
        setupListeners()
    }


    override fun inflateBinding(inflater: LayoutInflater): FragmentYangShengContainerBinding {
        return FragmentYangShengContainerBinding.inflate(inflater)
    }

    override fun onRefreshFontSize() {
        // Applies the current font level to the three tab labels, using 14dp as the base size,
        // then rebinds the rows.
        FontLevelStore.applyTextSize(viewBinding.rb1, R.dimen.common_14dp)
        FontLevelStore.applyTextSize(viewBinding.rb2, R.dimen.common_14dp)
        FontLevelStore.applyTextSize(viewBinding.rb3, R.dimen.common_14dp)
        mCookBookYangShengAdapter.notifyDataSetChanged()
    }

    class YangShengScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(1) is false once nothing remains below, so the toast shows again
            // on each scroll event at the bottom.
            if(!recyclerView.canScrollVertically(1)){
                ToastUtils.show("已经到底了")
            }
        }
    }

}
