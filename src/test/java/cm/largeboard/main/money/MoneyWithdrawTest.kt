/*
 * Tests withdrawing: with enough coins and a bound WeChat account, with too few coins, from an
 * unbound account sent to bind, and the paging of withdraw records. openWithdraw sets the server
 * balance for the logged-in token, opens WithdrawActivity, waits for five amounts and the balance,
 * then picks the item at position 1. Binding goes through BindManager and is awaited on the
 * account manager. Balances are read from tv_coin; each withdrawal of the picked amount costs
 * 10000 coins, as 25000 to 15000 shows.
 */
package cm.largeboard.main.money

import android.view.View
import app.FactoryHolder
import app.account.AccountManager
import app.ad.BindManager
import app.withdraw.WithdrawMgr
import cm.largeboard.AppTest
import cm.largeboard.R
import cm.largeboard.TestServer
import cm.largeboard.loggedInToken
import cm.largeboard.waitUntil
import cm.largeboard.bean.MineWithdrawBean
import cm.largeboard.main.money.alert.BindWeChatAlert
import cm.largeboard.main.money.alert.GoldShortAlert
import cm.largeboard.main.money.alert.WithdrawSuccessAlert
import cm.largeboard.main.setting.BindWechatActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.main.list.WithdrawRecordAdapter

@RunWith(RobolectricTestRunner::class)
class MoneyWithdrawTest : AppTest() {

    /**
     * Fetched from the factory on each read.
     */
    private val account get() = FactoryHolder.sInstance.createInstance(AccountManager::class.java)

    /** Opens the withdraw page with the server's balance and amounts shown, and picks the 1-yuan amount. */
    private fun openWithdraw(coins: Long): WithdrawActivity {
        // loggedInToken waits for login first, so the balance is set on the account the app is
        // using.
        TestServer.server.setCoins(loggedInToken(), coins)
        val activity = open(WithdrawActivity::class.java).get()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for both the five amounts and the shown balance, e.g. 25000, before picking.
        waitUntil { grid.childCount == 5 && text(activity, R.id.tv_coin) == "$coins" }
        grid.layoutManager!!.findViewByPosition(1)!!.performClick()
        return activity
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun bindWechat(activity: WithdrawActivity) {
        FactoryHolder.sInstance.createInstance(BindManager::class.java).bind(activity, 2)
        // Binding finishes asynchronously, so the test waits on isWeChatBound.
        waitUntil { account.isWeChatBound() }
    }

    @Test
    fun aBoundAccountWithEnoughCoinsWithdrawsAndItsRecordAppears() {
        val activity = openWithdraw(25000)
        bindWechat(activity)
        activity.findViewById<View>(R.id.btn_withdraw).performClick()
        // 25000 minus 10000 for the picked amount leaves 15000.
        waitUntil { text(activity, R.id.tv_coin) == "15000" }
        val success = ShadowDialog.getLatestDialog() as WithdrawSuccessAlert
        success.findViewById<View>(R.id.btn_record)!!.performClick()
        // Opens the page the record button started, the records page.
        val records = open(activity).get() as WithdrawRecordActivity
        val adapter = records.findViewById<RecyclerView>(R.id.recycler_view).adapter as WithdrawRecordAdapter
        waitUntil { adapter.items.size == 1 }
        assertEquals("1", adapter.items[0].money)
        assertEquals("审核中", adapter.items[0].status)
    }

    @Test
    fun tooFewCoinsShowsGoldShortAndWithdrawsNothing() {
        val activity = openWithdraw(5000)
        bindWechat(activity)
        activity.findViewById<View>(R.id.btn_withdraw).performClick()
        // 5000 is below the 10000 needed, so the gold-short alert shows and no request spends
        // coins.
        assertTrue(ShadowDialog.getLatestDialog() is GoldShortAlert)
        account.refreshAccount()
        // A fresh account read from the server must still report 5000.
        waitUntil(step = 100) { account.getBalanceCoins() == 5000L }
        assertEquals("5000", text(activity, R.id.tv_coin))
    }

    @Test
    fun anUnboundAccountIsSentToBindBindsAndThenWithdraws() {
        val activity = openWithdraw(10000)
        activity.findViewById<View>(R.id.btn_withdraw).performClick()
        val alert = ShadowDialog.getLatestDialog() as BindWeChatAlert
        alert.findViewById<View>(R.id.btn_bind)!!.performClick()
        // The bind alert's button started the bind page; it finishes once binding succeeds.
        val bind = open(activity).get() as BindWechatActivity
        bind.findViewById<View>(R.id.btn_bind_wechat).performClick()
        waitUntil { bind.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.btn_withdraw).performClick()
        // The 10000 balance covers exactly one withdrawal, leaving 0.
        waitUntil { text(activity, R.id.tv_coin) == "0" }
        assertTrue(ShadowDialog.getLatestDialog() is WithdrawSuccessAlert)
    }

    @Test
    fun recordsPageTwoAppends() {
        val activity = openWithdraw(110000)
        bindWechat(activity)
        val amount = MineWithdrawBean("1", 10000, 1, 2, "")
        val mgr = FactoryHolder.sInstance.createInstance(WithdrawMgr::class.java)
        // Eleven withdrawals of 10000 spend the 110000 exactly, so a balance of 0 shows each went
        // through.
        repeat(11) { mgr.tryWithdraw(amount, 2, 0, 2, activity) }
        waitUntil { account.getBalanceCoins() == 0L }
        val records = open(WithdrawRecordActivity::class.java).get()
        val adapter = records.findViewById<RecyclerView>(R.id.recycler_view).adapter as WithdrawRecordAdapter
        // The first page holds 10 records; load more must append the eleventh rather than replace
        // the list.
        waitUntil { adapter.items.size == 10 }
        records.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil { adapter.items.size == 11 }
    }
}
