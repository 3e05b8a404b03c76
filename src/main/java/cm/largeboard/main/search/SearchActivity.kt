/*
 * Search screen flow. init reports the screen shown, puts the hint from SearchHintMgr in the box,
 * attaches a NewsAdapter to the list and adds one numbered row per hot word. The search button,
 * the keyboard action and a hot-word tap all end in search, which asks the NativeCPUManager for
 * matching items. Results return to onAdLoaded, which starts the task, hides the ranking, fills
 * the list and shows the empty text only for an empty result. onAdError shows the message as a
 * toast.
 */
package cm.largeboard.main.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.FactoryHolder
import app.common.font.FontLevelStore
import app.core.base.ApiUrls
import app.core.databinding.ActivitySearchBinding
import app.core.manager.intf.SearchHintMgr
import app.core.dpToPx
import app.core.getColor2
import app.core.setGone
import app.core.setVisibleIf
import app.core.showToast
import app.stay.PageStayManager
import app.task.TaskMgr
import app.track.SearchTracker
import cm.largeboard.R
import cm.largeboard.main.news.NewsAdapter
import cm.largeboard.utils.PageType
import com.baidu.mobads.sdk.api.CPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.model.base.base.BaseActivity

/**
 * Search: the header's hint in the box, the hot-word ranking, then the news that match; a search
 * completes the search task.
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>(), NativeCPUManager.CPUAdListener {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * This activity is the listener, so search results arrive in onAdLoaded or onAdError.
     */
    private val manager = NativeCPUManager(ApiUrls.host, this)

    /**
     * A tapped news item first resets the page-stay page type to NEWS, then the item handles the
     * click on its row view.
     */
    private val adapter = NewsAdapter { item, itemBinding ->
        FactoryHolder.sInstance.createInstance(PageStayManager::class.java).resetPageType(PageType.NEWS)
        item.handleClick(itemBinding.root)
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivitySearchBinding.inflate(inflater)

    override fun init() {
        SearchTracker.reportShow()
        viewBinding.etSearch.hint = FactoryHolder.sInstance.createInstance(SearchHintMgr::class.java).getHintText()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.tvSearch.setOnClickListener {
            // An empty box searches the hint.
            search(viewBinding.etSearch.text.trim().ifEmpty { viewBinding.etSearch.hint }.toString())
        }
        // The keyboard action just clicks the search button, so both share one path;
        // performClick's result is returned as whether the action was handled.
        viewBinding.etSearch.setOnEditorActionListener { _, _, _ -> viewBinding.tvSearch.performClick() }
        NativeCPUManager.loadHotWords(ApiUrls.host) { words ->
            words.forEachIndexed { i, word ->
                viewBinding.llHotWords.addView(TextView(this).apply {
                    // i is zero-based, so the first word shows as "1  word".
                    text = "${i + 1}  $word"
                    setPadding(0, 8.dpToPx(), 0, 8.dpToPx())
                    setTextColor(getColor2(R.color.news_title_text))
                    FontLevelStore.applyTextSize(this, R.dimen.text_size_new_search)
                    setOnClickListener {
                        SearchTracker.reportRankingClick()
                        // Reports the 1-based rank, the same number shown in the row.
                        SearchTracker.reportWordClick(i + 1)
                        // Puts the tapped word in the box so that pressing search again repeats
                        // it.
                        viewBinding.etSearch.setText(word)
                        search(word)
                    }
                })
            }
        }
    }

    private fun search(words: String) {
        SearchTracker.reportSearchClick()
        manager.searchAd(1, words)
    }

    override fun onAdLoaded(list: List<CPUData>) {
        // The task is started for every result, including an empty list.
        FactoryHolder.sInstance.createInstance(TaskMgr::class.java).startTask(TaskMgr.TYPE_THREE)
        // The ranking is hidden once results arrive; nothing on this screen shows it again.
        viewBinding.llRank.setGone()
        adapter.setData(list)
        // The empty text shows only when the result list has no items.
        viewBinding.tvEmpty.setVisibleIf(list.isEmpty())
    }

    override fun onAdError(msg: String, code: Int) {
        msg.showToast()
    }
}
