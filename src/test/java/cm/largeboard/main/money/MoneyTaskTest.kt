/*
 * Tests the money tab: the server's daily task rows, gold granted by tapping a task or when the
 * header counter reaches its target, a failed receive call, and the reward plumbing beneath.
 * openMoneyTab runs before each test, opening the tab and waiting for three rows, the cash text
 * and a balance of 200, so every test starts after the new-user grant. Balances are read as header
 * text, and rows are bound from the layout manager's views at positions 0 to 2.
 */
package cm.largeboard.main.money

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.FactoryHolder
import app.databinding.TaskItemBinding
import app.reward.GoldManager
import app.reward.GoldReceiver
import app.reward.RewardListener
import app.reward2.RewardAdMgr
import cm.largeboard.AppTest
import cm.largeboard.R
import cm.largeboard.TestServer
import cm.largeboard.core.charge.Type
import cm.largeboard.main.money.alert.NewUserAlert
import cm.largeboard.main.money.alert.TaskAlert
import cm.largeboard.middle.TabType
import cm.largeboard.waitUntil
import cm.lib.core.im.CMObserver
import cm.lib.utils.getMediationMgr
import cm.tt.cmmediationchina.core.`in`.IMediationConfig
import cm.tt.cmmediationchina.core.im.MediationMgrImpl
import cm.tt.cmmediationchina.core.im.SimpleMediationMgrListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MoneyTaskTest : AppTest() {

    private lateinit var fragment: MoneyFragment

    /**
     * Binds existing row views without inflating; throws if a row is not laid out, so it needs the
     * wait in openMoneyTab first.
     */
    private fun rows() = (0 until 3).map {
        TaskItemBinding.bind(fragment.binding.recyclerView.layoutManager!!.findViewByPosition(it)!!)
    }

    private fun header(id: Int) = fragment.binding.moneyHeaderView.findViewById<TextView>(id).text.toString()

    private fun coins() = header(R.id.cash_number_text)

    @Before
    fun openMoneyTab() {
        fragment = openTab(TabType.money)
        waitUntil { fragment.binding.recyclerView.childCount == 3 && header(R.id.cash_text).isNotEmpty() }
        // a new user's first sight of the tab grants the new-user gold
        waitUntil { coins() == "200" }
    }

    @Test
    fun theTabShowsTheServersDailyTasks() {
        val rows = rows()
        assertEquals(listOf("看新闻5秒(0/5)", "搜索一次(0/3)", "看视频领金币(0/10)"), rows.map { it.tvTitle.text.toString() })
        // The third row's button shows its prize of 300.
        assertEquals("+300金币", rows[2].btnSubmit.text.toString())
        assertEquals(fragment.getString(R.string.unlogin), fragment.binding.tvName.text.toString())
    }

    @Test
    fun aNewUserGetsTheNewUserGoldWhenTheTabShows() {
        assertTrue(ShadowDialog.getLatestDialog() is NewUserAlert)
    }

    @Test
    fun tappingATaskGrantsItsGoldAndTheAccountShowsTheNewBalance() {
        // Starting from 200, the task's 300 gives 500, and the row's progress then reads 1 of 10.
        rows()[2].root.performClick()
        waitUntil { coins() == "500" }
        assertEquals("恭喜获得300金币", ShadowToast.getTextOfLatestToast())
        waitUntil { rows()[2].tvTitle.text.toString() == "看视频领金币(1/10)" }
    }

    @Test
    fun theHeaderCounterAtItsTargetGrantsTaskOne() {
        val header = fragment.binding.moneyHeaderView
        val doWork = header.findViewById<TextView>(R.id.do_work_button)
        // one count per play of the animation, up to the auto task's prize
        waitUntil(seconds = 30, step = 250) { header.count >= header.targetCount }
        // The target equals the auto task's prize of 100, so the grant takes 200 to 300.
        assertEquals(100, header.targetCount)
        doWork.performClick()
        waitUntil { coins() == "300" }
        assertEquals("恭喜获得100金币", ShadowToast.getTextOfLatestToast())
        // a granted auto task offers a daily task next
        assertTrue(ShadowDialog.getLatestDialog() is TaskAlert)
    }

    @Test
    fun aFailedReceiveCoinCallLeavesTheBalanceUnchanged() {
        // The next receive_coin request fails, so the balance stays 200 and progress 0 once the
        // list is rebuilt.
        TestServer.server.failNext("receive_coin")
        rows()[2].root.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络请求失败，请检查手机网络" }
        waitUntil { fragment.binding.recyclerView.childCount == 3 }
        assertEquals("200", coins())
        assertEquals("看视频领金币(0/10)", rows()[2].tvTitle.text.toString())
    }

    @Test
    fun aReceiverWaitsPastAnotherTypesResultForItsOwn() {
        var coin: Int? = null
        // Requests TASK gold for task 5; the callback keeps the gold it reports.
        GoldReceiver.create().receiveGold(fragment, Type.TASK, 5) { _, gold, _ -> coin = gold }
        // another receiver's result arrives first
        @Suppress("UNCHECKED_CAST")
        (FactoryHolder.sInstance.createInstance(GoldManager::class.java) as CMObserver<RewardListener>)
            .notifyListener { it.onRewardGranted(true, Type.NEW_USER_TYPE, 3, 200, 1) }
        waitUntil { coin != null }
        // coin is set only by the TASK result: the NEW_USER_TYPE notification sent first must be
        // skipped, and the later grant gives 300.
        assertEquals(300, coin)
    }

    @Test
    fun aVideoClosedBeforeItsRewardEarnsNothing() {
        // Cast to the implementation to reach addListener and notifyListener.
        val ads = getMediationMgr() as MediationMgrImpl
        // the user closes the video as soon as it loads
        ads.addListener(fragment, object : SimpleMediationMgrListener() {
            override fun onAdLoaded(config: IMediationConfig, ext: Any?) {
                // Closing on load means the video never reaches its reward.
                ads.notifyListener { it.onAdClosed(config, null) }
            }
        })
        var earned: Boolean? = null
        FactoryHolder.sInstance.createInstance(RewardAdMgr::class.java).showRewardAd(
            fragment.requireActivity() as AppCompatActivity, "page_ad_reward_video", "reward_click", "task", true
        ) { earned = it }
        waitUntil { earned != null }
        // false rather than null: the callback must still run when nothing was earned.
        assertEquals(false, earned)
    }
}
