/*
 * Shows a short countdown before a round while BrainMgr refreshes in parallel, and moves on only
 * after both have finished. The countdown's end and the arrival of the question list each set a
 * flag and call tryProceed, so whichever comes second opens BrainQuestionActivity with the list
 * under the "data" extra and closes this page. If the countdown ends first, a loading dialog shows
 * until the list arrives. If the data is cleared instead, the page finishes.
 */
package com.alvaza.brain.ui

import android.content.Intent
import android.view.LayoutInflater
import app.brain.binding.ActivityEnterPageBrainBinding
import app.brain.callback.BrainCallback
import app.brain.callback.BrainMgr
import app.brain.core.BrainFactory
import com.alvaza.brain.R
import com.alvaza.brain.bean.BrainQuestionList
import com.alvaza.brain.dialog.LoadingDialog
import com.alvaza.brain.view.CountDownView
import com.model.base.base.BaseActivity
import app.common.font.FontLevelStore
import app.ui.statusbar.StatusBarHelper

class EnterPageBrainActivity : BaseActivity<ActivityEnterPageBrainBinding>() {
    private val brainMgr: BrainMgr = BrainFactory.sInstance.createInstance(BrainMgr::class.java)
    /**
     * Created on first use; touches outside it do not close it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            this.setCanceledOnTouchOutside(false)
        }
    }

    private fun hideLoading() {
        loadingDialog.dismiss()
    }

    private fun showLoading() {
        loadingDialog.show()
    }

    /**
     * Null means not yet known; only onDataCleared sets questionsReady to false.
     */
    private var powerReady: Boolean? = null
    private var questionsReady: Boolean? = null
    private var questions: BrainQuestionList? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityEnterPageBrainBinding {
        return ActivityEnterPageBrainBinding.inflate(inflater)
    }

    override fun init() {
        StatusBarHelper.setupStatusBar(this)
        // Listeners are attached before the countdown starts and the refresh is requested, so
        // neither event can arrive unobserved.
        setupListeners()
        setupTitle()
        viewBinding.startCountDown.start()
        brainMgr.refresh()
    }

    private fun setupTitle() {
        FontLevelStore.applyTextSize(viewBinding.physicalPowerDescribe, R.dimen.toolbar_title_18)
    }

    private fun setupListeners() {
        viewBinding.startCountDown.bindLifecycle(this)
        viewBinding.startCountDown.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onFinish() {
                powerReady = true
                tryProceed()
            }
        })
        brainMgr.addListener(this, object : BrainCallback {
            override fun onQuestionListUpdated(mList: BrainQuestionList) {
                questionsReady = true
                questions = mList
                tryProceed()
            }

            override fun onDataCleared() {
                questionsReady = false
                finish()
            }
        })
    }

    // Opens the questions once the countdown has finished; shows loading while the list is still pending.
    private fun tryProceed() {
        if (powerReady != true) return
        when (questionsReady) {
            // The false branch does nothing, because onDataCleared has already called finish.
            false -> {}
            null -> showLoading()
            true -> {
                // Dismisses the loading dialog shown if the countdown finished before the list
                // arrived.
                hideLoading()
                startActivity(Intent(this, BrainQuestionActivity::class.java).apply {
                    putExtra("data", questions)
                })
                finish()
            }
        }
    }
}
