/*
 * Shows a scrolling list of jokes with pull-to-refresh and pull-up paging. Swipes call the
 * presenter's refresh or loadMore, and results come back through jokeListener, which replaces or
 * appends rows in the adapter and stops the refresh layout's indicators. initData sets up the list
 * and gestures, requests the first page, then registers the listener tied to this fragment.
 */
package com.alvaza.joke.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.joke.core.JokeFactory
import app.module.joke.core.api.BaseJokeListener
import app.module.joke.core.api.JokePresenter
import app.module.joke.databinding.JokeFragmentBinding
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import cm.lib.utils.setDoubleCheckOnClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.joke.bean.JokeBean
import com.model.base.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import lib.base.ui.util.ClassLoaderUtils
import lib.feature.joke.adapter.MyAdapter

@Route(path = "/joke/JokeFragment")
class JokeFragment : BaseFragment<JokeFragmentBinding>() {


    /**
     * Single presenter behind every data request; the swipe handlers and initData all call it.
     */
    val presenter = JokeFactory.instance.createInstance(JokePresenter::class.java)

    /**
     * Built lazily, on first use when initData registers it with the presenter.
     */
    val jokeListener: BaseJokeListener by lazy {
        object : BaseJokeListener() {

            /**
             * Stops both indicators, so a spinner ends whichever gesture started the request.
             */
            override fun onRequestFinished() {
                super.onRequestFinished()
                viewBinding.refreshLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }

            override fun onLoadMoreData(list: List<JokeBean>) {
                super.onLoadMoreData(list)
                // An empty page changes nothing; otherwise rows are appended to the current list.
                if (list.isNotEmpty()) {
                    (viewBinding.rvJoke.adapter as MyAdapter<RecyclerView.ViewHolder, JokeBean>).addData(
                        list as MutableList<JokeBean>
                    )
                }
                viewBinding.refreshLayout.finishLoadMore()
            }

            override fun onRefreshData(list: List<JokeBean>) {
                super.onRefreshData(list)
                // Unlike load-more, a non-empty result replaces all rows; an empty one keeps the
                // old list.
                if (list.isNotEmpty()) {
                    (viewBinding.rvJoke.adapter as MyAdapter<RecyclerView.ViewHolder, JokeBean>).setData(
                        list as MutableList<JokeBean>
                    )
                }
                viewBinding.refreshLayout.finishRefresh()
            }
        }
    }



    private fun initView() {
        // The listener callbacks cast rvJoke.adapter to MyAdapter, so this must run before any
        // data arrives.
        viewBinding.rvJoke.apply {
            //按类名加载当前模块中的适配器实例
            val adapter: MyAdapter<RecyclerView.ViewHolder, JokeBean> = ClassLoaderUtils.loadPackageClassInstance(
                JokeFactory.getApplication(),
                JokeAdapter::class.java,
                "JokeAdapter"
            )
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun initListener() {
        viewBinding.tvFontSize.setDoubleCheckOnClickListener { Bus.postEvent("event_type_show_font_size_dialog") }
        viewBinding.ivSetting.setDoubleCheckOnClickListener { navigationActivity("/app/SettingActivity") }
        // Pull-down reloads from the start, pull-up asks for more; replies reach jokeListener.
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.loadMore()
            }
        })
    }


    /**
     * Rebinds every row so text picks up the new font size.
     */
    override fun onRefreshFontSize() {
        viewBinding.rvJoke.adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        initView()
        initListener()
        //数据驱动视图
        presenter.refresh()
        presenter.addListener(this, jokeListener)
    }

    override fun inflateBinding(inflater: LayoutInflater): JokeFragmentBinding {
        return JokeFragmentBinding.inflate(inflater)
    }
}
