package com.alvaza.joke

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cm.largeboard.R
import cm.largeboard.TestServer
import com.alvaza.joke.ui.JokeFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import lib.feature.joke.adapter.JokeHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class JokeTabTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private lateinit var host: ActivityController<AppCompatActivity>
    private lateinit var fragment: JokeFragment

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** The joke tab as the main screen creates it, showing page 1 (header + 10 jokes). */
    private fun showTab(): RecyclerView {
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(R.style.AppTheme)
        host.setup()
        fragment = JokeFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.viewBinding.rvJoke
        waitFor { list.adapter!!.itemCount == 11 }
        return list
    }

    private fun row(list: RecyclerView, position: Int): JokeHolder {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return list.findViewHolderForAdapterPosition(position) as JokeHolder
    }

    @After
    fun close() {
        host.destroy()
    }

    @Test
    fun showsPageOneAndPullUpAppendsPageTwo() {
        val list = showTab()
        assertEquals("老王去体检，医生说他要多运动。回家后他把遥控器放到了电视机旁边。", row(list, 1).binding().tvContent.text)
        fragment.viewBinding.refreshLayout.autoLoadMore()
        waitFor { list.adapter!!.itemCount == 21 }
        waitFor { fragment.viewBinding.refreshLayout.state == RefreshState.None }
    }

    @Test
    fun votingGoodThenBadMovesTheCountAcrossAndSurvivesARefresh() {
        val list = showTab()
        row(list, 1).binding().tvGood.performClick()
        assertEquals("赞 1", row(list, 1).binding().tvGood.text)
        row(list, 1).binding().tvBad.performClick()
        val item = row(list, 1).binding()
        assertEquals("赞 0", item.tvGood.text)
        assertEquals("踩 1", item.tvBad.text)
        assertTrue(item.tvBad.isSelected && !item.tvGood.isSelected)

        fragment.viewBinding.refreshLayout.autoRefresh()
        waitFor { fragment.viewBinding.refreshLayout.state != RefreshState.None }
        waitFor { fragment.viewBinding.refreshLayout.state == RefreshState.None }
        assertEquals("踩 1", row(list, 1).binding().tvBad.text)
        assertEquals("赞 0", row(list, 1).binding().tvGood.text)
    }

    @Test
    fun aFailedLoadStopsTheRefreshSpinner() {
        val list = showTab()
        TestServer.server.failNext("/joke")
        fragment.viewBinding.refreshLayout.autoRefresh()
        waitFor { fragment.viewBinding.refreshLayout.state != RefreshState.None }
        waitFor { fragment.viewBinding.refreshLayout.state == RefreshState.None }
        assertEquals(11, list.adapter!!.itemCount)
    }
}
