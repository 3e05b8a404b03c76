/*
 * Shows one news channel as a paged list filled by NativeCPUManager. loadData asks for the next
 * page number, and onAdLoaded or onAdError clears the loading flag; scrolling to the bottom or
 * tapping the empty view asks again. The loading and hasMore flags make each request wait for the
 * previous answer and stop paging after an empty page.
 */
package ui.main.pager

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.FactoryHolder
import app.core.base.ApiUrls
import app.core.databinding.NewsChannelBinding
import app.core.setVisibleIf
import app.stay.PageStayManager
import cm.largeboard.R
import cm.largeboard.main.news.NewsAdapter
import cm.largeboard.utils.PageType
import com.baidu.mobads.sdk.api.CPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.model.base.base.BaseFragment

/**
 * One channel's news, a page at a time as the list reaches its end; a tap opens the detail page.
 */
class NewsChannelFragment : BaseFragment<NewsChannelBinding>(), NativeCPUManager.CPUAdListener {

    companion object {
        fun newInstance(channelId: Int, title: String, pageType: PageType) = NewsChannelFragment().apply {
            arguments = bundleOf("channel_id" to channelId, "title" to title, "page_type" to pageType.name)
        }
    }

    /**
     * Read from the arguments on each use, so it is only valid once newInstance's bundle is set.
     */
    private val channelId get() = requireArguments().getInt("channel_id")
    private val manager = NativeCPUManager(ApiUrls.host, this)
    private var pagesLoaded = 0
    private var loading = false
    private var hasMore = true

    /**
     * Before handing the tap to the item, records the page type and channel with PageStayManager;
     * page_type holds an enum name, so valueOf turns it back into the enum.
     */
    private val adapter = NewsAdapter { item, itemBinding ->
        val pageType = PageType.valueOf(requireArguments().getString("page_type")!!)
        FactoryHolder.sInstance.createInstance(PageStayManager::class.java).setPageType(pageType, channelId)
        item.handleClick(itemBinding.root)
    }

    override fun inflateBinding(inflater: LayoutInflater) = NewsChannelBinding.inflate(inflater)

    override fun initData() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The itemCount check keeps an empty list, which also cannot scroll, from
                // requesting on every scroll callback.
                if (adapter.itemCount > 0 && !recyclerView.canScrollVertically(1)) loadData()
            }
        })
        viewBinding.tvEmpty.setOnClickListener { loadData() }
    }

    override fun loadData() {
        if (loading || !hasMore) return
        loading = true
        // Pages are numbered from 1: with two pages loaded the next request is page 3.
        manager.loadAd(pagesLoaded + 1, channelId)
    }

    override fun onRefreshFontSize() {
        adapter.notifyDataSetChanged()
    }

    override fun onAdLoaded(list: List<CPUData>) {
        loading = false
        // Counted only on success, so after an error the same page is asked for again; an empty
        // page also sets hasMore false and ends paging.
        pagesLoaded++
        hasMore = list.isNotEmpty()
        adapter.addData(list)
        viewBinding.tvEmpty.setText(R.string.news_list_empty)
        viewBinding.tvEmpty.setVisibleIf(adapter.itemCount == 0)
    }

    override fun onAdError(msg: String, code: Int) {
        loading = false
        // The failure text replaces the empty text, but the view is shown only if no items have
        // loaded yet.
        viewBinding.tvEmpty.setText(R.string.news_load_failed)
        viewBinding.tvEmpty.setVisibleIf(adapter.itemCount == 0)
    }
}
