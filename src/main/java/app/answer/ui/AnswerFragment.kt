/*
 * Home screen of the answer challenge: it shows the user's current stamina, a countdown and a
 * start button that is gated on stamina. init sets up the views, zeroes the stamina display and
 * then subscribes to PhysicalPowerManager. onResume asks the manager to refresh, and each update
 * pushed back rewrites the count and restarts the countdown. When the countdown ends with no
 * stamina, the fragment restarts it at 60 seconds and requests another refresh, so polling
 * continues while stamina is empty.
 */
package app.answer.ui

import android.content.Intent
import android.view.LayoutInflater
import app.answer.AnswerFactory
import app.answer.ranking.PhysicalPowerListener
import app.answer.ranking.PhysicalPowerManager
import com.model.base.base.BaseFragment
import app.common.font.FontLevelStore
import app.gameover.TimeFormatter
import app.ui.binding.FragmentAnswerBinding
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import cm.lib.utils.setInvisible
import cm.lib.utils.visible
import cm.logic.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.answer.R
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean
import com.alvaza.answer.ui.EnterPageQuestionActivity
import com.alvaza.answer.view.CountDownView

@Route(path = "/answer/AnswerFragment")
class AnswerFragment : BaseFragment<FragmentAnswerBinding>() {
    /**
     * Obtained from AnswerFactory when the fragment is constructed. This one instance serves the
     * refresh, the entry gate, the countdown check and the listener.
     */
    private val physicalManager: PhysicalPowerManager =
        AnswerFactory.sInstance.createInstance(PhysicalPowerManager::class.java)


    override fun init() {
        super.init()
        initView()
        // Puts the power text and the countdown into a known zero state before the manager reports
        // anything.
        resetPhysicalViews()
        // Bound after the views are set up, because every callback writes into viewBinding.
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the screen. Results arrive through the listener bound in
        // bindListeners, not as a return value.
        physicalManager.refreshPhysical()
    }

    override fun onRelease() {
    }

    private fun bindListeners() {
        viewBinding.ivSetting.setOnClickListener {
            navigationActivity("/app/SettingActivity")
        }
        viewBinding.tvFontSize.setOnClickListener {
            Bus.postEvent("event_type_show_font_size_dialog")
        }

        // Registered with this fragment as the first argument. The callbacks below update the
        // power text and restart the countdown.
        physicalManager.addListener(this, object : PhysicalPowerListener {

            override fun onPhysicalUpdated(physical: PhysicalBean) {
                showCurrentPhysicalPower(physical.physicalStrength)
                // physical_time must be non-null here, or the !! throws NullPointerException.
                setCountDownValue(physical.physical_time!!)
            }

            override fun onStrengthConsumed(error: Boolean) {
                // The error flag is not read, so success and failure show the same views: the
                // consume indicator appears and the video ad area is hidden.
                viewBinding.consumeStrength.visible()
                viewBinding.videoAd.setInvisible(true)
            }

            override fun onStrengthUpdated(physical: StrengthBean) {
                super.onStrengthUpdated(physical)
                showCurrentPhysicalPower(physical.cur_strength)
                // Same path as onPhysicalUpdated, but it reads cur_strength and countdown from
                // StrengthBean; countdown must be non-null.
                setCountDownValue(physical.countdown!!)
            }
        })

    }


    private fun initView() {
        viewBinding.run {
            answerBg.setImageResource(R.drawable.answer_bg_rank)
            tvTitle.text = resources.getString(R.string.answer_title)
            physicalPowerCountDown.apply {
                bindLifecycle(viewLifecycleOwner)
                setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
                    override fun onFinished() {
                        // Acts only when stamina is empty. For example, at 0 power it restarts at
                        // 60 seconds and asks for a refresh each time, and any update that arrives
                        // replaces that 60 with its own value. With stamina left, nothing happens.
                        if (!physicalManager.hasPower()) {
                            setCountDownValue(60)
                            physicalManager.refreshPhysical()
                        }
                    }

                    override fun onTick(tickNumber: Int) {
                        setText(TimeFormatter.format(tickNumber))
                    }
                })
            }
            startChallenge.setOnClickListener {
                // In this fragment, canEnterChallenge alone gates entry; hasPower is used only by
                // the countdown.
                if (!physicalManager.canEnterChallenge()) {
                    ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
                } else {
                    // Skips the launch while the fragment has no host activity.
                    if (activity != null) {
                        startActivity(Intent(context, EnterPageQuestionActivity::class.java))
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentAnswerBinding {
        return FragmentAnswerBinding.inflate(inflater)
    }


    private fun showCurrentPhysicalPower(power: Int) {
        // The power is substituted into the ranking_list_current_physical_power format string.
        viewBinding.currentPhysicalPower.text = String.format(
            getString(R.string.ranking_list_current_physical_power), power
        )
    }

    /**
     * The start value is set before start(). Every power update comes through here, so each
     * update restarts the countdown.
     */
    private fun setCountDownValue(seconds: Int) {
        viewBinding.physicalPowerCountDown.run {
            startValue = seconds
            start()
        }
    }

    private fun resetPhysicalViews() {
        showCurrentPhysicalPower(0)
        setCountDownValue(0)
    }

    override fun onRefreshFontSize() {
        super.onRefreshFontSize()
        // Applied after the base refresh so these two views take their rank-specific dimensions.
        FontLevelStore.applyTextSize(viewBinding.physicalPowerCountDown, com.alvaza.answer.R.dimen.text_size_rank_count_down)
        FontLevelStore.applyTextSize(viewBinding.currentPhysicalPower, com.alvaza.answer.R.dimen.text_size_rank_power)
    }
}
