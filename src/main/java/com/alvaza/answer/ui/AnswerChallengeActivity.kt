/*
 * Runs a timed idiom-answering round: a start countdown and a game-info request run side by side,
 * and answering begins only once the countdown has ended and the request has succeeded. Questions
 * are then shown one by one from totalGameInfo, each closed by a matching option tap or by the
 * answering timer running out, and each answer is appended to answers until totalProgress is
 * reached and the list is submitted. The submit callback leads to FINISH; in the play scene it
 * first waits for the power callback, which sets canContinue and so picks the finish button's
 * action. Every screen change goes through changeStatus, and INIT clears the per-round fields and
 * reloads, so continuing replays the whole cycle.
 */
package com.alvaza.answer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import cm.logic.utils.ToastUtils

import com.alvaza.answer.R
import com.alvaza.answer.bean.AnswerBean
import com.alvaza.answer.bean.AnswerResultBean
import com.alvaza.answer.bean.GameInfoListBean
import com.alvaza.answer.bean.TotalGameInfoBean
import com.alvaza.answer.core.challenge.ChallengeScene
import com.alvaza.answer.core.challenge.ChallengeStatus
import com.alvaza.answer.dialog.CancelChallengeDialog
import com.alvaza.answer.dialog.LoadingDialog
import com.alvaza.answer.utils.LifecycleHandler
import com.alvaza.answer.view.CountDownView
import com.alvaza.answer.view.idiom.OptionsView
import com.model.base.base.BaseActivity

import app.answer.AnswerFactory
import app.answer.game.GameListener
import app.answer.game.GameManager
import app.answer.ranking.PhysicalPowerListener
import app.answer.ranking.PhysicalPowerManager
import app.answer.ranking.RankingManager
import app.answer.ad.AdNavigator
import app.ui.binding.ActivityAnswerChallengeBinding
import app.gameover.GameOverStats
import app.gameover.toInt
import app.common.font.FontLevelStore
import app.ui.statusbar.StatusBarHelper

class AnswerChallengeActivity : BaseActivity<ActivityAnswerChallengeBinding>() {

    companion object Launcher {

        const val EXTRA_SCENE = "scene"
        const val EXTRA_REQUEST_CODE = "requestCode"
        const val NO_REQUEST_CODE = -1
        const val EXTRA_IS_FINISH_CHALLENGE = "isFinishChallenge"

        /**
         * Compared in onTick: at 6 seconds left the sufficient-time background shows, at 5 or
         * fewer the deficiency background.
         */
        const val TIME_THRESHOLD_SECONDS = 5
        /**
         * Pause after an answer before the next question is bound or the answers are submitted, so
         * the revealed input stays visible briefly.
         */
        const val DELAY_MS = 1000L

        fun createIntent(
            context: Context,
            scene: ChallengeScene = ChallengeScene.NORMAL_PLAY,
            requestCode: Int = NO_REQUEST_CODE
        ): Intent {
            // The scene is stored as a Serializable extra, which readScene reads back.
            val intent = Intent(context, AnswerChallengeActivity::class.java)
            intent.putExtra(EXTRA_SCENE, scene)
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode)
            // Starting an activity from a non-Activity context such as an application context
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        /**
         * Uses the default request code, so a launch through here never gets a result set by
         * setResultIfRequested.
         */
        fun start(context: Context, scene: ChallengeScene = ChallengeScene.NORMAL_PLAY) {
            context.startActivity(createIntent(context, scene))
        }

        /**
         * Falls back to NORMAL_PLAY when extras are null or the extra is missing or of another
         * type.
         */
        private fun readScene(extras: Bundle?): ChallengeScene {
            val scene = extras?.getSerializable(EXTRA_SCENE)
            return if (scene is ChallengeScene) {
                scene
            } else {
                ChallengeScene.NORMAL_PLAY
            }
        }

        private fun readRequestCode(extras: Bundle?): Int {
            return extras?.getInt(EXTRA_REQUEST_CODE, NO_REQUEST_CODE) ?: NO_REQUEST_CODE
        }

        /**
         * True only for a launch through createIntent with a requestCode other than
         * NO_REQUEST_CODE.
         */
        private fun isRequestCodeValid(extras: Bundle?): Boolean {
            return readRequestCode(extras) != NO_REQUEST_CODE
        }
    }

    /**
     * Listener for the per-question timer: swaps the timer background by remaining time and, on
     * timeout, answers the current question with an empty word so the round still moves on.
     */
    private inner class CountDownListener(
        private val binding: ActivityAnswerChallengeBinding,
        private val activity: AnswerChallengeActivity
    ) : CountDownView.OnTimerChangeListener {

        override fun onTick(seconds: Int) {
            val bgRes = if (seconds > TIME_THRESHOLD_SECONDS)
                R.drawable.ic_answer_challenge_challenging_count_down_sufficient_time_bg
            else
                R.drawable.ic_answer_challenge_challenging_count_down_deficiency_of_time_bg
            binding.countDownBg.setBackgroundResource(bgRes)
        }

        override fun onFinished() {
            // Skips the forced answer once questionIndex has passed totalProgress, so a late timer
            // end cannot record an extra answer.
            if (activity.hasRemainingQuestions()) {
                binding.option.showAnswer()
                activity.handleWordInput("")
            }
        }
    }

    /**
     * Null until init runs the first changeStatus; changeStatus ignores a repeat of the current
     * value.
     */
    private var status: ChallengeStatus? = null
    /**
     * Together with requestSucceeded forms a readiness pair where null means not yet known;
     * startChallengeIfReady acts only on their combination.
     */
    private var timeUp: Boolean? = null
    private var requestSucceeded: Boolean? = null
    private var totalGameInfo: TotalGameInfoBean? = null
    /**
     * Zero-based position into totalGameInfo.data for the question on screen; also shown one-based
     * by updateQuestionNumber.
     */
    private var questionIndex = 0
    private var correctCount = 0
    private var answerResult: AnswerResultBean? = null
    /**
     * resetState sets this false on every INIT, so after the first reset it is true only after
     * onStrengthConsumed(true); a submit failure with errorCode 1006 forces it false.
     */
    private var canContinue = true
    /**
     * Not cleared by resetState, so once any round's answers were accepted it stays true and is
     * sent back as EXTRA_IS_FINISH_CHALLENGE.
     */
    private var answerFinished = false
    /**
     * Set while FINISH waits on the power callback after a play-scene submission;
     * onStrengthConsumed clears it and moves to FINISH.
     */
    private var challengeFinishing = false
    private var rewardGranted = false
    private val handler = LifecycleHandler(this)

    private val challengeRepository: GameManager = AnswerFactory.sInstance.createInstance(GameManager::class.java)
    private val physicalManager: PhysicalPowerManager = AnswerFactory.sInstance.createInstance(PhysicalPowerManager::class.java)
    private val scoreManager: RankingManager = AnswerFactory.sInstance.createInstance(RankingManager::class.java)
    /**
     * Created lazily, so it is only built the first time showRewardAd runs.
     */
    private val rewardAdManager: AdNavigator by lazy { AnswerFactory.sInstance.createInstance(AdNavigator::class.java) }

    private val answers = mutableListOf<AnswerBean>()

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply { setCanceledOnTouchOutside(false) }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAnswerChallengeBinding {
        return ActivityAnswerChallengeBinding.inflate(inflater)
    }

    /**
     * initViews must run before changeStatus(INIT), because INIT starts startCountDown whose
     * finish listener is set there; listeners are added first so loadGameInfo's callbacks have
     * somewhere to land.
     */
    override fun init() {
        StatusBarHelper.setupStatusBar(this)
        initViews()
        addListeners()
        changeStatus(ChallengeStatus.INIT)
        applyTextSizes()
    }

    private fun addListeners() {
        physicalManager.addListener(this, object : PhysicalPowerListener {
            // Records whether power was consumed; FINISH is entered here only when a submission is
            // waiting on this callback.
            override fun onStrengthConsumed(success: Boolean) {
                canContinue = success
                if (challengeFinishing) {
                    challengeFinishing = false
                    dismissLoadingDialog()
                    changeStatus(ChallengeStatus.FINISH)
                }
            }
        })

        scoreManager.addListener(this, null)
        challengeRepository.addListener(this, object : GameListener {
            override fun onGiveUpDone() {
                finishChallenge()
            }

            // A failed load shows a toast and closes the screen; requestSucceeded=false also keeps
            // startChallengeIfReady from starting.
            override fun getGameInfoFail(errorMessage: String?) {
                requestSucceeded = false
                showNetworkError(errorMessage)
            }

            override fun showTotalGameInfo(bean: TotalGameInfoBean) {
                requestSucceeded = true
                totalGameInfo = bean
                // The countdown may still be running; startChallengeIfReady waits for timeUp in
                // that case.
                startChallengeIfReady()
            }

            // On submit failure the finish screen still appears, with a result built from the
            // local correctCount.
            override fun submitTheAnswersFail(errorMessage: String?, errorCode: Int) {
                dismissLoadingDialog()
                if (!errorMessage.isNullOrEmpty()) {
                    ToastUtils.show(errorMessage)
                }
                if (errorCode == 1006) {
                    canContinue = false
                }
                answerResult = AnswerResultBean(null, correctCount, 0)
                changeStatus(ChallengeStatus.FINISH)
            }

            override fun showAnswerResult(bean: AnswerResultBean) {
                answerResult = bean
                answerFinished = true
                // The play scene defers FINISH until the power refresh answers through
                // onStrengthConsumed; the other scene finishes at once.
                if (isPlayScene()) {
                    challengeFinishing = true
                    physicalManager.fetchPower()
                    scoreManager.setUserScore(bean.user_score ?: 0)
                } else {
                    dismissLoadingDialog()
                    changeStatus(ChallengeStatus.FINISH)
                }
            }

            override fun giveUpChallengeFail(errorMessage: String?) {
                finishChallenge()
            }
        })
    }

    private fun initViews() {
        val binding = viewBinding

        binding.close.setOnClickListener { onCloseClick(it) }
        binding.startCountDown.bindLifecycle(this)
        // Marks the start countdown done and tries to begin; if the game info has not arrived yet,
        // startChallengeIfReady shows loading instead.
        binding.startCountDown.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onFinished() {
                timeUp = true
                startChallengeIfReady()
            }
        })
        binding.answeringCountDown.bindLifecycle(this)
        binding.answeringCountDown.setOnTimerChangeListener(CountDownListener(binding, this))

        binding.option.setOnItemClickListener(object : OptionsView.OnItemClickListener {
            override fun onItemClick(view: View?, index: Int, data: String) {
                if (hasRemainingQuestions()) {
                    // A tap is accepted only if its index lies within the current options and its
                    // text equals the option at that index.
                    val optionCount = findCurrentGameInfo()?.gameInfo?.options?.size ?: 0
                    if (index < optionCount && data == findCurrentGameInfo()?.gameInfo?.options!![index]) {
                        this@AnswerChallengeActivity.handleWordInput(data)
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        // Before FINISH, back and the close button open the give-up dialog instead of leaving.
        val alreadyFinished = status?.isFinish ?: false
        if (alreadyFinished) {
            if (isPlayScene()) {
                GameOverStats.reportPassClick()
            }
            setResultIfRequested()
            super.onBackPressed()
        } else {
            showCancelDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        onShowHook()
    }

    override fun onStop() {
        super.onStop()
        onHideHook()
    }

    /**
     * Clears every per-round field except status and answerFinished; canContinue goes to false
     * until the next power callback.
     */
    private fun resetState() {
        timeUp = null
        requestSucceeded = null
        totalGameInfo = null
        questionIndex = 0
        correctCount = 0
        answerResult = null
        canContinue = false
        challengeFinishing = false
        rewardGranted = false
        answers.clear()
        onHideHook()
    }

    /**
     * For example, a launch through start() stores NO_REQUEST_CODE, so no result is set and the
     * caller gets none.
     */
    private fun setResultIfRequested() {
        if (isRequestCodeValid(intent.extras)) {
            val data = Intent()
            data.putExtra(EXTRA_IS_FINISH_CHALLENGE, answerFinished)
            setResult(RESULT_OK, data)
        }
    }

    // region Actions

    private fun onCloseClick(v: View) { onBackPressed() }

    /**
     * Records one answer for the current question: locks taps, stops the timer, shows the word,
     * counts it when it equals keyWord, then either schedules the next question or the submission.
     */
    private fun handleWordInput(word: String) {
        if (!hasRemainingQuestions()) return

        // Blocks further taps until bindQuestion clears the flag for the next question.
        viewBinding.option.isInterceptTouchEvent = true
        // Stopping the timer keeps its onFinished from answering the same question a second time.
        viewBinding.answeringCountDown.stop()
        viewBinding.idiom.setInputWord(word)

        val info = findCurrentGameInfo()?.gameInfo
        if (word == info!!.keyWord) {
            correctCount++
            updateCorrectNumber()
        }

        // Guarded by the recorded count rather than questionIndex, so no more answers than
        // totalProgress are ever stored for one round.
        if (hasRemainingQuestions(answers.size)) {
            answers.add(AnswerBean(word, info.cur_answer_id!!))
        }

        if (hasRemainingQuestions(answers.size)) {
            // With totalProgress 3: after the answer at index 0, answers.size is 1, so
            // questionIndex becomes 1 and the next question binds after DELAY_MS; after index 2,
            // size 3 fails the check and the answers are submitted instead.
            questionIndex++
            handler.postDelayed({ bindQuestion() }, DELAY_MS)
        } else {
            showLoading()
            handler.postDelayed({ submitAnswers() }, DELAY_MS)
        }
    }

    private fun submitAnswers() {
        // The second argument is the negated play-scene flag converted with toInt; submitAnswers
        // and giveUp both pass it.
        challengeRepository.submitAnswers(answers, (!isPlayScene()).toInt())
    }

    // region Reward ad

    private fun canWatchRewardAd(): Boolean = false

    /**
     * Loading stays up until the ad callback or close; a successful view sets rewardGranted and
     * refreshes power, which updates canContinue through onStrengthConsumed.
     */
    private fun showRewardAd() {
        showLoading()
        rewardAdManager.showRewardAd(
            this,
            "pass_reward",
            "game_over",
            "game_over"
        ) { isSuccess ->
            dismissLoadingDialog()
            if (isSuccess) {
                rewardGranted = true
                physicalManager.fetchPower()
            }
        }
        rewardAdManager.onAdClosed { dismissLoadingDialog() }
    }

    private fun onShowHook() {}

    private fun onHideHook() {}

    // endregion

    // region Dialogs

    private fun showCancelDialog() {
        val dialog = CancelChallengeDialog(this)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelListener(object : CancelChallengeDialog.CancelListener {
            override fun onCancel() {
                challengeRepository.giveUp((!isPlayScene()).toInt())
                finishChallenge()
            }
        })
        dialog.show()
    }

    /**
     * Uses the built-in no-network text when the message is null or empty, then closes the screen.
     */
    private fun showNetworkError(errorMessage: String?) {
        val msg = if (errorMessage.isNullOrEmpty()) getString(R.string.answer_challenge_no_network_hint) else errorMessage
        ToastUtils.show(msg)
        finishChallenge()
    }

    // endregion

    private fun isPlayScene(): Boolean = readScene(intent.extras).isPlay()

    /**
     * Defaults to questionIndex; with totalProgress 3, counts 0 to 2 return true and 3 returns
     * false, and a missing totalGameInfo gives 0 so it always returns false.
     */
    private fun hasRemainingQuestions(count: Int = questionIndex): Boolean {
        return count < (totalGameInfo?.totalProgress ?: 0)
    }

    private fun showLoading() { loadingDialog.show() }

    private fun dismissLoadingDialog() { loadingDialog.dismiss() }

    private fun changeStatus(targetStatus: ChallengeStatus) {
        // Returning early on a repeat keeps INIT from resetting and reloading twice and keeps
        // views from being rebuilt.
        if (status == targetStatus) return
        status = targetStatus

        updateCloseTitle()
        // Every transition first hides all four containers, so each branch only turns on what its
        // state needs.
        hideChallengeViews()

        when (targetStatus) {
            ChallengeStatus.INIT -> {
                // Reset happens before loadGameInfo so its callbacks fill fresh fields, and
                // showInitViews restarts the start countdown.
                resetState()
                challengeRepository.loadGameInfo()
                showInitViews()
            }
            ChallengeStatus.CHALLENGING -> showChallengingViews()
            ChallengeStatus.FINISH -> showFinishViews()
            else -> {}
        }
    }

    // region Views

    private fun hideChallengeViews() {
        viewBinding.answerBeforeContainer.visibility = View.GONE
        viewBinding.answeringContainer.visibility = View.GONE
        viewBinding.finishContainer.visibility = View.GONE
        viewBinding.bannerAdContainer.visibility = View.GONE
    }

    private fun showInitViews() {
        viewBinding.physicalPowerDescribe.visibility = if (isPlayScene()) View.VISIBLE else View.INVISIBLE
        setHeaderVisibility(View.INVISIBLE)
        viewBinding.answerBeforeContainer.visibility = View.VISIBLE
        viewBinding.startCountDown.start()
    }

    private fun showChallengingViews() {
        setHeaderVisibility(View.VISIBLE)
        viewBinding.answeringContainer.visibility = View.VISIBLE
        viewBinding.bannerAdContainer.visibility = View.VISIBLE
        bindQuestion()
    }

    /**
     * Reports the outcome, then picks the finish button's text, icon and click action from scene,
     * canContinue and reward-ad eligibility.
     */
    private fun showFinishViews() {
        if (isPlayScene()) {
            GameOverStats.reportPass(correctCount, totalGameInfo?.totalProgress ?: 0)
        } else {
            GameOverStats.reportFamily(correctCount, totalGameInfo?.totalProgress ?: 0)
        }
        if (isPlayScene() && canWatchRewardAd() && !canContinue) {
            GameOverStats.reportContinueShowYes()
        } else {
            GameOverStats.reportContinueShowNo()
        }

        viewBinding.finishContainer.visibility = View.VISIBLE
        onShowHook()

        val title: String
        val bonusText: String
        val icon: Drawable?

        if (isPlayScene()) {
            // Checked in order: power available replays through INIT; otherwise an eligible reward
            // ad is offered; otherwise the button only goes back.
            if (canContinue) {
                viewBinding.finishBack.setOnClickListener { onFinishContinueClick(it) }
                title = getString(R.string.answer_challenge_finish_continue_title)
                icon = null
            } else if (canWatchRewardAd()) {
                icon = getDrawable(R.drawable.ic_answer_challenge_video_ad)
                viewBinding.finishBack.setOnClickListener { onRewardContinueClick(it) }
                title = getString(R.string.answer_challenge_finish_continue_title)
            } else {
                viewBinding.finishBack.setOnClickListener { onBackClick(it) }
                title = getString(R.string.answer_challenge_finish_back_title)
                icon = null
            }
            bonusText = String.format(getString(R.string.answer_challenge_answer_bonus_points), answerResult?.answer_right_score)
        } else {
            title = getString(R.string.answer_challenge_finish_back_title)
            bonusText = getString(R.string.answer_challenge_answer_award_red_packet)
            viewBinding.finishBack.setOnClickListener { onRedPacketClick(it) }
            icon = null
        }

        viewBinding.answerResult.text = String.format(getString(R.string.answer_challenge_answer_correct_number), answerResult?.answer_right_num)
        viewBinding.answerAward.text = bonusText
        viewBinding.finishBack.text = title
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; null clears the icon.
        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        viewBinding.finishBack.setCompoundDrawables(icon, null, null, null)
    }

    /**
     * Re-entering INIT starts a full new round: reset, reload and start countdown.
     */
    protected fun onFinishContinueClick(v: View) {
        GameOverStats.reportContinueClickNo()
        changeStatus(ChallengeStatus.INIT)
    }

    protected fun onRewardContinueClick(v: View) {
        GameOverStats.reportContinueClickYes()
        showRewardAd()
    }

    protected fun onBackClick(v: View) {
        GameOverStats.reportContinueClickNo()
        onBackPressed()
    }

    private fun onRedPacketClick(v: View) {
        GameOverStats.reportFamilyClick()
        finishChallenge()
    }

    private fun updateCorrectNumber() {
        viewBinding.correctAnswerNumber.text = String.format(getString(R.string.answer_challenge_correct_answer_number), correctCount)
    }

    private fun updateQuestionNumber() {
        viewBinding.currentIndex.text = String.format(
            getString(R.string.answer_challenge_current_question_number),
            questionIndex + 1, totalGameInfo?.totalProgress
        )
    }

    private fun updateCloseTitle() {
        // The close button reads as close once finished and as give up before that.
        val title = if (status != null && status!!.isFinish) R.string.answer_challenge_close_title
        else R.string.answer_challenge_give_up_title
        viewBinding.close.setText(title)
    }

    private fun applyTextSizes() {
        FontLevelStore.applyTextSize(viewBinding.close, R.dimen.text_size_answer_back)
        FontLevelStore.applyTextSize(viewBinding.title, R.dimen.toolbar_title_18)
        FontLevelStore.applyTextSize(viewBinding.correctAnswerNumber, R.dimen.text_size_answer_good_num)
    }

    private fun setHeaderVisibility(visibility: Int) {
        viewBinding.close.visibility = visibility
        viewBinding.title.visibility = visibility
        viewBinding.correctAnswerNumber.visibility = visibility
    }

    // endregion

    // region Challenge flow

    private fun startChallengeIfReady() {
        // Acts only after the start countdown; a pending request shows loading, and when it
        // succeeds showTotalGameInfo calls this again, which dismisses loading and starts
        // answering.
        if (timeUp == true) {
            if (requestSucceeded == null) {
                showLoading()
            } else if (requestSucceeded == true) {
                dismissLoadingDialog()
                changeStatus(ChallengeStatus.CHALLENGING)
            }
        }
    }

    private fun finishChallenge() {
        setResultIfRequested()
        finish()
    }

    private fun findCurrentGameInfo(): GameInfoListBean? {
        // Reads the entry at questionIndex; callers check hasRemainingQuestions before using it.
        return totalGameInfo?.data?.get(questionIndex)
    }

    /**
     * Re-enables taps and restarts the answering timer before filling the question, so each
     * question gets a fresh countdown.
     */
    private fun bindQuestion() {
        viewBinding.option.isInterceptTouchEvent = false
        viewBinding.answeringCountDown.start()
        updateQuestionNumber()
        updateCorrectNumber()
        // Labels are updated even past the end, but idioms and options are only set while a
        // question remains.
        if (hasRemainingQuestions()) {
            val gameInfo = findCurrentGameInfo()
            viewBinding.idiom.setIdioms(gameInfo?.gameInfo?.idioms!!, gameInfo.gameInfo?.keyWord!!)
            viewBinding.option.setOptions(gameInfo.gameInfo?.options!!, gameInfo.gameInfo?.keyWord!!)
        }
    }

    // endregion
}
