/*
 * Shows the user's withdrawal records in a vertical list with pull-to-refresh and load-more.
 * onCreate attaches the adapter and registers a WithdrawListener, then requests the first records.
 * Refresh calls loadRecords and load-more calls loadMoreRecords. Every result comes back through
 * onRecordsLoaded, which uses the success flag to choose between appending a page and replacing
 * the list.
 */
package cm.largeboard.main.money

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.databinding.ActivityWithdrawRecordBinding
import app.FactoryHolder
import app.withdraw.WithdrawListener
import app.withdraw.WithdrawMgr
import ui.main.list.WithdrawRecordAdapter
import app.core.setVisibleIf
import app.ui.statusbar.StatusBarHelper
import cm.largeboard.bean.WithdrawRecordBean
import cm.lib.utils.gone
import com.model.base.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WithdrawRecordActivity : BaseActivity<ActivityWithdrawRecordBinding>() {
    companion object WithdrawRecordLauncher {

        fun start(context: Context) {
            context.startActivity(
                Intent(context, WithdrawRecordActivity::class.java).apply {
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            )
        }
    }

    private val presenter: WithdrawMgr = FactoryHolder.sInstance.createInstance(WithdrawMgr::class.java)

    override fun inflateBinding(inflater: LayoutInflater): ActivityWithdrawRecordBinding {
        return ActivityWithdrawRecordBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightMode(this, false)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = WithdrawRecordAdapter()
        viewBinding.recyclerView.adapter = adapter
        presenter.addListener(this, object : WithdrawListener {
            override fun onRecordsLoaded(data: List<WithdrawRecordBean>?, success: Boolean) {
                super.onRecordsLoaded(data, success)
                // count is null when data is null, so the comparisons with 0 below are false for a
                // null list.
                val count = data?.size
                // The no-data view is hidden first on every result, and only the replace branch
                // can show it again.
                viewBinding.tvNoData.setVisibleIf(false)
                // When success is true, the load-more spinner is stopped; an empty list marks that
                // no more data remains, and anything else is appended.
                if (success) {
                    viewBinding.refreshLayout.finishLoadMore()
                    if (count == 0) {
                        viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        adapter.appendItems(data)
                    }
                } else {
                    // When success is false, the refresh spinner is stopped; a null or empty list
                    // shows the no-data view, and otherwise the list is replaced.
                    viewBinding.refreshLayout.finishRefresh()
                    if (count == 0 || data == null) {
                        viewBinding.tvNoData.setVisibleIf(true)
                    } else {
                        adapter.setItems(data)
                    }
                }
            }
        })
        viewBinding.refreshLayout.setEnableLoadMore(true)
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh)
        viewBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
        presenter.loadRecords()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the no-more-data flag lets load-more work again after an earlier empty page
        // ended paging.
        viewBinding.tvNoData.gone()
        viewBinding.refreshLayout.setNoMoreData(false)
        presenter.loadRecords()

    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The next page is requested from the presenter, and its result arrives through the same
        // onRecordsLoaded callback.
        presenter.loadMoreRecords()
    }

    override fun release() {

    }
}
