/*
 * Shows the player's current strength and a countdown to the next refill, and opens the round
 * entry page when the strength is enough. init wires the views first, then shows zero for both
 * values, then registers a BrainMgr listener. That listener sets the power text, restarts the
 * countdown and shows or hides the start button. onResume asks for fresh strength each time the
 * page is shown. When the countdown ends and strength is not full, a new 60-second cycle starts
 * and another fetch is requested, so the display keeps polling while strength regenerates.
 */
package com.alvaza.brain.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import cm.logic.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.brain.R
import com.alvaza.brain.bean.BrainPowerBean
import com.alvaza.brain.view.CountDownView
import app.brain.binding.FragmentBrainBinding
import app.brain.callback.BrainCallback
import app.brain.callback.BrainMgr
import app.brain.core.BrainFactory
import com.model.base.base.BaseFragment
import app.common.font.FontLevelStore
import java.util.Locale

@Route(path = "/brain/BrainFragment")
class BrainFragment : BaseFragment<FragmentBrainBinding>() {
    /**
     * Obtained from the factory by interface class; the listener registered in observeData is
     * bound to this fragment as its owner.
     */
    private val brainMgr: BrainMgr = BrainFactory.sInstance.createInstance(BrainMgr::class.java)

    /**
     * Holds the binding and the fragment so the timer can update the countdown text and reach the
     * fragment's private helpers.
     */
    private class CountDownCallback(
        private val binding: FragmentBrainBinding,
        private val fragment: BrainFragment
    ) : CountDownView.OnTimerChangeListener {
        override fun onFinish() {
            // Once strength is full, the timer simply stops, with no restart and no fetch.
            if (fragment.brainMgr.isStrengthFull()) return
            // Starts another 60-second cycle; the fetched update then replaces it with the
            // countdown from onBrainPowerUpdated.
            fragment.showCountdown(60)
            fragment.brainMgr.fetchStrength()
        }
        override fun onNumberChanged(number: Int) {
            binding.physicalPowerCountDown.text = fragment.formatTime(number.toLong())
        }
    }

    /**
     * Displays zero power and a zero countdown until the first update arrives.
     */
    private fun resetState() {
        showPower(0)
        showCountdown(0)
    }

    private fun observeData() {
        viewBinding.ivSetting.setOnClickListener { v: View? ->
            navigationActivity("/app/SettingActivity")
        }

        viewBinding.tvFontSize.setOnClickListener { v: View? ->
            Bus.postEvent("event_type_show_font_size_dialog")
        }
        brainMgr.addListener(this, object : BrainCallback {
            override fun onRoundStrengthChanged(enough: Boolean) {
                if (enough) {
                    viewBinding.ibStart.visibility = View.VISIBLE
                } else {
                    viewBinding.ibStart.visibility = View.GONE
                }
            }


            override fun onBrainPowerUpdated(mBrainPower: BrainPowerBean) {
                showPower(mBrainPower.cur_strength)
                // The !! throws NullPointerException if the bean carries no countdown.
                showCountdown(mBrainPower.countdown!!)
            }
        })
    }

    private fun initView() {
        viewBinding.tvTitle.text = resources.getString(R.string.brain_title)
        viewBinding.physicalPowerCountDown.bindLifecycle(viewLifecycleOwner)
        viewBinding.physicalPowerCountDown.setOnTimerChangeListener(CountDownCallback(viewBinding, this))
        viewBinding.ibStart.setOnClickListener {
            // Opens the entry page only when the strength is enough for a round and the fragment is
            // attached; otherwise shows the hint toast.
            if (brainMgr.hasStrengthForRound() && activity != null) {
                startActivity(Intent(context, EnterPageBrainActivity::class.java))
            } else {
                ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentBrainBinding {
        return FragmentBrainBinding.inflate(inflater)
    }

    override fun onRefreshFontSize() {
        super.onRefreshFontSize()
        FontLevelStore.applyTextSize(viewBinding.physicalPowerCountDown, R.dimen.text_size_rank_count_down)
        FontLevelStore.applyTextSize(viewBinding.currentPhysicalPower, R.dimen.text_size_rank_power)
    }

    override fun init() {
        super.init()
        initView()
        // Must follow initView, because showCountdown starts the timer whose lifecycle binding and
        // listener initView sets up.
        resetState()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes strength every time the fragment resumes, not only on first creation.
        brainMgr.fetchStrength()
    }

    override fun onRelease() {
    }

    /**
     * Pads each part to two digits, and adds an hours field only from 3600 seconds up: 42 gives
     * "00:42", 75 gives "01:15", and 3725 gives "01:02:05".
     */
    fun formatTime(seconds: Long): String? {
        var timeString: String
        if (seconds < 60) {
            timeString = String.format(Locale.getDefault(), "00:%02d", seconds % 60)
        } else if (seconds < 3600) {
            timeString = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
        } else {
            timeString = String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                seconds / 3600,
                seconds % 3600 / 60,
                seconds % 60
            )
        }
        return timeString
    }

    private fun showCountdown(countdown: Int) {
        // Sets the start value before start(), so the timer runs from the new value rather than
        // the old one.
        viewBinding.physicalPowerCountDown.startValue = countdown
        viewBinding.physicalPowerCountDown.start()
    }

    private fun showPower(power: Int) {
        viewBinding.currentPhysicalPower.text = String.format(getString(R.string.ranking_list_current_physical_power), power)
    }
}
