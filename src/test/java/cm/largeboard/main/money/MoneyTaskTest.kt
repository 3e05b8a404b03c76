package cm.largeboard.main.money

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.databinding.TaskItemBinding
import cm.largeboard.R
import cm.largeboard.TestServer
import cm.largeboard.main.money.alert.NewUserAlert
import cm.largeboard.main.money.alert.TaskAlert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MoneyTaskTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var fragment: MoneyFragment

    private fun rows() = (0 until 3).map {
        TaskItemBinding.bind(fragment.binding.recyclerView.layoutManager!!.findViewByPosition(it)!!)
    }

    private fun header(id: Int) = fragment.binding.moneyHeaderView.findViewById<TextView>(id).text.toString()

    private fun coins() = header(R.id.cash_number_text)

    @Before
    fun openTab() {
        loggedInToken()
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        fragment = MoneyFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.binding.recyclerView.childCount == 3 && header(R.id.cash_text).isNotEmpty() }
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theTabShowsTheServersDailyTasks() {
        val rows = rows()
        assertEquals(listOf("看新闻5秒(0/5)", "搜索一次(0/3)", "看视频领金币(0/10)"), rows.map { it.tvTitle.text.toString() })
        assertEquals("+300金币", rows[2].btnSubmit.text.toString())
        assertEquals(fragment.getString(R.string.unlogin), fragment.binding.tvName.text.toString())
    }

    @Test
    fun aNewUserGetsTheNewUserGoldOnComingBackToTheTab() {
        controller.pause().resume()
        waitUntil { coins() == "200" }
        assertTrue(ShadowDialog.getLatestDialog() is NewUserAlert)
    }

    @Test
    fun tappingATaskGrantsItsGoldAndTheAccountShowsTheNewBalance() {
        rows()[2].root.performClick()
        waitUntil { coins() == "300" }
        assertEquals("恭喜获得300金币", ShadowToast.getTextOfLatestToast())
        waitUntil { rows()[2].tvTitle.text.toString() == "看视频领金币(1/10)" }
    }

    @Test
    fun theHeaderCounterAtItsTargetGrantsTaskOne() {
        val header = fragment.binding.moneyHeaderView
        val doWork = header.findViewById<TextView>(R.id.do_work_button)
        // one count per play of the animation, up to the auto task's prize
        waitUntil(seconds = 30, step = 250) { header.count >= header.targetCount }
        assertEquals(100, header.targetCount)
        doWork.performClick()
        waitUntil { coins() == "100" }
        assertEquals("恭喜获得100金币", ShadowToast.getTextOfLatestToast())
        // a granted auto task offers a daily task next
        assertTrue(ShadowDialog.getLatestDialog() is TaskAlert)
    }

    @Test
    fun aFailedReceiveCoinCallLeavesTheBalanceUnchanged() {
        TestServer.server.failNext("receive_coin")
        rows()[2].root.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络请求失败，请检查手机网络" }
        waitUntil { fragment.binding.recyclerView.childCount == 3 }
        assertEquals("0", coins())
        assertEquals("看视频领金币(0/10)", rows()[2].tvTitle.text.toString())
    }
}
