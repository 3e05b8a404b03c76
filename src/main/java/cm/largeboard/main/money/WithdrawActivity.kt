/*
 * Shows a withdraw screen: a three-column grid of withdraw options, the user's coin and money
 * balance, and a button that requests a withdrawal for the chosen option. init wires the views,
 * then registers two listeners. The WithdrawMgr listener fills the grid, preselects an option and
 * answers withdraw results with a toast and an alert. The AccountManager listener rewrites the
 * balance texts, and refreshAccount is called only after it is registered. selectedBean is shared
 * state: the adapter highlights and reassigns it, and onWithdrawClick reads it to check the
 * balance and build the request.
 */
package cm.largeboard.main.money

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.databinding.ActivityWithdrawBinding
import app.common.databinding.ItemWithdrawBinding
import app.FactoryHolder
import app.account.AccountListener
import app.account.AccountManager
import app.withdraw.WithdrawListener
import app.withdraw.WithdrawMgr
import app.track.CashTaskTracker
import app.core.getColor2
import app.core.getString2
import app.core.setVisibleIf
import app.core.showToast
import app.ui.statusbar.StatusBarHelper
import cm.largeboard.R
import cm.largeboard.bean.MineWithdrawBean
import cm.largeboard.main.money.alert.GoldShortAlert
import cm.largeboard.main.money.alert.WithdrawFailAlert
import cm.largeboard.main.money.alert.WithdrawRuleAlert
import cm.largeboard.main.money.alert.WithdrawSuccessAlert
import com.model.base.base.BaseActivity
import app.common.adapter.BaseRecyclerAdapter

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>() {
    companion object WithdrawLauncher {

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only when the caller is not an Activity, such as an
         * application or service context, because Android requires that flag for starts from
         * outside an Activity.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, WithdrawActivity::class.java).apply {
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            )
        }
    }

    /**
     * The adapter is built on its first read through the adapter getter, which happens in init
     * when it is attached to the RecyclerView.
     */
    private val adapterLazy = lazy {
        WithdrawAdapter()
    }

    private val presenter: WithdrawMgr = FactoryHolder.sInstance.createInstance(WithdrawMgr::class.java)
    private val walletManager: AccountManager = FactoryHolder.sInstance.createInstance(AccountManager::class.java)
    /**
     * Stays null until a non-empty option list arrives or a row is tapped; while null, a withdraw
     * click with a non-negative balance sends no request.
     */
    private var selectedBean: MineWithdrawBean? = null


    private val adapter: WithdrawAdapter
        get() = adapterLazy.value

    override fun inflateBinding(inflater: LayoutInflater): ActivityWithdrawBinding {
        return ActivityWithdrawBinding.inflate(inflater)
    }

    override fun init() {
        StatusBarHelper.setColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightMode(this, false)
        viewBinding.apply {
            this.titleBar.setOnRightClickListener(this@WithdrawActivity::onRuleClick)
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            recyclerView.adapter = adapter
            tvRecord.setOnClickListener(this@WithdrawActivity::onRecordClick)
            tvMoneyHint.text =
                String.format(getString2(R.string.wallet_money_hint), walletManager.getCoinsPerYuan().toString())
            btnWithdraw.setOnClickListener(this@WithdrawActivity::onWithdrawClick)
        }

        presenter.addListener(this, object : WithdrawListener {
            override fun onWithdrawResult(
                success: Boolean,
                bean: MineWithdrawBean,
                message: String?,
                code: Int,
                goldShort: Boolean
            ) {
                // The super call runs before the code filter, so the interface's default handling
                // sees every result code, including ones this screen ignores.
                super.onWithdrawResult(success, bean, message, code, goldShort)
                if (code != 0 && code != 1) return //这里只处理 0 和 1 的结果

                if (success) {
                    "提现成功".showToast()
                    // The cash-out popup is reported only when the bean carries a money value.
                    bean.money?.let { CashTaskTracker.reportCashOutPopShow(it) }
                    WithdrawSuccessAlert(this@WithdrawActivity).show()
                } else {
                    // A failed result picks the gold-short alert over the generic failure alert
                    // when goldShort is set.
                    if (goldShort) {
                        GoldShortAlert(this@WithdrawActivity).show()
                    } else {
                        WithdrawFailAlert(this@WithdrawActivity).show()
                    }
                }
            }

            override fun onMineLoaded(data: ArrayList<MineWithdrawBean>?) {
                // Null data is ignored, so the grid and selection stay as they were; an empty list
                // reaches the adapter but keeps the previous selectedBean.
                data?.let {
                    // The first item is preselected whenever at least one entry arrives.
                    if (it.size > 0) {
                        selectedBean = it[0]
                    }
                    adapter.setData(data)
                }
            }
        })

        walletManager.apply {
            addListener(this@WithdrawActivity, object : AccountListener {
                override fun onBalanceChanged(coin: Long, money: String) {
                    viewBinding.tvCoin.text = coin.toString()
                    // Float division, e.g. 5000 coins over a balance of 10000 gives 0.5 for the
                    // wallet_money format; a zero balance yields Infinity or NaN instead of
                    // throwing.
                    viewBinding.tvMoney.text = String.format(
                        getString2(R.string.wallet_money),
                        coin.toFloat() / walletManager.getCoinsPerYuan()
                    )
                }
            })
            // Called after the listener is registered, so the balance it reports is not missed
            // even if it is delivered at once.
            refreshAccount()
        }
    }

    private fun onRuleClick(view: View) {
        WithdrawRuleAlert(this).show()
        CashTaskTracker.reportCashOutRule()
    }

    private fun onRecordClick(v: View) {
        WithdrawRecordActivity.start(this)
        CashTaskTracker.reportCashOutNote()
    }

    private fun onWithdrawClick(view: View) {
        // Checks the balance locally before any request: with 800 coins and a selected option
        // costing 1000, only GoldShortAlert is shown and the presenter is not called. With nothing
        // selected, the threshold is 0.
        if (walletManager.getBalanceCoins() < (selectedBean?.coin ?: 0L)) {
            GoldShortAlert(this).show()
        } else {
            // type is 1 only for a selected bean whose type is 2; a null bean or null type counts
            // as 0, because the elvis operator binds before ==.
            val type = when (selectedBean) {
                null -> 0
                else -> if (selectedBean?.type ?: 0 == 2) {
                    1
                } else {
                    0
                }
            }
            selectedBean?.let {
                // A bean without an id is sent with moneyId -1.
                presenter.tryWithdraw(it, it.id ?: -1, type, 2, this)
            }
        }
    }

    override fun release() {
    }

    /**
     * An inner class, so it can read and replace the activity's selectedBean and use its string
     * and color lookups.
     */
    private inner class WithdrawAdapter : BaseRecyclerAdapter<WithdrawHolder, MineWithdrawBean>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawHolder {
            return WithdrawHolder(ItemWithdrawBinding.inflate(LayoutInflater.from(this@WithdrawActivity), parent, false))
        }

        override fun onBindViewHolder(holder: WithdrawHolder, position: Int) {
            val data = this.data[position]
            // The item icon is hidden for every row.
            holder.binding.ivIcon.setVisibleIf(false)
            holder.binding.tvCoin.text = getString(R.string.mine_withdraw_coin, data.coin)
            holder.binding.tvMoney.text = getString(R.string.mine_withdraw_money, data.money)
            with(holder.binding) {
                // The selected row, matched by equality with selectedBean, gets the highlighted
                // background and white text; every other row gets the default background and gray
                // colors.
                if (this@WithdrawActivity.selectedBean == data) {
                    layoutItem.setBackgroundResource(R.drawable.bg_mine_select)
                    tvCoin.setTextColor(getColor2(R.color.white))
                    tvMoney.setTextColor(getColor2(R.color.white))
                } else {
                    layoutItem.setBackgroundResource(R.drawable.bg_mine_select_default)
                    tvCoin.setTextColor(getColor2(R.color.colorGray666))
                    tvMoney.setTextColor(getColor2(R.color.withdrawing_item_color))
                }
                // A tap replaces the selection, reports the option's money when present, and
                // rebinds all rows so the old highlight is cleared.
                root.setOnClickListener {
                    this@WithdrawActivity.selectedBean = data
                    data.money?.let { money -> CashTaskTracker.reportCashOutGet(money) }
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    /**
     * Keeps the row's view binding so onBindViewHolder can reach its views directly.
     */
    class WithdrawHolder(var binding: ItemWithdrawBinding) : RecyclerView.ViewHolder(binding.root)

}
