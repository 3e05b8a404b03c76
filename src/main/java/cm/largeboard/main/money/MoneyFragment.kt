/*
 * Drives the money tab by wiring a task manager, an account manager and a bind manager to this
 * fragment's views through listeners registered with the fragment as owner. Loaded tasks fill the
 * adapter, and the auto task sets the header counter's target, count and clickability. Task clicks
 * from the list, the header and the task alert all go through handleTaskClick. Rewarded tasks go
 * through GoldReceiver, then show a toast and either refresh or reset the tasks. A failed load
 * only sets needRefresh, which onResume consumes to retry the load.
 */
package cm.largeboard.main.money

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.FactoryHolder
import app.account.AccountListener
import app.account.AccountManager
import app.ad.BindListener
import app.ad.BindManager
import app.reward.GoldReceiver
import app.reward2.RewardAdMgr
import app.task.TaskListener
import app.task.TaskMgr
import app.common.databinding.MoneyBinding
import app.common.tab.TabManager
import app.core.dpToPx
import app.core.getString2
import app.core.setVisibleIf
import app.core.showToast
import app.track.CashTaskTracker
import cm.largeboard.R
import cm.largeboard.bean.TaskBean
import cm.largeboard.core.charge.Type
import cm.largeboard.main.money.alert.NewUserAlert
import cm.largeboard.main.money.alert.TaskAlert
import cm.largeboard.main.search.SearchActivity
import cm.largeboard.main.setting.BindWechatActivity
import cm.largeboard.main.setting.SettingMoneyActivity
import cm.largeboard.middle.TabType
import cm.lib.utils.Bus
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.model.base.base.BaseFragment

class MoneyFragment : BaseFragment<MoneyBinding>() {

    private val taskMgr by lazy {
        FactoryHolder.sInstance.createInstance(TaskMgr::class.java)
    }

    private val accountMgr by lazy {
        FactoryHolder.sInstance.createInstance(AccountManager::class.java)
    }

    private val taskAdapter by lazy { TaskAdapter() }

    /**
     * Set only when a task load fails. onResume clears it and reloads both tasks and account, so
     * the retry waits for the next resume.
     */
    private var needRefresh = false

    override fun inflateBinding(inflater: LayoutInflater): MoneyBinding = MoneyBinding.inflate(inflater)

    override fun initData() {
        // Views go first so the adapter and header click listeners exist before loadTasks can
        // deliver data.
        initViews()
        addListeners()
    }

    private fun addListeners() {
        taskMgr.addListener(this, object : TaskListener {
            override fun onTasksLoaded(tasks: List<TaskBean>) {
                taskAdapter.setData(tasks)
            }

            override fun onAutoTaskUpdated(task: TaskBean) {
                val needTake = task.isNeedTake
                // A prize that is missing or not numeric falls back to 500. For example "300"
                // gives 300 and "abc" gives 500.
                binding.moneyHeaderView.targetCount = task.task_prize?.toIntOrNull() ?: 500
                if (needTake) {
                    binding.moneyHeaderView.setCountNum(task.task_prize_available ?: 0)
                    // The counter starts only below the target. For example, available 200 with
                    // target 500 starts it, while available 500 leaves it idle.
                    if (binding.moneyHeaderView.count < binding.moneyHeaderView.targetCount) {
                        binding.moneyHeaderView.start()
                    }
                } else {
                    binding.moneyHeaderView.setCountNum(0)
                    binding.moneyHeaderView.stop()
                }
                // The header is clickable only while the task needs taking, and the tip ticker
                // shows only when it does not.
                binding.moneyHeaderView.setCanClick(needTake)
                binding.popTextView.setVisibleIf(!needTake)
            }

            override fun onTasksLoadFailed(changed: Boolean) {
                needRefresh = true
            }

            override fun onTaskRewarded(task: TaskBean) {
                // A missing subtype or id is sent as 0.
                GoldReceiver.create().receiveGold(this@MoneyFragment, Type.TASK, task.coin_subtype ?: 0, 0, task.id ?: 0) { isSuccess, gold, _ ->
                    if (isSuccess) {
                        // The tracker gets use_times plus one, or null when use_times is null.
                        task.coin_subtype?.let { type ->
                            CashTaskTracker.reportTaskTip(type, task.use_times?.plus(1))
                        }
                        "恭喜获得${gold}金币".showToast()
                        // A TYPE_ONE reward refreshes the tasks and offers the next task dialog
                        // right away. Every other type resets the tasks.
                        if (task.coin_subtype == TaskMgr.TYPE_ONE) {
                            taskMgr.refreshTasks()
                            showRandomTaskDialog()
                        } else {
                            taskMgr.resetTasks()
                        }
                    }
                }
            }
        })
        // This runs after the listener is added so that results from this load reach
        // onTasksLoaded.
        taskMgr.loadTasks(true)
        accountMgr.addListener(this, object : AccountListener {
            override fun onBalanceChanged(coin: Long, money: String) {
                // toInt keeps only the low 32 bits, so coin values beyond the Int range wrap.
                binding.moneyHeaderView.updateCash(coin.toInt())
            }

            override fun onBindChanged(name: String?, avatar: String?) {
                // A null or empty name shows the unlogin string.
                binding.tvName.text = if (name.isNullOrEmpty()) getString2(R.string.unlogin) else name
                if (avatar.isNullOrEmpty()) {
                    binding.ivAvatar.setImageResource(R.drawable.touxiang)
                } else {
                    // Glide is bound to this fragment, so the load follows its lifecycle.
                    Glide.with(this@MoneyFragment).load(avatar).circleCrop().into(binding.ivAvatar)
                }
            }
        })
        accountMgr.refreshAccount()
        FactoryHolder.sInstance.createInstance(BindManager::class.java).addListener(this, object : BindListener {
            override fun onBound(typeKey: Int) {
                // After any bind, the account is refreshed so the name, avatar and balance
                // listeners receive the new state.
                accountMgr.refreshAccount()
            }

            override fun onUnbound(typeKey: Int) {
                super.onUnbound(typeKey)
            }
        })
    }

    private fun initViews() {
        // Posting defers the sizing until after layout, so the measured heights are real.
        binding.scrollView.post {
            val param: CoordinatorLayout.LayoutParams = binding.scrollView.layoutParams as CoordinatorLayout.LayoutParams
            val behavior: BottomSheetBehavior<NestedScrollView>? = param.getBehavior() as BottomSheetBehavior<NestedScrollView>?
            behavior?.setPeekHeight(binding.root.measuredHeight - binding.moneyHeaderView.measuredHeight + 10.dpToPx())
            // The sheet is capped at 80% of the root. For example, 2000px gives 1600px.
            param.height = (binding.root.measuredHeight * 0.8f).toInt()
        }
        binding.popTextView.array = resources.getStringArray(R.array.array_gold_tip)
        binding.popTextView.startFlipping()
        binding.btnSetting.setOnClickListener {
            context?.let { c ->
                SettingMoneyActivity.start(c)
            }
        }
        binding.ivAvatar.setOnClickListener {
            bindWechatIfNeeded()
        }
        binding.tvName.setOnClickListener {
            bindWechatIfNeeded()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taskAdapter
        }
        taskAdapter.clickListener = { task ->
            handleTaskClick(task)
        }
        binding.moneyHeaderView.onCashBarClickListener = View.OnClickListener {
            WithdrawActivity.start(binding.moneyHeaderView.context)
        }
        binding.moneyHeaderView.onDoWorkClickListener = View.OnClickListener {
            // Once the counter reaches the target, a tap starts the TYPE_ONE task and resets the
            // counter to 0. Below the target, a tap only offers a task dialog.
            if (binding.moneyHeaderView.count >= binding.moneyHeaderView.targetCount) {
                taskMgr.startTask(TaskMgr.TYPE_ONE)
                binding.moneyHeaderView.setCountNum(0)
                CashTaskTracker.reportTaskGet(taskMgr.getNextTask()?.use_times ?: 0)
            } else {
                showRandomTaskDialog()
            }
        }
    }

    private fun bindWechatIfNeeded() {
        // When WeChat is already bound, tapping the avatar or name does nothing.
        if (!accountMgr.isWeChatBound()) {
            CashTaskTracker.reportTaskCashOut()
            context?.let {
                BindWechatActivity.start(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These animations are stopped with the view so they do not outlive the binding's views.
        binding.moneyHeaderView.stop()
        binding.popTextView.stopFlipping()
    }

    override fun onResume() {
        super.onResume()
        // A claimable TYPE_ONE task whose counter is not below target triggers a task refresh on
        // each resume.
        if (taskMgr.canClaimTask(TaskMgr.TYPE_ONE)) {
            if (!binding.moneyHeaderView.isBelowTarget()) {
                taskMgr.refreshTasks()
            }
        }
        if (needRefresh) {
            needRefresh = false
            taskMgr.loadTasks(true)
            accountMgr.refreshAccount()
        }
        // The new-user reward is requested on every resume until it is taken, and the alert
        // appears only when the request succeeds.
        if (!accountMgr.isNewerRedTaken()) {
            GoldReceiver.create().receiveGold(this, Type.NEW_USER_TYPE, 3, 0, 0) { isSuccess, gold, retryFlag ->
                if (isSuccess) {
                    NewUserAlert(activity as AppCompatActivity).show()
                }
            }
        }
    }

    fun showRandomTaskDialog() {
        // With no current task, nothing is shown. The dialog's first callback opens another
        // dialog, and the second handles the task like a list click.
        val task = taskMgr.getCurrentTask() ?: return
        TaskAlert(activity as AppCompatActivity, task, {
            showRandomTaskDialog()
        }, {
            handleTaskClick(task)
        }).show()
    }

    private fun handleTaskClick(task: TaskBean) {
        // A task without a subtype is ignored entirely, so it is neither tracked nor claimed.
        val type = task.coin_subtype ?: return
        CashTaskTracker.reportTaskClick(type)
        // The claim happens for every subtype before dispatch, including subtypes with no branch
        // below.
        taskMgr.claimTask(type)
        when (type) {
            TaskMgr.TYPE_TWO -> {
                // 看新闻
                Bus.postEvent("event_change_tab", TabManager.tabIndexOf(TabType.news))
            }

            TaskMgr.TYPE_THREE -> {
                context?.let {
                    SearchActivity.start(it)
                }
            }

            TaskMgr.TYPE_FIVE -> {
                // The task starts only when the ad callback reports true.
                FactoryHolder.sInstance.createInstance(RewardAdMgr::class.java).showRewardAd(activity as AppCompatActivity, "page_ad_reward_video", "reward_click", "task", true) {
                    if (it) {
                        taskMgr.startTask(type)
                    }
                }
            }
        }
    }

}
