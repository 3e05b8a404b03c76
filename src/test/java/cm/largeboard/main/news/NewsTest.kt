/*
 * Drives the main screen's news tab and checks it against the server's responses: the channel tabs
 * and the first channel's rows, the read-news and search tasks that grant gold, and a search that
 * matches nothing. Helpers find a channel's list by its channel_id argument, read row titles
 * through the item binding, and poll the gold-coin task list for a task's use_times. Another
 * helper registers a TaskListener that sets a flag when a task of a given coin_subtype is
 * rewarded. Each reward test registers that listener before claiming the task, so the reward event
 * is not missed.
 */
package cm.largeboard.main.news

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.FactoryHolder
import app.core.base.ApiUrls
import app.core.databinding.NewsItemBinding
import app.task.TaskListener
import app.task.TaskMgr
import cm.largeboard.AppTest
import cm.largeboard.R
import cm.largeboard.bean.TaskBean
import cm.largeboard.main.search.SearchActivity
import cm.largeboard.middle.TabType
import cm.largeboard.tick
import cm.largeboard.waitUntil
import com.baidu.mobads.sdk.api.AppActivity
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.main.pager.NewsChannelFragment

@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTest() {

    /**
     * Written as a getter, so the factory is asked on every read instead of the instance being
     * stored in a field.
     */
    private val taskMgr get() = FactoryHolder.sInstance.createInstance(TaskMgr::class.java)

    /** The main screen's news tab, once the money tab's tasks are loaded. */
    private fun newsTab(): NewsFragment {
        val news = openTab<NewsFragment>(TabType.news)
        // Returns only once getCurrentTask() is non-null, so tests that claim a task do so after
        // the tasks have loaded.
        waitUntil("tasks") { taskMgr.getCurrentTask() != null }
        return news
    }

    /** The titles of the rows a list shows. */
    private fun RecyclerView.titles() = (0 until childCount).map { NewsItemBinding.bind(getChildAt(it)).tvTitle.text.toString() }

    /**
     * single() throws if no NewsChannelFragment, or more than one, carries that channel_id, so a
     * wrong id fails the test instead of picking another list.
     */
    private fun channelList(news: NewsFragment, channelId: Int) = news.childFragmentManager.fragments
        .filterIsInstance<NewsChannelFragment>().single { it.requireArguments().getInt("channel_id") == channelId }
        .viewBinding.recyclerView

    /**
     * Returns a closure rather than a Boolean so the caller can check the flag at a later point.
     * The listener stays registered, and any rewarded task whose coin_subtype matches sets done;
     * these tests pass 2 for the detail-page task and 3 for the search task.
     */
    private fun rewarded(subtype: Int): () -> Boolean {
        var done = false
        taskMgr.addListener(object : TaskListener {
            override fun onTasksLoaded(tasks: List<TaskBean>) {}
            override fun onAutoTaskUpdated(task: TaskBean) {}
            override fun onTaskRewarded(task: TaskBean) {
                if (task.coin_subtype == subtype) done = true
            }
            override fun onTasksLoadFailed(autoMode: Boolean) {}
        })
        return { done }
    }

    private fun usedTimes(taskId: Int): Int {
        // -1 means no answer yet, and the wait runs until the callback writes a use_times of 0 or
        // more. If taskId is not in the list, used stays -1 and the condition never becomes true.
        var used = -1
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/video_editor/gold_coin/task_list"), mapOf()) {
            val list = JSONObject(HttpResponseUtils.readBody(it)).getJSONArray("data")
            // Every entry is scanned, so if the id appeared twice the last match would win.
            for (i in 0 until list.length()) if (list.getJSONObject(i).getInt("id") == taskId) used = list.getJSONObject(i).getInt("use_times")
        }
        waitUntil("task list") { used >= 0 }
        return used
    }

    @Test
    fun theTabShowsTheChannelsAndTheFirstChannelsNews() {
        val news = newsTab()
        val tabs = news.viewBinding.tabLayout
        // Tab labels live in each tab's custom view, so the text is read from the tv_tab_text
        // inside it.
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_text) }
        assertEquals(listOf("推荐", "健康", "生活", "财经"), titles.map { it.text.toString() })
        // The first tab is selected when the tab opens, so only it carries the selected text
        // colour.
        assertEquals(news.resources.getColor(R.color.color_news_select_text), titles[0].currentTextColor)
        assertEquals(news.resources.getColor(R.color.color_news_unselect_text), titles[1].currentTextColor)
        val list = channelList(news, 1)
        waitUntil("news") { list.childCount > 0 }
        assertEquals("本周多地迎来降温，注意添衣保暖", list.titles()[0])
    }

    @Test
    fun aDetailPageKeptOpenFiveSecondsCompletesTheReadNewsTaskAndGrantsItsGold() {
        val news = newsTab()
        // The listener is registered before claimTask(2), so a reward that follows the claim is
        // caught.
        val done = rewarded(2)
        taskMgr.claimTask(2)
        val list = channelList(news, 1)
        waitUntil("news") { list.childCount > 0 }
        // The click starts the detail screen through an intent. The test takes that intent and
        // builds the activity from it.
        list.getChildAt(0).performClick()
        val intent = shadowOf(news.requireActivity()).nextStartedActivity
        assertEquals(AppActivity::class.java.name, intent.component!!.className)
        val detail = open(AppActivity::class.java, intent)
        // The 3000 ms and then 2000 ms steps check both sides of the five-second mark: no reward
        // after 3 s, a reward after 5 s.
        tick(3000)
        assertTrue(!done())
        tick(2000)
        assertTrue(done())
        detail.pause()
        // Once the detail screen is paused, the server's use_times for task 2 must reach 1.
        waitUntil("gold granted") { usedTimes(2) == 1 }
    }

    @Test
    fun aSearchShowsResultsAndCompletesTheSearchTask() {
        val news = newsTab()
        val done = rewarded(3)
        taskMgr.claimTask(3)
        news.viewBinding.ivSearch.performClick()
        val intent = shadowOf(news.requireActivity()).nextStartedActivity
        val search = open(SearchActivity::class.java, intent).get()
        // The search field's hint must match the hint shown on the news tab.
        assertEquals(news.viewBinding.tvHint.text.toString(), search.viewBinding.etSearch.hint.toString())
        // The hot-word ranking must load before the query is typed. Once results arrive, the
        // ranking block is hidden.
        waitUntil("ranking") { search.viewBinding.llHotWords.childCount > 0 }
        search.viewBinding.etSearch.setText("养生")
        search.viewBinding.tvSearch.performClick()
        val results = search.viewBinding.recyclerView
        waitUntil("results") { results.childCount > 0 }
        assertEquals(listOf("冬季养生：早睡晚起，注意保暖", "养生粥推荐：山药小米粥"), results.titles())
        assertEquals(View.GONE, search.viewBinding.llRank.visibility)
        assertTrue(done())
    }

    @Test
    fun aSearchThatMatchesNothingShowsAnEmptyResult() {
        val search = open(SearchActivity::class.java).get()
        search.viewBinding.etSearch.setText("火星旅游")
        search.viewBinding.tvSearch.performClick()
        waitUntil("empty result") { search.viewBinding.tvEmpty.visibility == View.VISIBLE }
        assertEquals(0, search.viewBinding.recyclerView.adapter!!.itemCount)
        // No toast appears, so an empty result is not shown as an error.
        assertEquals(null, ShadowToast.getLatestToast())
    }
}
