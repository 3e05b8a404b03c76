package com.alvaza.learning

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.learning.ui.adapter.Learning2SoulAdapter
import app.learning.ui.adapter.LearningSoulAdapter
import app.learning.ui.adapter.LearningSoulViewHolder
import cm.largeboard.TestServer
import com.alvaza.learning.ui.learning.LearningContainerFragment
import com.alvaza.learning.ui.learning.LearningFindDetailActivity
import com.alvaza.learning.ui.learning.LearningFindFragment
import com.alvaza.learning.ui.learning.LearningSoulFragment
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LearningTabTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private lateinit var host: ActivityController<AppCompatActivity>
    private var detailPage: ActivityController<LearningFindDetailActivity>? = null
    private lateinit var tab: LearningContainerFragment

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun showTab() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(cm.largeboard.R.style.AppTheme)
        host.setup()
        tab = LearningContainerFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    private fun page() = tab.childFragmentManager.findFragmentById(R.id.container_learning)!!

    /** The server's card texts of a tag, from the stand-in server's data file. */
    private fun serverCards(tag: String): List<String> {
        val json = javaClass.getResourceAsStream("/backend/data/learning.json")!!.reader().readText()
        @Suppress("UNCHECKED_CAST")
        return (Gson().fromJson(json, Map::class.java)[tag] as List<List<String>>).map { it[0] }
    }

    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @After
    fun close() {
        detailPage?.destroy()
        host.destroy()
    }

    @Test
    fun theSoulTabShowsTheServersCardsAndALikeIsKept() {
        showTab()
        val soul = page() as LearningSoulFragment
        val adapter = soul.viewBinding.vpLearningSoul.adapter as LearningSoulAdapter
        waitFor { adapter.dataList.isNotEmpty() }
        assertTrue(adapter.dataList.all { it.tag == "rsyl" && it.content in serverCards("rsyl") })

        val pager = soul.viewBinding.vpLearningSoul.getChildAt(0) as RecyclerView
        val card = pager.findViewHolderForAdapterPosition(0) as LearningSoulViewHolder
        card.binding.ivLike.performClick()
        val key = adapter.dataList[0].thumb_url!!.substringAfterLast('/') + "0"
        val store = host.get().getSharedPreferences("mmkv_LearningSoulAdapter", Context.MODE_PRIVATE)
        assertTrue(store.getBoolean(key, false))
        adapter.notifyItemChanged(0)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val rebound = pager.findViewHolderForAdapterPosition(0) as LearningSoulViewHolder
        assertEquals(R.drawable.icon_learning_like, shadowOf(rebound.binding.ivLike.drawable).createdFromResId)
    }

    @Test
    fun aFindCategoryOpensTheDetailPageOfItsType() {
        showTab()
        tab.viewBinding.rbRight.performClick()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val list = (page() as LearningFindFragment).viewBinding.recycleView
        waitFor { list.adapter!!.itemCount > 1 }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_taici).performClick()

        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(LearningFindDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("tcjd", intent.getStringExtra("type"))
        detailPage = Robolectric.buildActivity(LearningFindDetailActivity::class.java, intent).setup()
        val detail = detailPage!!.get()
        val adapter = detail.viewBinding.vpDetail.adapter as Learning2SoulAdapter
        waitFor { adapter.dataList.isNotEmpty() }
        assertEquals(detail.getString(R.string.taici), detail.viewBinding.viewToolbar.title)
        assertTrue(adapter.dataList.all { it.tag == "tcjd" && it.content in serverCards("tcjd") })
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndATapRetries() {
        TestServer.server.failNext("/learning/list")
        showTab()
        val soul = page() as LearningSoulFragment
        val error = tab.getString(cm.largeboard.R.string.state_view_error)
        waitFor { findText(soul.viewBinding.root, error)?.isShown == true }
        assertEquals(View.GONE, soul.viewBinding.vpLearningSoul.visibility)

        findText(soul.viewBinding.root, error)!!.performClick()
        val adapter = soul.viewBinding.vpLearningSoul.adapter as LearningSoulAdapter
        waitFor { adapter.dataList.isNotEmpty() }
        assertEquals(View.VISIBLE, soul.viewBinding.vpLearningSoul.visibility)
        assertTrue(findText(soul.viewBinding.root, error)?.isShown != true)
    }
}
