package cm.largeboard.main.news

import android.view.View
import android.widget.TextView
import app.FactoryHolder
import app.core.NewsChannelUtils
import app.core.base.ApiUrls
import app.task.TaskListener
import app.task.TaskMgr
import cm.largeboard.R
import cm.largeboard.TestServer
import cm.largeboard.bean.TaskBean
import cm.largeboard.main.MainActivity
import cm.largeboard.main.search.SearchActivity
import com.baidu.mobads.sdk.api.AppActivity
import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ui.main.pager.NewsChannelFragment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val taskMgr get() = FactoryHolder.sInstance.createInstance(TaskMgr::class.java)

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(what, cond())
    }

    /** The main screen with its news tab, once logged in and the money tab's tasks are loaded. */
    private fun newsTab(): NewsFragment {
        waitFor("login") { HttpResponseUtils.accessToken.isNotEmpty() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        waitFor("tasks") { taskMgr.getCurrentTask() != null }
        return main.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
    }

    private fun channelList(news: NewsFragment, channelId: Int) = news.childFragmentManager.fragments
        .filterIsInstance<NewsChannelFragment>().single { it.requireArguments().getInt("channel_id") == channelId }
        .viewBinding.recyclerView

    private fun rewarded(subtype: Int): () -> Boolean {
        var done = false
        taskMgr.addListener(object : TaskListener {
            override fun onTasksLoaded(tasks: List<TaskBean>) {}
            override fun onTaskClicked(task: TaskBean) {}
            override fun onTaskRewarded(task: TaskBean) {
                if (task.coin_subtype == subtype) done = true
            }
            override fun onTaskStateChanged(autoMode: Boolean) {}
        })
        return { done }
    }

    private fun usedTimes(taskId: Int): Int {
        var used = -1
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/video_editor/gold_coin/task_list"), mapOf()) {
            val list = JSONObject(HttpResponseUtils.readBody(it)).getJSONArray("data")
            for (i in 0 until list.length()) if (list.getJSONObject(i).getInt("id") == taskId) used = list.getJSONObject(i).getInt("use_times")
        }
        waitFor("task list") { used >= 0 }
        return used
    }

    @Test
    fun theTabShowsTheChannelsAndTheFirstChannelsNews() {
        val news = newsTab()
        val tabs = news.viewBinding.tabLayout
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_text) }
        assertEquals(NewsChannelUtils.channelIds.map { NewsChannelUtils.getTitle(it) }, titles.map { it.text.toString() })
        assertEquals(news.resources.getColor(R.color.color_news_select_text), titles[0].currentTextColor)
        assertEquals(news.resources.getColor(R.color.color_news_unselect_text), titles[1].currentTextColor)
        val list = channelList(news, 1)
        waitFor("news") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("本周多地迎来降温，注意添衣保暖", (list.adapter as NewsAdapter).data[0].title)
        assertTrue((list.adapter as NewsAdapter).data.all { it.channelId == 1 })
    }

    @Test
    fun aDetailPageKeptOpenFiveSecondsCompletesTheReadNewsTaskAndGrantsItsGold() {
        val news = newsTab()
        val done = rewarded(2)
        taskMgr.claimTask(2)
        val list = channelList(news, 1)
        waitFor("news") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val intent = shadowOf(news.requireActivity()).nextStartedActivity
        assertEquals(AppActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(AppActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(!done())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(done())
        detail.pause()
        waitFor("gold granted") { usedTimes(2) == 1 }
    }

    @Test
    fun aSearchShowsResultsAndCompletesTheSearchTask() {
        val news = newsTab()
        val done = rewarded(3)
        taskMgr.claimTask(3)
        news.viewBinding.ivSearch.performClick()
        val intent = shadowOf(news.requireActivity()).nextStartedActivity
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        assertEquals(news.viewBinding.tvHint.text.toString(), search.viewBinding.etSearch.hint.toString())
        waitFor("ranking") { search.viewBinding.llHotWords.childCount > 0 }
        search.viewBinding.etSearch.setText("养生")
        search.viewBinding.tvSearch.performClick()
        val results = search.viewBinding.recyclerView.adapter as NewsAdapter
        waitFor("results") { results.itemCount > 0 }
        assertTrue(results.data.all { "养生" in it.title || "养生" in it.summary })
        assertEquals(View.GONE, search.viewBinding.llRank.visibility)
        assertTrue(done())
    }

    @Test
    fun aSearchThatMatchesNothingShowsAnEmptyResult() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.viewBinding.etSearch.setText("火星旅游")
        search.viewBinding.tvSearch.performClick()
        waitFor("empty result") { search.viewBinding.tvEmpty.visibility == View.VISIBLE }
        assertEquals(0, search.viewBinding.recyclerView.adapter!!.itemCount)
        assertEquals(null, ShadowToast.getLatestToast())
    }
}
