/*
 * Displays the player's current physical power with a countdown, and opens the challenge screen
 * when power allows it. PhysicalPowerManager is asked for power on every resume. Its listener
 * callbacks update the power text and restart the countdown with the seconds they carry. When the
 * countdown ends with no power left, it restarts from 60 seconds and fetches power again, so the
 * screen keeps polling until power returns.
 */
package com.alvaza.answer.ui

import android.view.LayoutInflater

import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import cm.lib.utils.setInvisible
import cm.lib.utils.visible
import cm.logic.utils.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.answer.R
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean
import com.alvaza.answer.view.CountDownView

import app.ui.binding.FragmentAnswerBinding
import app.answer.AnswerFactory
import app.answer.ranking.PhysicalPowerListener
import app.answer.ranking.PhysicalPowerManager
import app.gameover.TimeFormatter
import com.model.base.base.BaseFragment
import app.common.font.FontLevelStore

/**
 * Reached through ARouter by this path.
 */
@Route(path = "/idiom/IdiomFragment")
class RankingListFragment : BaseFragment<FragmentAnswerBinding>() {

    private val physicalManager: PhysicalPowerManager =
        AnswerFactory.sInstance.createInstance(PhysicalPowerManager::class.java)

    private fun initListeners() {
        viewBinding.ivSetting.setOnClickListener {
            navigationActivity("/app/SettingActivity")
        }
        viewBinding.tvFontSize.setOnClickListener {
            Bus.postEvent("event_type_show_font_size_dialog")
        }

        physicalManager.addListener(this, object : PhysicalPowerListener {
            // The consumed flag is not read: any call shows consumeStrength and hides videoAd.
            override fun onStrengthConsumed(consumed: Boolean) {
                viewBinding.consumeStrength.visible()
                viewBinding.videoAd.setInvisible(true)
            }

            override fun onPhysicalUpdated(physical: PhysicalBean) {
                showPhysicalPower(physical.physicalStrength)
                // physical_time must be non-null here, as the !! throws otherwise; the same holds
                // for countdown below.
                setCountDown(physical.physical_time!!)
            }

            override fun onStrengthUpdated(physical: StrengthBean) {
                super.onStrengthUpdated(physical)
                showPhysicalPower(physical.cur_strength)
                setCountDown(physical.countdown!!)
            }
        })
    }

    private fun initView() {
        with(viewBinding) {
            answerBg.setImageResource(R.drawable.bg_rank)
            tvTitle.text = resources.getString(R.string.idiom_title)
            physicalPowerCountDown.bindLifecycle(viewLifecycleOwner)
            physicalPowerCountDown.setOnTimerChangeListener(object :
                CountDownView.OnTimerChangeListener {
                override fun onTick(current: Int) {
                    physicalPowerCountDown.text = TimeFormatter.format(current)
                }

                // For example, if the countdown hits 0 while hasPower() is false, it restarts at
                // 60 and fetchPower runs; if power is available, it simply stops.
                override fun onFinished() {
                    if (!physicalManager.hasPower()) {
                        setCountDown(60)
                        physicalManager.fetchPower()
                    }
                }
            })
            startChallenge.setOnClickListener {
                // Entry is gated on canEnterChallenge. requireActivity is reached only once
                // activity is non-null, since it throws when the fragment is detached.
                if (physicalManager.canEnterChallenge()) {
                    if (activity != null) {
                        AnswerChallengeActivity.start(requireActivity())
                    }
                } else {
                    ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
                }
            }
        }
    }

    private fun setCountDown(second: Int) {
        // startValue must be set before start so the countdown starts from the new number of
        // seconds.
        viewBinding.physicalPowerCountDown.startValue = second
        viewBinding.physicalPowerCountDown.start()
    }

    private fun showPhysicalPower(power: Int) {
        viewBinding.currentPhysicalPower.text =
            String.format(
                getString(R.string.ranking_list_current_physical_power),
                power
            )
    }

    /**
     * Puts 0 power and a zero countdown on screen until the first fetch result arrives.
     */
    private fun resetViews() {
        showPhysicalPower(0)
        setCountDown(0)
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentAnswerBinding {
        return FragmentAnswerBinding.inflate(inflater)
    }

    /**
     * Reapplies the text size of each of the two power views from its own dimension resource.
     */
    override fun onRefreshFontSize() {
        super.onRefreshFontSize()
        FontLevelStore.applyTextSize(
            viewBinding.physicalPowerCountDown,
            R.dimen.text_size_rank_count_down
        )
        FontLevelStore.applyTextSize(
            viewBinding.currentPhysicalPower,
            R.dimen.text_size_rank_power
        )
    }

    /**
     * The views and timer listener are set before resetViews starts the countdown, and the manager
     * listener is added last.
     */
    override fun init() {
        super.init()
        initView()
        resetViews()
        initListeners()
    }

    override fun loadData() {
    }

    /**
     * Power is fetched again on every resume, so the display is refreshed each time the fragment
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        physicalManager.fetchPower()
    }

}
