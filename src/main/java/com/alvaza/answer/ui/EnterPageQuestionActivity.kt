/*
 * Keeps the player on an entry screen until both a countdown and the loading of the day's
 * questions finish, then opens QuestionDayActivity with the loaded list. The countdown's
 * onFinished and the GameListener callbacks each record their result in nullable flags and call
 * openQuestionDayIfReady. That method decides from the pair whether to wait behind a loading
 * dialog or move on. A load failure closes the screen instead.
 */
package com.alvaza.answer.ui

import android.content.Intent
import android.view.LayoutInflater
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.dialog.LoadingDialog
import com.alvaza.answer.view.CountDownView
import com.model.base.base.BaseActivity
import app.answer.game.GameListener
import app.answer.game.GameManager
import app.ui.binding.ActivityEnterPageQuestionBinding
import app.answer.AnswerFactory
import app.common.font.FontLevelStore
import app.ui.statusbar.StatusBarHelper

class EnterPageQuestionActivity : BaseActivity<ActivityEnterPageQuestionBinding>() {
    private val gameManager = AnswerFactory.sInstance.createInstance(GameManager::class.java)
    /**
     * This is null until the countdown ends and is only ever set to true.
     */
    private var timerFinished: Boolean? = null
    /**
     * This has three states: null while loading, true on success and false on failure.
     */
    private var answerReady: Boolean? = null
    private var dayAnswerList: DayAnswerListBean? = null

    override fun init() {
        StatusBarHelper.setupStatusBar(this)
        setupListeners()
        applyTitleSize()
        viewBinding.startCountDown.start()
        gameManager.loadDayQuestions()
    }

    private fun setupListeners() {
        viewBinding.startCountDown.bindLifecycle(this)
        viewBinding.startCountDown.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onFinished() {
                timerFinished = true
                openQuestionDayIfReady()
            }
        })
        gameManager.addListener(this, object : GameListener {

            override fun getDayAnswerListFail() {
                answerReady = false
                hideLoading()
                finish()
            }

            /**
             * 题目准备好了
             */
            override fun showDayAnswerList(mDayAnswerListBean: DayAnswerListBean) {
                answerReady = true
                dayAnswerList = mDayAnswerListBean
                openQuestionDayIfReady()
            }
        })
    }

    private fun applyTitleSize() {
        FontLevelStore.applyTextSize(viewBinding.physicalPowerDescribe, com.alvaza.answer.R.dimen.toolbar_title_18)
    }

    /**
     * Once the countdown is over, waits with a loading dialog for the questions
     * and then opens the daily questions.
     */
    private fun openQuestionDayIfReady() {
        // If the timer is done but the load is still pending, this shows the loading dialog and
        // waits for showDayAnswerList to call back here.
        if (timerFinished == true && answerReady == null) {
            showLoading()
            return
        }
        // Either order reaches this branch. If the answers arrive first, the call from
        // showDayAnswerList does nothing and the later onFinished opens the next screen. If the
        // timer ends first, the loading dialog stays up until the answers arrive.
        if (timerFinished == true && answerReady == true) {
            hideLoading()
            val intent = Intent(this, QuestionDayActivity::class.java)
            intent.putExtra("data", dayAnswerList)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Created on first use by either showLoading or hideLoading; touching outside it does not
     * close it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    private fun showLoading() {
        loadingDialog.show()
    }

    private fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityEnterPageQuestionBinding {
        return ActivityEnterPageQuestionBinding.inflate(inflater)
    }

}
