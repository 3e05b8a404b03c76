/*
 * Drives the cookbook tab against TestServer, checking its three sub-pages: the recommendation
 * grid with its recipe detail, the health channels with their article page, and the menu channels
 * with paging and error recovery. Each test opens a fresh main screen on the cookbook tab through
 * open, which taps a sub-tab radio button and then polls the container's child fragment until a
 * readiness predicate holds. waitFor advances the main looper while server answers arrive on
 * worker threads, so assertions run only after the awaited state has appeared. Failures are
 * injected with failNext before the action whose request should fail.
 */
package cm.cookbook

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cookbook.core.CookBookFactory
import cm.cookbook.core.cookbook.CookBookRecommendMgr
import cm.cookbook.main.cookbook.CookBookDetailActivity
import cm.cookbook.main.cookbook.CookBookYangShengDetailActivity
import cm.cookbook.main.cookbook.CookContainerFragment
import cm.cookbook.main.cookbook.FoodMenuFragment
import cm.cookbook.main.cookbook.RecommendFragment
import cm.cookbook.main.cookbook.YangShengContainerFragment
import cm.largeboard.AppTest
import cm.largeboard.TestServer
import cm.largeboard.middle.TabType
import cm.largeboard.waitUntil
import com.model.base.view.StateView
import com.scwang.smart.refresh.layout.constant.RefreshState
import lib.module.cookbook.core.ICookBookRecommendMgr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CookbookTest : AppTest() {

    /**
     * Set by each open call; tests that go on to a detail page take its host activity from here,
     * so open must run before cook is read.
     */
    private lateinit var cook: CookContainerFragment

    /**
     * setLength(0) empties the recorded IDs in place, so the same long-lived manager instance goes
     * on with nothing recorded.
     */
    @Before
    fun firstRecommendations() {
        // The cookbook's managers live as long as the JVM; each test starts from the first recommendations.
        (CookBookFactory.sInstance.createInstance(ICookBookRecommendMgr::class.java) as CookBookRecommendMgr).mUseIDs.setLength(0)
    }

    /** The value, once not null. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        waitUntil { value() != null }
        // value is called again after the wait instead of keeping the first non-null result, so it
        // must stay non-null once it is; otherwise the !! throws.
        return value()!!
    }

    /** The cookbook tab with sub-tab [tab] tapped; its page once [ready] holds. */
    private inline fun <reified F : Fragment> open(tab: Int, crossinline ready: (F) -> Boolean): F {
        // openTab waits for login and sets up a new MainActivity, so each call adds another main
        // screen, closed after the test.
        cook = openTab(TabType.cook)
        // tab is a radio button ID inside the container, e.g. R.id.rb_1 for recommendations;
        // performClick runs the same listener a user tap would.
        cook.viewBinding.radioGroup.findViewById<View>(tab).performClick()
        // The as? cast gives null while the container holds another fragment type, and takeIf
        // gives null until ready holds, so waitFor keeps ticking until both the right page and its
        // data are present.
        return waitFor { (cook.childFragmentManager.findFragmentById(R.id.container_learning) as? F)?.takeIf { ready(it) } }
    }

    /**
     * Counts the adapter's items, not the attached child views, so rows scrolled off screen are
     * included.
     */
    private fun RecyclerView.count() = adapter!!.itemCount

    private fun RecyclerView.text(position: Int, id: Int): String {
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // list scrolls there first and waitFor ticks until layout binds the row.
        scrollToPosition(position)
        return waitFor { findViewHolderForAdapterPosition(position) }.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun recommendGridShowsTheServersRecipesAndLoadsMore() {
        // The grid is ready at more than one item because it holds one leading item before the
        // recipes: 1 + 20 after the first page, with the first recipe title read at position 1.
        val page = open<RecommendFragment>(R.id.rb_1) { it.binding.recyclerView.count() > 1 }
        val grid = page.binding.recyclerView
        assertEquals(1 + 20, grid.count())
        assertEquals("西红柿炒鸡蛋", grid.text(1, R.id.tv_cook_title))
        // autoLoadMore takes the refresh layout's load-more path as a pull-up would; the next page
        // adds 10 items, so 21 becomes 31 and position 21 holds the first added recipe.
        page.binding.refreshLayout.autoLoadMore()
        waitFor { grid.count().takeIf { it > 21 } }
        assertEquals(1 + 30, grid.count())
        assertEquals("凉拌黄瓜", grid.text(21, R.id.tv_cook_title))
    }

    @Test
    fun aLikeInTheDetailIsCountedOnReturn() {
        val grid = open<RecommendFragment>(R.id.rb_1) { it.binding.recyclerView.count() > 1 }.binding.recyclerView
        // The like count is read before the detail opens, so the row can later be checked for
        // exactly one more.
        val likes = grid.text(1, R.id.tv_like).toInt()
        // The row click starts the detail for a result; the shadow records the request instead of
        // launching it.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val host = cook.requireActivity()
        val started = shadowOf(host).nextStartedActivityForResult
        // Built from the recorded intent, so the detail shows the recipe the row passed.
        val detail = open(CookBookDetailActivity::class.java, started.intent).get()
        assertEquals("西红柿炒鸡蛋", detail.viewBinding.titleBar.title)
        detail.viewBinding.ivLike.performClick()
        detail.onBackPressed()
        // Robolectric does not deliver activity results by itself; receiveResult hands the
        // detail's result code and intent to the host so its result handling runs.
        shadowOf(host).receiveResult(started.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // Polled because the row rebinds only after the result is handled; e.g. a count that read
        // 12 must now read 13.
        waitFor { grid.text(1, R.id.tv_like).takeIf { it == "${likes + 1}" } }
    }

    @Test
    fun healthTabListsTheFirstChannelAndSwitchingReloads() {
        // rb_2 selects the health sub-tab, ready once the list has any row.
        val page = open<YangShengContainerFragment>(R.id.rb_2) { it.binding.recyclerView.count() > 0 }
        val list = page.binding.recyclerView
        assertEquals(listOf("失眠", "养胃", "补钙"), listOf(page.binding.rb1, page.binding.rb2, page.binding.rb3).map { it.text.toString() })
        // The first channel's three articles fill the list without any channel being tapped.
        assertEquals(3, list.count())
        assertEquals("睡前一杯温牛奶", list.text(0, R.id.tv_title))
        page.binding.rb2.performClick()
        // Switching channel reloads the same RecyclerView; polling the first title waits until the
        // new channel's rows replace the old.
        waitFor { list.text(0, R.id.tv_title).takeIf { it == "山药粥" } }
        // After the reload the state view must be back on data, not left on loading or error.
        assertEquals(StateView.State.STATE_DATA, page.stateView.state)
    }

    @Test
    fun aHealthArticleShowsTheNextOnesPreviewAndNextGoesOnToTheLast() {
        val list = open<YangShengContainerFragment>(R.id.rb_2) { it.binding.recyclerView.count() > 0 }.binding.recyclerView
        // Reading the row scrolls to it and waits until its view holder is bound, so the click
        // below finds it.
        list.text(1, R.id.tv_title)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // open(activity) builds whichever activity the row click started, here the health article
        // page.
        val article = (open(cook.requireActivity()).get() as CookBookYangShengDetailActivity).viewBinding
        assertEquals("小米红枣粥", article.tvName.text.toString())
        // tvNameSmall previews the next article; after next it becomes the main title and, as the
        // last article, hides the next control.
        assertEquals("泡脚助眠", article.tvNameSmall.text.toString())
        article.layoutNext.performClick()
        assertEquals("泡脚助眠", article.tvName.text.toString())
        assertEquals(View.GONE, article.layoutNext.visibility)
    }

    @Test
    fun menuTabListsAChannelsRecipesAndPagesOn() {
        // rb_3 opens the menu page, ready once the recipe list rvDetail has rows.
        val page = open<FoodMenuFragment>(R.id.rb_3) { it.binding.rvDetail.count() > 0 }
        val recipes = page.binding.rvDetail
        // Each channel name is read from the menu list's own rows, scrolling to each in turn.
        assertEquals(listOf("家常菜", "汤羹", "素食"), (0..2).map { page.binding.rvMenu.text(it, R.id.tv) })
        assertEquals(10, recipes.count())
        // Tapping the second channel reloads rvDetail with that channel's recipes.
        page.binding.rvMenu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { recipes.text(0, R.id.tv).takeIf { it == "冬瓜排骨汤" } }
        page.binding.smartRefreshLayout.autoLoadMore()
        // page.page reaching 2 and the layout returning to RefreshState.None together show the
        // load-more request has finished before the count is checked.
        waitFor { page.page.takeIf { it == 2 } }
        waitFor { page.binding.smartRefreshLayout.state.takeIf { it == RefreshState.None } }
        // the channel's second page is empty: nothing is added, nothing repeated
        assertEquals(10, recipes.count())
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndATapRetries() {
        // The next request for the channel list, made when the page opens, fails.
        TestServer.server.failNext("/menus/channel_list")
        val page = open<FoodMenuFragment>(R.id.rb_3) { it.stateView.state == StateView.State.STATE_ERROR }
        // In the error state the refresh layout holding the lists is hidden; only the state view's
        // error text shows.
        assertFalse(page.binding.smartRefreshLayout.isShown)
        // findText finds the visible error string in the container; tapping it retries the load,
        // which now succeeds.
        findText(page.binding.flContainer, page.getString(R.string.state_view_error))!!.performClick()
        waitFor { page.binding.rvDetail.count().takeIf { it > 0 } }
        assertEquals(StateView.State.STATE_DATA, page.stateView.state)
        assertEquals(10, page.binding.rvDetail.count())
    }

    @Test
    fun aFailedLoadMoreEndsTheFooterAndARetryReplacesTheMenuList() {
        val page = open<FoodMenuFragment>(R.id.rb_3) { it.binding.rvDetail.count() > 0 }
        val footer = page.binding.smartRefreshLayout
        footer.autoLoadMore()
        waitFor { page.page.takeIf { it == 2 } }
        waitFor { footer.state.takeIf { it == RefreshState.None } }
        // This failure targets the menu list request made by the following load-more, not the
        // channel list.
        TestServer.server.failNext("/menus/menu_list")
        footer.autoLoadMore()
        waitFor { page.stateView.state.takeIf { it == StateView.State.STATE_ERROR } }
        // The footer must end in RefreshState.None after the failure rather than stay loading.
        waitFor { footer.state.takeIf { it == RefreshState.None } }
        findText(page.binding.flContainer, page.getString(R.string.state_view_error))!!.performClick()
        waitFor { page.stateView.state.takeIf { it == StateView.State.STATE_DATA } }
        // The retry loads anew: 10 rows, the first page only, not the earlier rows plus more.
        assertEquals(10, page.binding.rvDetail.count())
    }

    @Test
    fun aFailedLoadMoreOfTheRecommendationsEndsTheFooter() {
        val page = open<RecommendFragment>(R.id.rb_1) { it.binding.recyclerView.count() > 1 }
        // Same failure path for recommendations: the error state shows and the footer still ends.
        TestServer.server.failNext("/menus/recommend")
        page.binding.refreshLayout.autoLoadMore()
        waitFor { page.stateView.state.takeIf { it == StateView.State.STATE_ERROR } }
        waitFor { page.binding.refreshLayout.state.takeIf { it == RefreshState.None } }
    }

    /**
     * Depth-first in child order, returning the first match; isShown also requires every ancestor
     * to be visible, so hidden copies of the text are skipped.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
