/*
 * Runs a timed daily quiz over the questions of a DayAnswerListBean passed in the intent, showing
 * one question at a time. showCurrentQuestion builds the option rows and works out which row is
 * correct. The adapter's tap callback and the countdown's finish both advance questionIndex and
 * call it again. A tap locks all touch input until the next question is on screen. After the last
 * question a finish dialog offers another round: it calls consumePower on PhysicalPowerManager,
 * and the strength update that follows either closes the activity or asks GameManager for new
 * questions, which reset the counters and restart the loop.
 */
package com.alvaza.answer.ui

import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cm.logic.utils.ToastUtils

import com.alvaza.answer.R
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.StrengthBean
import com.alvaza.answer.dialog.CancelChallengeDialog
import com.alvaza.answer.dialog.LoadingDialog
import com.alvaza.answer.dialog.QuestionFinishDialog
import com.alvaza.answer.utils.LifecycleHandler
import com.alvaza.answer.view.CountDownView
import com.model.base.base.BaseActivity

import app.ui.binding.ActivityQuestionDayBinding
import app.answer.AnswerFactory
import app.answer.game.GameListener
import app.answer.game.GameManager
import app.answer.ranking.PhysicalPowerListener
import app.answer.ranking.PhysicalPowerManager
import app.answer.ui.RequestionDayAdapter
import app.ui.statusbar.StatusBarHelper

class QuestionDayActivity : BaseActivity<ActivityQuestionDayBinding>() {
    /**
     * Position in dayAnswerList.list of the question on screen. It equals the list size once every
     * question has been answered or has timed out.
     */
    var questionIndex = 0
    /**
     * Row position of the correct option in the current list of rows, not a letter. It is -1 when
     * no option matches the answer.
     */
    var correctAnswerIndex = 0
    /**
     * Only taps on the correct row raise this; timeouts add nothing.
     */
    var correctCount = 0
    /**
     * Set when the player asks for another round, so that the next strength update loads new
     * questions instead of being ignored.
     */
    var challengeStarted: Boolean = false

    //出题倒计时剩余多少显示效果
    private val lowTimeThreshold = 5

    /**
     * Set from the intent in initData and replaced as a whole by each reloaded list.
     */
    private lateinit var dayAnswerList: DayAnswerListBean
    private lateinit var layoutManager: LinearLayoutManager

    private val answerModel: GameManager =
        AnswerFactory.sInstance.createInstance(GameManager::class.java)
    private val physicalModel: PhysicalPowerManager =
        AnswerFactory.sInstance.createInstance(PhysicalPowerManager::class.java)

    private fun initData() {
        // The "data" extra is required, because the !! throws if it is absent.
        dayAnswerList = intent.getParcelableExtra<DayAnswerListBean>("data")!!
        layoutManager = LinearLayoutManager(this)
        viewBinding.rvQuestionAnswer.layoutManager = layoutManager
        viewBinding.rvQuestionAnswer.adapter =
            RequestionDayAdapter { itemBinding, pos ->
                touchLocked = true
                // pos is the tapped row's position in the list passed to setAnswers, and it is
                // compared with the row position stored for the correct option.
                if (correctAnswerIndex == pos) {
                    //选中的是正确答案
                    itemBinding.layout.setBackgroundResource(R.drawable.bg_question_contetn_green)
                    itemBinding.hintIcon.setBackgroundResource(R.drawable.answer_right)
                    //回答正确，正确答案数+1
                    correctCount++
                } else {
                    //选中的是错误答案
                    itemBinding.layout.setBackgroundResource(R.drawable.bg_question_contetn_red)
                    itemBinding.hintIcon.setBackgroundResource(R.drawable.answer_error)
                    // On a wrong tap the correct row is looked up by position so it can be
                    // highlighted too. The lookup gives null when that row is not laid out or
                    // correctAnswerIndex is -1, and the highlight is then skipped.
                    val rootView = layoutManager.findViewByPosition(correctAnswerIndex)
                    rootView?.run {
                        findViewById<ConstraintLayout>(R.id.item_root)
                            .setBackgroundResource(R.drawable.bg_question_contetn_green);
                        findViewById<AppCompatImageView>(R.id.iv_hint)
                            .setBackgroundResource(R.drawable.answer_right);
                        findViewById<AppCompatImageView>(R.id.iv_hint).isVisible = true
                        findViewById<TextView>(R.id.tv_question_title)
                            .setTextColor(
                                ContextCompat.getColor(
                                    itemBinding.questionTitle.context,
                                    R.color.white
                                )
                            );
                    }
                }
                itemBinding.questionTitle.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.questionTitle.context,
                        R.color.white
                    )
                );
                itemBinding.hintIcon.isVisible = true//显示对错
                // questionIndex is raised at tap time. The countdown is stopped before the delay
                // because its onFinished also raises questionIndex and shows a question.
                questionIndex++;//展示下一个问题
                viewBinding.answeringCountDown.stop()
                // The 500 ms delay leaves the colors visible. touchLocked stays true until
                // showCurrentQuestion clears it, so no second tap lands in between.
                LifecycleHandler(this@QuestionDayActivity).postDelayed({
                    showCurrentQuestion()
                }, 500)
            }
        showCurrentQuestion()
    }


    /**
     * Shows the question at questionIndex, or the finish dialog once the index is past the end of
     * the list. For example, with 10 questions, index 9 shows "第10题" and index 10 takes the else
     * branch.
     */
    fun showCurrentQuestion() {
        if (questionIndex < dayAnswerList.list.size) {
            val question = dayAnswerList.list[questionIndex]
            viewBinding.tvQuestionNum.text = "第${(questionIndex + 1)}题"
            viewBinding.tvQuestionTitle.text = question.subject
            // The total shown here comes from per_question_num, not from the list size.
            viewBinding.currentIndex.text = "第${questionIndex + 1}/${dayAnswerList.per_question_num}题"
            viewBinding.correctAnswerNumber.setText("第对${correctCount}题")
            val options = ArrayList<String>()
            // Reset before the scan so that a question with no matching option leaves -1, and
            // every tap on it then counts as wrong.
            correctAnswerIndex = -1
            if (question.A.isNotBlank()) {
                options.add(question.A)
                // The option's text before its first "." is compared with answer. For example,
                // "B.Paris" gives "B", which matches an answer of "B". Each match stores its row
                // position (blank options get no row), and a later match overwrites an earlier one.
                if (question.A.split(".")[0].equals(question.answer)) {
                    correctAnswerIndex = options.lastIndex
                }
            }
            if (question.B.isNotBlank()) {
                options.add(question.B)
                if (question.B.split(".").get(0).equals(question.answer)) {
                    correctAnswerIndex = options.lastIndex
                }
            }
            if (question.C.isNotBlank()) {
                options.add(question.C)

                if (question.C.split(".")[0].equals(question.answer)) {
                    correctAnswerIndex = options.lastIndex
                }
            }
            if (question.D.isNotBlank()) {
                options.add(question.D)

                if (question.D.split(".")[0].equals(question.answer)) {
                    correctAnswerIndex = options.lastIndex
                }
            }

            if (question.E.isNotBlank()) {
                options.add(question.E)
                if (question.E.split(".")[0].equals(question.answer)) {
                    correctAnswerIndex = options.lastIndex
                }
            }
            if (question.F.isNotBlank()) {
                options.add(question.F)

                if (question.F.split(".")[0].equals(question.answer)) {
                    correctAnswerIndex = options.lastIndex
                }
            }
            // Input is unlocked and the timer restarted only after the new correct row is known,
            // just before the rows are replaced.
            touchLocked = false
            viewBinding.answeringCountDown.start()
            (viewBinding.rvQuestionAnswer.adapter as RequestionDayAdapter).setAnswers(options)
        } else {
            //通关答题
            viewBinding.correctAnswerNumber.setText("第对${correctCount}题")
            //弹窗显示通关窗
            QuestionFinishDialog(this@QuestionDayActivity).apply {
                // Taking another round shows the loading dialog and calls consumePower. The
                // resulting onStrengthUpdated either finishes the activity or loads questions, and
                // the load's success or failure callback dismisses the dialog.
                setListener(object : QuestionFinishDialog.NextListener {
                    override fun next() {
                        loadingDialog.show()
                        challengeStarted = true
                        //通关继续答题刷新体力
                        physicalModel.consumePower()
                    }
                })
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }.showCorrectNumber(correctCount)

        }

    }

    /**
     * Created on first use and shared by the finish dialog and the game and power listeners, which
     * show and dismiss it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityQuestionDayBinding {
        return ActivityQuestionDayBinding.inflate(inflater)
    }

    /**
     * Listeners are set up before initData so that the countdown and data callbacks exist when the
     * first question is shown.
     */
    override fun init() {
        StatusBarHelper.setupStatusBar(this)
        initListeners();
        initData();
    }

    private fun initListeners() {
        viewBinding.close.setOnClickListener {
            showCancelDialog()
        }
        viewBinding.answeringCountDown.bindLifecycle(this)
        viewBinding.answeringCountDown.setOnTimerChangeListener(object :
            CountDownView.OnTimerChangeListener {
            override fun onFinished() {
                //超过答题时间 按照答错处理
                questionIndex++;//展示下一个问题
                showCurrentQuestion()
            }

            override fun onTick(current: Int) {
                // For example, with a threshold of 5, a tick of 6 keeps the normal background, and
                // ticks from 5 down show the low-time one.
                val backgroundRes = if (current > lowTimeThreshold) {
                    R.drawable.ic_answer_count_down_bg
                } else {
                    R.drawable.ic_answer_challenge_challenging_count_down_deficiency_of_time_bg
                }
                viewBinding.countDownTimeRemainingBg.setBackgroundResource(backgroundRes)
            }
        })
        viewBinding.answeringCountDown.start()


        answerModel.addListener(this, object : GameListener {
            override fun getDayAnswerListFail() {
                loadingDialog.dismiss()
                finish()
            }

            // A fresh list resets all counters before it is shown. correctAnswerIndex is
            // recomputed by showCurrentQuestion in any case.
            override fun showDayAnswerList(mDayAnswerListBean: DayAnswerListBean) {
                questionIndex = 0
                correctAnswerIndex = 0
                correctCount = 0
                dayAnswerList = mDayAnswerListBean
                showCurrentQuestion()
                loadingDialog.dismiss()

            }

        })
        physicalModel.addListener(this, object : PhysicalPowerListener {
            override fun onStrengthUpdated(physical: StrengthBean) {
                // Strength below one POWER_STEP ends the quiz, whether or not a new round was
                // requested.
                if (physical.cur_strength < PhysicalPowerManager.POWER_STEP) {
                    //没有体力了
                    loadingDialog.dismiss()
                    //弹窗提示 不够体力回主页
                    ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
                    finish()
                } else {
                    //还有体力继续刷新了
                    if (challengeStarted) {
                        answerModel.loadDayQuestions()
                        challengeStarted = false
                    }
                }
            }
        })

    }


    override fun onBackPressed() {
        showCancelDialog()
    }

    /**
     * Asks for confirmation before leaving. Only the dialog's cancel action finishes the activity,
     * and back presses or outside taps do not dismiss the dialog.
     */
    fun showCancelDialog() {
        val cancelChallengeDialog = CancelChallengeDialog(this).also {
            it.setCancelListener(object : CancelChallengeDialog.CancelListener {
                override fun onCancel() {
                    finish()
                }

            })
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.show()
        }


        cancelChallengeDialog.setMessage(resources.getString(R.string.answer_title))
    }


    /**
     * consumePower is called on every exit, including the exits after a failed load or after too
     * little strength.
     */
    override fun onDestroy() {
        super.onDestroy()
        //退出的时候去更新体力条信息
        physicalModel.consumePower()
    }

    /**
     * Set by each tap and cleared only when a question is shown.
     */
    private var touchLocked = false


    /**
     * While locked it returns true, reporting the event as handled, so no view in the activity
     * receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean =
        if (touchLocked) touchLocked else super.dispatchTouchEvent(ev)


}
