/*
 * Tests the learning tab's two pages against the server's learning.json data. It covers the soul
 * page's cards and the like kept in shared preferences, the find page's category that opens its
 * detail page, and an error view whose tap retries the load. Expected card texts come from the
 * same JSON resource, keyed by tag, so assertions stay tied to that data. The current page is
 * whichever fragment sits in container_learning.
 */
package com.alvaza.learning

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.learning.ui.adapter.Learning2SoulAdapter
import app.learning.ui.adapter.LearningSoulAdapter
import app.learning.ui.adapter.LearningSoulViewHolder
import cm.largeboard.AppTest
import cm.largeboard.TestServer
import cm.largeboard.middle.TabType
import cm.largeboard.tick
import cm.largeboard.waitUntil
import com.alvaza.learning.ui.learning.LearningContainerFragment
import com.alvaza.learning.ui.learning.LearningFindDetailActivity
import com.alvaza.learning.ui.learning.LearningFindFragment
import com.alvaza.learning.ui.learning.LearningSoulFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LearningTabTest : AppTest() {

    /**
     * Set by showTab; page() reads this fragment's children, so showTab must run first.
     */
    private lateinit var tab: LearningContainerFragment

    private fun showTab() {
        tab = openTab(TabType.learning)
    }

    private fun page() = tab.childFragmentManager.findFragmentById(R.id.container_learning)!!

    /** The server's card texts of a tag, from the stand-in server's data file. */
    private fun serverCards(tag: String): List<String> {
        val json = javaClass.getResourceAsStream("/backend/data/learning.json")!!.reader().readText()
        @Suppress("UNCHECKED_CAST")
        return (Gson().fromJson(json, Map::class.java)[tag] as List<List<String>>).map { it[0] }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or
     * null.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theSoulTabShowsTheServersCardsAndALikeIsKept() {
        showTab()
        val soul = page() as LearningSoulFragment
        val adapter = soul.viewBinding.vpLearningSoul.adapter as LearningSoulAdapter
        waitUntil { adapter.dataList.isNotEmpty() }
        // Every card must be tagged rsyl and hold a text the data has for that tag; neither order
        // nor count is checked.
        assertTrue(adapter.dataList.all { it.tag == "rsyl" && it.content in serverCards("rsyl") })

        // The pager's first child is the RecyclerView that holds its page view holders.
        val pager = soul.viewBinding.vpLearningSoul.getChildAt(0) as RecyclerView
        val card = pager.findViewHolderForAdapterPosition(0) as LearningSoulViewHolder
        card.binding.ivLike.performClick()
        // The key is the last path segment of the card's thumb_url followed by "0"; for example,
        // ".../a.png" gives "a.png0".
        val key = adapter.dataList[0].thumb_url!!.substringAfterLast('/') + "0"
        val store = tab.requireActivity().getSharedPreferences("mmkv_LearningSoulAdapter", Context.MODE_PRIVATE)
        assertTrue(store.getBoolean(key, false))
        // After the card is rebound, the liked drawable must still show.
        adapter.notifyItemChanged(0)
        tick(20)
        val rebound = pager.findViewHolderForAdapterPosition(0) as LearningSoulViewHolder
        assertEquals(R.drawable.icon_learning_like, shadowOf(rebound.binding.ivLike.drawable).createdFromResId)
    }

    @Test
    fun aFindCategoryOpensTheDetailPageOfItsType() {
        showTab()
        // rbRight switches to the find page.
        tab.viewBinding.rbRight.performClick()
        tick(20)
        val list = (page() as LearningFindFragment).viewBinding.recycleView
        waitUntil { list.adapter!!.itemCount > 1 }
        tick(20)
        // Tapping ll_taici in the first category row must open the detail page with type tcjd and
        // the taici title.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_taici).performClick()

        val detail = open(tab.requireActivity()).get() as LearningFindDetailActivity
        assertEquals("tcjd", detail.intent.getStringExtra("type"))
        val adapter = detail.viewBinding.vpDetail.adapter as Learning2SoulAdapter
        waitUntil { adapter.dataList.isNotEmpty() }
        assertEquals(detail.getString(R.string.taici), detail.viewBinding.viewToolbar.title)
        assertTrue(adapter.dataList.all { it.tag == "tcjd" && it.content in serverCards("tcjd") })
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndATapRetries() {
        // failNext makes only the first /learning/list request fail, so the retry after the tap
        // can succeed.
        TestServer.server.failNext("/learning/list")
        showTab()
        val soul = page() as LearningSoulFragment
        val error = tab.getString(cm.largeboard.R.string.state_view_error)
        waitUntil { findText(soul.viewBinding.root, error)?.isShown == true }
        assertEquals(View.GONE, soul.viewBinding.vpLearningSoul.visibility)

        findText(soul.viewBinding.root, error)!!.performClick()
        val adapter = soul.viewBinding.vpLearningSoul.adapter as LearningSoulAdapter
        waitUntil { adapter.dataList.isNotEmpty() }
        assertEquals(View.VISIBLE, soul.viewBinding.vpLearningSoul.visibility)
        // isShown != true also passes when no view with the error text is found at all.
        assertTrue(findText(soul.viewBinding.root, error)?.isShown != true)
    }
}
