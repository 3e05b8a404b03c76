/*
 * Runs a timed quiz over a question list passed in the intent under "data". findAnswerArray turns
 * each answer string into the indices of its matching options on an IO coroutine, then builds a
 * 4-column option grid. Each tap is checked against the next expected option, and a wrong tap or a
 * completed answer moves to the next question after a one-second input lock. When the countdown
 * ends, the answer is shown and then the finish dialog. BrainCallback events from brainService can
 * append more questions, close the screen, or end the run when strength runs out.
 */
package com.alvaza.brain.ui

import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cm.logic.utils.ScreenUtils
import cm.logic.utils.ToastUtils
import com.alvaza.brain.R
import com.alvaza.brain.bean.BrainPowerBean
import com.alvaza.brain.bean.BrainQuestionList
import com.alvaza.brain.dialog.BrainQuestionFinishDialog
import com.alvaza.brain.dialog.CancelChallengeDialog
import com.alvaza.brain.dialog.LoadingDialog
import com.alvaza.brain.utils.LifecycleHandler
import com.alvaza.brain.view.CountDownView
import com.model.base.base.BaseActivity
import app.brain.binding.ActivityBrainQuestionBinding
import app.brain.callback.BrainCallback
import app.brain.callback.BrainMgr
import app.brain.core.BrainFactory
import com.alvaza.brain.widget.GridSpacingItemDecoration
import app.ui.statusbar.StatusBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrainQuestionActivity : BaseActivity<ActivityBrainQuestionBinding>() {

    /**
     * Shared with the BrainCallback registered in initListener, so service events arrive for this
     * activity's lifetime.
     */
    private val brainService: BrainMgr = BrainFactory.sInstance.createInstance(BrainMgr::class.java)

    private lateinit var mQuestionList: BrainQuestionList

    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Indexes mQuestionList.list, answers and mAnswerIndexArrays together, and reaches list size
     * after the last question is passed.
     */
    var currentQuestionIndex: Int = 0

    /**
     * Shown while answer arrays load or while waiting for more questions, and dismissed by
     * deliverAnswerArray or the service callbacks.
     */
    val loadingDialog: LoadingDialog
            by lazy {
                LoadingDialog(this).apply {
                    setCanceledOnTouchOutside(false)
                }
            }

    /**
     * Counts only questions whose every character was tapped correctly; a wrong tap adds nothing.
     */
    var score = 0

    /**
     * 是否已经答完所有题
     */
    var finished: Boolean = false

    /**
     * While inputLocked is true, every touch is consumed by returning true and never reaches the
     * views, so taps during the one-second gap or the answer reveal are dropped.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?) =
        if (!inputLocked)
            super.dispatchTouchEvent(ev)
        else
            inputLocked


    /**
     * 锁定输入
     */
    private var inputLocked = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityBrainQuestionBinding =
        ActivityBrainQuestionBinding.inflate(inflater)


    override fun init() {
        StatusBarHelper.setupStatusBar(this)
        initListener()

        initData()
    }

    /**
     * 展示答案
     * @param delay 展示停留时间
     */
    private fun showAnswerWithDelay(delay: Long) {
        //展示答案
        getBinding().tvAnswer.setText(answers.get(currentQuestionIndex))
        // Locks input so no option can be tapped while the revealed answer is on screen.
        inputLocked = true
        //delay后展示结束弹窗
        LifecycleHandler(this).postDelayed({
            inputLocked = false
            showFinishDialog()
        }, delay)
    }

    private fun showCancelDialog() {
        val dialog = CancelChallengeDialog(this)
        dialog.setCancelListener(object: CancelChallengeDialog.ConfirmListener{
            override fun onConfirm() {
                finish()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.setMessage(resources.getString(R.string.brain_title))
    }


    /**
     * 答案集合
     */
    val mAnswerIndexArrays = ArrayList<ArrayList<Int>>()
    /**
     * Raw answer strings kept in the same order as mAnswerIndexArrays, so both lists are read with
     * currentQuestionIndex.
     */
    val answers = ArrayList<String>()

    private fun findAnswerArray(
        questionList: BrainQuestionList,
        block: (ArrayList<ArrayList<Int>>) -> Unit = {}
    ) {
        // Clearing both lists first means they are rebuilt from the whole question list, old
        // questions included, on every call.
        loadingDialog.show()
        mAnswerIndexArrays.clear()
        answers.clear()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                loadAnswerArrayData(questionList)
            }

            withContext(Dispatchers.Main) {
                // Back on the main thread the callback may touch views, and it runs before the
                // loading dialog is dismissed.
                deliverAnswerArray(block)
            }
        }
    }

    /**
     * For each answer character, every option equal to that character as a string adds its index.
     * For example, answer "AB" with options ["B","A","C"] gives [1,0]. An option with no match
     * adds nothing, and duplicate options add more than one index.
     */
    fun loadAnswerArrayData(questionList: BrainQuestionList) {
        questionList.list.forEachIndexed { index, bean ->
            val ansArr = ArrayList<Int>()
            bean.answer.toCharArray().forEach {
                bean.options.forEachIndexed { idx, s ->
                    if (it.toString() == s) {
                        ansArr.add(idx)
                    }
                }
            }
            // findAnswerArray cleared the lists, so index always equals the current size and
            // this is an append.
            mAnswerIndexArrays.add(index, ansArr)
            answers.add(bean.answer)
        }
    }

    /**
     * This is the only place the loading dialog is dismissed after a load, so block runs while the
     * dialog is still visible.
     */
    fun deliverAnswerArray(block: (ArrayList<ArrayList<Int>>) -> Unit) {
        block.invoke(mAnswerIndexArrays)
        loadingDialog.dismiss()
    }

    /**
     * 答案是否匹配
     * @return true 匹配
     */
     fun isCurrentAnswerCorrect(index: Int): Boolean {
        // The tvAnswer text length works as the position in the expected index list. With expected
        // [1,0] and "A" already shown, the length is 1, so only index 0 is accepted next.
        val correctAnswerIndex =
            mAnswerIndexArrays[currentQuestionIndex].get(getBinding().tvAnswer.text.length)
        return correctAnswerIndex == index
    }

    /**
     * Stops the countdown so its onFinish cannot fire again behind the dialog; confirming closes
     * the activity.
     */
    private fun showFinishDialog() {
        getBinding().answeringCountDown.stop()
        val dialog = BrainQuestionFinishDialog(this)
        dialog.setListener(object: BrainQuestionFinishDialog.OnFinishListener{
            override fun onConfirm() {
                finish()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.showCorrectNumber(score)
    }

    /**
     * 这里处理传过来的问题
     */
    private fun initData() {
        // The !! throws if the intent lacks "data", so this screen must be started with that
        // extra.
        mQuestionList = intent.getParcelableExtra<BrainQuestionList>("data")!!
        findAnswerArray(mQuestionList) { onQuestionsLoaded() }
    }

    fun onQuestionsLoaded() {
        // Set up only after answers are loaded, so the adapter's tap handler always finds
        // mAnswerIndexArrays filled.
        mLayoutManager = GridLayoutManager(this, 4)
        getBinding().rvBrain.layoutManager = mLayoutManager
        // Spacing is the screen width minus 108dp and 176dp worth of pixels, split over the three
        // gaps between four columns. For example, a 1080px width with 324px and 528px leaves 228,
        // giving 76px per gap.
        val decorationWidth = ScreenUtils.getScreenWidth(this) -
                ScreenUtils.dip2px(this, 54 * 2f) - ScreenUtils.dip2px(this, 88 * 2f)
        getBinding().rvBrain.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                decorationWidth / 3,
                decorationWidth / 3
            )
        )
        //点击选项
        getBinding().rvBrain.adapter = BrainQuestionAdapter { index ->
            if (isCurrentAnswerCorrect(index)) {
                val question = mQuestionList.list[currentQuestionIndex]
                getBinding().tvAnswer.append(question.options[index])
                // Compares against the answer string length, so an answer of two characters scores
                // after two correct taps.
                if (getBinding().tvAnswer.text.length >= answers[currentQuestionIndex].length) {
                    score++
                    advanceQuestion()
                }
            } else {
                // A wrong tap ends the question at once without revealing the answer.
                advanceQuestion()
            }
        }
        showCurrentQuestion()
    }

    private fun initListener() {
        getBinding().close.setOnClickListener {
            //弹窗，放弃机会
            showCancelDialog()
        }
        getBinding().answeringCountDown.bindLifecycle(this)
        getBinding().answeringCountDown.setOnTimerChangeListener(object :
            CountDownView.OnTimerChangeListener {
            override fun onNumberChanged(number: Int) {
                getBinding().pb.setProgress(number)
            }

            override fun onFinish() {
                // Time-out ends the whole run after a one-second answer reveal, not just the
                // current question.
                showAnswerWithDelay(1000)
            }

        })
        getBinding().answeringCountDown.start()

        brainService.addListener(this, object : BrainCallback {
            override fun onQuestionListUpdated(mData: BrainQuestionList) {
                // New questions go after the existing ones, so currentQuestionIndex still points
                // at the first unseen question.
                this@BrainQuestionActivity.mQuestionList.list.addAll(
                    this@BrainQuestionActivity.mQuestionList.list.size,
                    mData.list
                )
                // Recomputes answers for the whole list and then shows the question at the current
                // index, which is now in range if new questions arrived.
                findAnswerArray(this@BrainQuestionActivity.mQuestionList) {
                    showCurrentQuestion()
                }
            }

            override fun onDataCleared() {
                loadingDialog.dismiss()
                finish()
            }

            override fun onBrainPowerUpdated(mBrainPower: BrainPowerBean) {
                // The finished flag makes only a power update after the last question trigger
                // refresh, and it is reset so later updates do not refresh again.
                if (brainService.hasStrengthForRound()) {
                    if (finished) {
                        brainService.refresh()
                        finished = false
                    }
                } else {
                    // Out of strength ends the run with the score reached so far.
                    loadingDialog.dismiss()
                    ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
                    showFinishDialog()
                }
            }
        })
    }

    fun advanceQuestion() {
        // The index moves first, so the delayed showCurrentQuestion displays the next question.
        // Input stays locked until that post runs.
        currentQuestionIndex++
        getBinding().answeringCountDown.stop()
        //1秒后展示下一题
        LifecycleHandler(this).postDelayed({
            showCurrentQuestion()
        }, 1000)
        //锁住屏幕触摸
        inputLocked = true

        //已经答完所有题
        if (currentQuestionIndex >= mQuestionList.list.size) {
            // The loading dialog stays up because showCurrentQuestion shows nothing past the end,
            // until a service callback brings more questions or ends the run.
            loadingDialog.show()
            finished = true
            brainService.consumeStrength()
        }
    }

    /**
     * 只负责展示当前的题目
     */
    private fun showCurrentQuestion() {
        // Unlocks even when the index is past the end, so the delayed post from advanceQuestion
        // always releases the lock.
        inputLocked = false

        //超过问题数量则不更新
        if (currentQuestionIndex < mQuestionList.list.size) {
            // Clearing the answer text resets the position isCurrentAnswerCorrect reads to zero
            // for the new question.
            getBinding().tvAnswer.text = ""
            getBinding().tvQuestionTitle.text = mQuestionList.list[currentQuestionIndex].subject
            val questionBean = mQuestionList.list[currentQuestionIndex]
            getBinding().tvQuestionIndex.text = "第${currentQuestionIndex + 1}题"
            getBinding().tvQuestionTitle.text = questionBean.subject
            getBinding().tvCoreNumber.text = "分数" + score
            getBinding().answeringCountDown.start()
            (getBinding().rvBrain.adapter as BrainQuestionAdapter).setData(questionBean.options)
        }
    }


    override fun onBackPressed() {
        showCancelDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Strength is consumed on each destroy, in addition to the call made in advanceQuestion
        // once all questions are answered.
        brainService.consumeStrength()
    }
}
