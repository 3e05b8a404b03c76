/*
 * Checks the joke tab's paged list. Page 1 loads as a header plus 10 jokes (11 items), and loading
 * more appends page 2 (21 items). Votes move between good and bad and survive a refresh, and a
 * failed load keeps the list and stops the refresh. The refresh and failure tests wait for the
 * refresh layout to return to RefreshState.None before their final assertions, so those checks see
 * a settled list.
 */
package com.alvaza.joke

import androidx.recyclerview.widget.RecyclerView
import cm.largeboard.AppTest
import cm.largeboard.TestServer
import cm.largeboard.middle.TabType
import cm.largeboard.tick
import cm.largeboard.waitUntil
import com.alvaza.joke.ui.JokeFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import lib.feature.joke.adapter.JokeHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JokeTabTest : AppTest() {

    /**
     * Set by showTab, so any test that uses fragment must call showTab first.
     */
    private lateinit var fragment: JokeFragment

    /** The joke tab, showing page 1 (header + 10 jokes). */
    private fun showTab(): RecyclerView {
        fragment = openTab(TabType.joke)
        val list = fragment.viewBinding.rvJoke
        waitUntil { list.adapter!!.itemCount == 11 }
        return list
    }

    private fun row(list: RecyclerView, position: Int): JokeHolder {
        // A short tick lets the list rebind, so each call sees the row as it is after the latest
        // click.
        tick(20)
        // Position 0 is the header, so jokes start at position 1.
        return list.findViewHolderForAdapterPosition(position) as JokeHolder
    }

    @Test
    fun showsPageOneAndPullUpAppendsPageTwo() {
        val list = showTab()
        assertEquals("老王去体检，医生说他要多运动。回家后他把遥控器放到了电视机旁边。", row(list, 1).binding().tvContent.text)
        fragment.viewBinding.refreshLayout.autoLoadMore()
        waitUntil { list.adapter!!.itemCount == 21 }
        waitUntil { fragment.viewBinding.refreshLayout.state == RefreshState.None }
    }

    @Test
    fun votingGoodThenBadMovesTheCountAcrossAndSurvivesARefresh() {
        val list = showTab()
        row(list, 1).binding().tvGood.performClick()
        assertEquals("赞 1", row(list, 1).binding().tvGood.text)
        // Switching to bad takes back the good vote: good returns to 0 and only bad stays
        // selected.
        row(list, 1).binding().tvBad.performClick()
        val item = row(list, 1).binding()
        assertEquals("赞 0", item.tvGood.text)
        assertEquals("踩 1", item.tvBad.text)
        assertTrue(item.tvBad.isSelected && !item.tvGood.isSelected)

        fragment.viewBinding.refreshLayout.autoRefresh()
        // Waiting first for a state other than None ensures the refresh has started, so the next
        // wait does not pass on the idle state from before it.
        waitUntil { fragment.viewBinding.refreshLayout.state != RefreshState.None }
        waitUntil { fragment.viewBinding.refreshLayout.state == RefreshState.None }
        assertEquals("踩 1", row(list, 1).binding().tvBad.text)
        assertEquals("赞 0", row(list, 1).binding().tvGood.text)
    }

    @Test
    fun aFailedLoadStopsTheRefreshSpinner() {
        val list = showTab()
        TestServer.server.failNext("/joke")
        fragment.viewBinding.refreshLayout.autoRefresh()
        waitUntil { fragment.viewBinding.refreshLayout.state != RefreshState.None }
        waitUntil { fragment.viewBinding.refreshLayout.state == RefreshState.None }
        // The count stays at 11: the failure neither clears nor adds to the page already shown.
        assertEquals(11, list.adapter!!.itemCount)
    }
}
