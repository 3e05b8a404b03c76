/*
 * Shows recommended recipes in a two-column grid whose first item spans the full width. init
 * builds the grid, the adapter and the detail result launcher, and loadData then registers a
 * listener on the recommend manager before requesting the first page. Load-more and the state
 * view's retry trigger further requests, and the listener appends every page it receives. Tapping
 * an item opens the detail activity, and an OK result from it redraws the list.
 */
package cm.cookbook.main.cookbook

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.cookbook.core.CookBookFactory
import lib.module.cookbook.core.ICookBookRecommendMgr
import lib.module.cookbook.core.CookBookRecommendListener
import app.cookbook.databinding.FragmentRecommendBinding
import app.cookbook.adapter.CookBookRecommendAdapter
import cm.cookbook.bean.CookBookRecommendBean
import com.model.base.base.BaseFragment
import com.model.base.view.StateView
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RecommendFragment : BaseFragment<FragmentRecommendBinding>() {

    private lateinit var mLayoutManager: GridLayoutManager

    private lateinit var mAdapter: CookBookRecommendAdapter

    // 菜谱详情Activity启动器
    lateinit var mCookBookDetailARL: ActivityResultLauncher<Intent>

    /**
     * 初始化视图
     */
    private fun initView() {
        // 注册Activity结果回调
        mCookBookDetailARL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
            onDetailResult(result)
        }
        // 获取RecyclerView并设置布局管理器
        val rv = viewBinding.recyclerView
        // Two spans per row; with RecommendSpanSizeLookup, position 0 fills a row by itself and
        // positions 1 and 2 share the next row.
        mLayoutManager = GridLayoutManager(requireContext(), 2)
        mLayoutManager.spanSizeLookup = RecommendSpanSizeLookup()
        rv.layoutManager = mLayoutManager
        
        // The lambda gets the tapped recipe and passes it under the "data" key; launching through
        // mCookBookDetailARL routes the result to onDetailResult.
        mAdapter = CookBookRecommendAdapter { cookBook ->
            // 启动详情Activity
            val intent = Intent(rv.context, CookBookDetailActivity::class.java)
            intent.putExtra("data", cookBook)
            mCookBookDetailARL.launch(intent)
        }
        rv.adapter = mAdapter
    }

    /**
     * 加载推荐菜谱数据
     */
    override fun loadData() {
        // The listener is added before the first page is asked for, so the first result is delivered
        // to it.
        CookBookFactory.sInstance.createInstance(ICookBookRecommendMgr::class.java).addLifecycleListener(object : CookBookRecommendListener {

            override fun onRecommendAppended(mData: CookBookRecommendBean) {
                viewBinding.refreshLayout.finishLoadMore()
                // Items are appended to the existing list, so every loaded page adds rows below
                // the earlier ones.
                mAdapter.addItems(mData.list)
            }

            override fun onRecommendLoaded(mData: CookBookRecommendBean) {
                stateView.setState(StateView.State.STATE_DATA)
                // This also appends rather than replaces; the adapter is not cleared before the
                // first page is added.
                mAdapter.addItems(mData.list)
            }

            override fun onLoadFailed() {
                // The load-more indicator is closed here too, and any failed request, including a
                // later page, switches the whole view to the error state.
                viewBinding.refreshLayout.finishLoadMore()
                stateView.setState(StateView.State.STATE_ERROR)
            }
        })
        CookBookFactory.sInstance.createInstance(ICookBookRecommendMgr::class.java).getCookBookRecommend(false)
        stateView.setState(StateView.State.STATE_LOADING)
        // 设置下拉刷新控件的加载更多监听器
        viewBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        // The retry action repeats the same first-page request that loadData makes, after showing
        // the loading state.
        stateView.attach(viewBinding.flContainer) {
            stateView.setState(StateView.State.STATE_LOADING)
            CookBookFactory.sInstance.createInstance(ICookBookRecommendMgr::class.java).getCookBookRecommend(false)
        }
    }

    /**
     * 加载更多数据监听
     * @param refreshLayout 下拉刷新布局对象
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The refresh layout's indicator is closed later, in onRecommendAppended or onLoadFailed.
        CookBookFactory.sInstance.createInstance(ICookBookRecommendMgr::class.java).loadMore()
    }

    /**
     * 菜谱详情Activity结果回调
     * @param result Activity结果
     */
    private fun onDetailResult(result: ActivityResult) {
        // 详情页返回RESULT_OK时刷新列表
        if (result.resultCode == Activity.RESULT_OK) {
            // This redraws the items already held and does not request new data.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun init() {
        // initView runs before loadData, which the base calls next. It registers the result launcher,
        // which the framework requires before the fragment starts, and it creates mAdapter, which
        // the load callbacks use.
        initView()
    }


    override fun inflateBinding(inflater: LayoutInflater): FragmentRecommendBinding {
        return FragmentRecommendBinding.inflate(inflater)
    }




    /**
     * Rebinds every visible row so they are redrawn after a font size change.
     */
    override fun onRefreshFontSize() {
        mAdapter.notifyDataSetChanged()
    }


    /**
     * For example, the header row's position 0 gets 2 spans, and positions 1, 2, 3 get 1 span
     * each.
     */
    class RecommendSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) {
                2
            } else {
                1
            }
        }
    }
}
