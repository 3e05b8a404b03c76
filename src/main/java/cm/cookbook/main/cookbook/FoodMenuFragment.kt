/*
 * Shows a list of menu channels beside a paged list of details for the selected channel. All data
 * comes from the ICookBookMenuMgr that CookBookFactory provides. refresh answers through
 * onMenuLoaded, and setMenuFilter(channel, page) answers through onMenuDetailLoaded. The loading
 * flag decides whether a detail reply replaces the list or is appended to it. init calls
 * observeData before requestData so the listener is in place before the first refresh answers.
 */
package cm.cookbook.main.cookbook

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cm.cookbook.bean.CookBookMenu
import cm.cookbook.bean.CookBookMenuDetail
import app.cookbook.core.CookBookFactory
import app.cookbook.core.listener.CookBookMenuListener
import cm.cookbook.core.cookbook.ICookBookMenuMgr
import cm.cookbook.databinding.FragmentFoodMenuBinding
import app.cookbook.adapter.CookBookMenuAdapter
import cm.cookbook.main.cookbook.adapter.CookBookMenuDetailAdapter
import com.model.base.base.BaseFragment
import com.model.base.view.StateView

class FoodMenuFragment : BaseFragment<FragmentFoodMenuBinding>() {
    // true while a further page of menu details is being loaded
    var loading: Boolean = false
    private lateinit var menuAdapter: CookBookMenuAdapter

    private lateinit var detailAdapter: CookBookMenuDetailAdapter

    /**
     * Page number, starting at 1. It is reset to 1 on a channel change and on menu load, and
     * raised by one on each load-more.
     */
    var page = 1
    /**
     * lateinit: set by onMenuLoaded or by a menu tap, and reading it before either has happened
     * throws.
     */
    lateinit var menuChannel: String

    override fun init() {
        initView()
        observeData()
        requestData()
    }

    private fun initView() {
        viewBinding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        // A tap on a channel asks for its page 1. loading is set to false so that the reply
        // replaces the detail list instead of extending it.
        menuAdapter = CookBookMenuAdapter {
            stateView.setState(StateView.State.STATE_LOADING)

            page = 1
            menuChannel = it.menu_channel
            CookBookFactory.sInstance.createInstance(ICookBookMenuMgr::class.java).setMenuFilter(menuChannel, page)

            loading = false
        }
        viewBinding.rvMenu.adapter = menuAdapter

        viewBinding.rvDetail.layoutManager = LinearLayoutManager(requireContext())
        detailAdapter = CookBookMenuDetailAdapter()
        viewBinding.rvDetail.adapter = detailAdapter
    }

    private fun requestData() {
        stateView.setState(StateView.State.STATE_LOADING)

        // The reply comes back through the listener registered in observeData, not as a return
        // value.
        CookBookFactory.sInstance.createInstance(ICookBookMenuMgr::class.java).refresh()
    }

    private fun observeData() {
        CookBookFactory.sInstance.createInstance(ICookBookMenuMgr::class.java).addLifecycleListener(object : CookBookMenuListener {
            override fun onFailed() {
                // Stops the load-more spinner in case the failure came from a paging request.
                viewBinding.smartRefreshLayout.finishLoadMore()
                stateView.setState(StateView.State.STATE_ERROR)
            }

            override fun onMenuLoaded(mData: CookBookMenu) {
                menuAdapter.setItems(mData.list)

                page = 1
                // An empty menu list makes list[0] throw.
                menuChannel = mData.list[0].menu_channel
            }

            override fun onMenuDetailLoaded(mData: CookBookMenuDetail) {
                // For example, after a load-more for page 2, loading is true and the rows are
                // appended. After a tap or a retry, loading is false, so the rows replace the list
                // and the view scrolls to the top. loading stays true until a tap or a retry
                // resets it.
                if (loading) {
                    viewBinding.smartRefreshLayout.finishLoadMore()
                    detailAdapter.appendItems(mData.list)
                } else {
                    stateView.setState(StateView.State.STATE_DATA)
                    detailAdapter.replaceItems(mData.list)

                    viewBinding.rvDetail.scrollToPosition(0)
                }

            }
        })

        // Retry from the error view reloads from the menu, as at start, so the reply replaces the list.
        stateView.attach(viewBinding.flContainer) {
            stateView.setState(StateView.State.STATE_LOADING)
            loading = false

            CookBookFactory.sInstance.createInstance(ICookBookMenuMgr::class.java).refresh()
        }

        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // page is raised before the request is made, so the request asks for the next page of
            // the current menuChannel.
            page += 1
            loading = true

            CookBookFactory.sInstance.createInstance(ICookBookMenuMgr::class.java).setMenuFilter(menuChannel, page)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentFoodMenuBinding =
        FragmentFoodMenuBinding.inflate(inflater)

    override fun onRefreshFontSize() {
        // Rebinds every visible row so that both lists pick up the new font size.
        menuAdapter.notifyDataSetChanged()
        detailAdapter.notifyDataSetChanged()

    }
}
