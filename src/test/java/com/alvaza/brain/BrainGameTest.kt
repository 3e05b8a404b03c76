/*
 * Covers the brain game from its tab, through the get-ready page, to the question screen, with
 * power set for this account on the test server. Questions are read from the "data" parcelable the
 * get-ready page passed on, so the answers tapped come from the same batch the game shows. Taps go
 * through the grid after it is forced to a 1000 x 2000 layout so its view holders exist. Tests
 * check the power display and countdown, the start threshold of 5, scoring and the appended batch,
 * a wrong tap, and a timeout that ends in the finish dialog.
 */
package com.alvaza.brain

import android.content.Context
import android.view.View
import app.brain.binding.ActivityBrainQuestionBinding
import app.brain.callback.BrainMgr
import app.brain.core.BrainFactory
import cm.largeboard.AppTest
import cm.largeboard.TestServer
import cm.largeboard.loggedInToken
import cm.largeboard.middle.TabType
import cm.largeboard.tick
import cm.largeboard.waitUntil
import com.alvaza.brain.bean.BrainQuestionList
import com.alvaza.brain.dialog.BrainQuestionFinishDialog
import com.alvaza.brain.ui.BrainFragment
import com.alvaza.brain.ui.BrainQuestionActivity
import com.alvaza.brain.ui.EnterPageBrainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrainGameTest : AppTest() {

    private val app: Context = RuntimeEnvironment.getApplication()

    /** This run's account (the one the server keeps the power of) gets power n. */
    private fun power(n: Int) = TestServer.server.setStrength(loggedInToken(), "brain", n)

    private fun tab(): BrainFragment = openTab(TabType.brain)

    /**
     * Formats the current-power string resource with n, so comparisons match whatever wording the
     * resource holds.
     */
    private fun powerText(n: Int) = String.format(app.getString(R.string.ranking_list_current_physical_power), n)

    /** From the get-ready page to the game, with the batch the page loaded. */
    private fun game(): BrainQuestionActivity {
        val enter = open(EnterPageBrainActivity::class.java).get()
        // The get-ready page finishes once its questions are loaded, and the game is the activity
        // it started.
        waitUntil("questions loaded") { enter.isFinishing }
        val game = open(enter).get() as BrainQuestionActivity
        // A missing adapter counts as 0 items until the grid is bound.
        waitUntil { (game.getBinding().rvBrain.adapter?.itemCount ?: 0) > 0 }
        return game
    }

    private val BrainQuestionActivity.ui: ActivityBrainQuestionBinding get() = getBinding()

    private fun BrainQuestionActivity.questions(): BrainQuestionList = intent.getParcelableExtra("data")!!

    /** Taps the option at index j of the grid. */
    private fun BrainQuestionActivity.tap(j: Int) {
        val rv = ui.rvBrain
        // An explicit measure and layout at 1000 x 2000 px makes the view holders exist. Without
        // them, findViewHolderForAdapterPosition returns null and the !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(j)!!.itemView.performClick()
    }

    /** Taps the answer of the current question, character by character. */
    private fun BrainQuestionActivity.answer() {
        // An answer can have several characters. Each one is looked up among the options and
        // tapped in order; for example, a two-character answer taps the first character's index,
        // then the second's.
        val q = questions().list[currentQuestionIndex]
        q.answer.forEach { c -> tap(q.options.indexOf(c.toString())) }
    }

    @Test
    fun theTabShowsThePowerRefusesTheStartBelowFiveAndQueriesAgainWhenTheCountdownEnds() {
        power(3)
        val tab = tab()
        waitUntil { tab.viewBinding.currentPhysicalPower.text == powerText(3) }
        // At power 3 the start button is hidden, but its click is still dispatched to check the
        // refusal toast and that no activity starts.
        assertEquals(View.GONE, tab.viewBinding.ibStart.visibility)
        // about 180 s to the next point, shown as mm:ss
        assertTrue(tab.viewBinding.physicalPowerCountDown.text.toString().matches(Regex("0[23]:\\d\\d")))
        tab.viewBinding.ibStart.performClick()
        assertEquals(app.getString(R.string.answer_challenge_hyposthenia_hint), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(tab.requireActivity()).nextStartedActivity)

        power(10)
        // 182 s runs past the roughly 180 s countdown. The tab then shows the power of 10 that was
        // set in the meantime.
        tick(182_000)
        waitUntil { tab.viewBinding.currentPhysicalPower.text == powerText(10) }
        assertEquals(View.VISIBLE, tab.viewBinding.ibStart.visibility)
    }

    @Test
    fun withFullPowerTheStartOpensTheGetReadyPageThenTheGame() {
        power(20)
        val tab = tab()
        waitUntil { tab.viewBinding.currentPhysicalPower.text == powerText(20) }
        // At full power the countdown reads 00:00.
        assertEquals("00:00", tab.viewBinding.physicalPowerCountDown.text.toString())
        tab.viewBinding.ibStart.performClick()
        assertEquals(EnterPageBrainActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
        val game = game()
        assertEquals(5, game.questions().list.size)
        assertEquals("第1题", game.ui.tvQuestionIndex.text.toString())
        assertEquals(game.questions().list[0].subject, game.ui.tvQuestionTitle.text.toString())
    }

    @Test
    fun aBatchAnsweredRightScoresEachConsumesFiveAndTheNextBatchFollows() {
        power(20)
        val game = game()
        repeat(5) {
            game.answer()
            tick(1000)
        }
        assertEquals(5, game.score)
        // the batch end consumed 5 on the server, and with 15 left the next batch was appended
        waitUntil { game.ui.tvQuestionIndex.text.toString() == "第6题" }
        assertEquals("分数5", game.ui.tvCoreNumber.text.toString())
        // Five entries from the first batch plus five from the appended batch make 10.
        assertEquals(10, game.mAnswerIndexArrays.size)
        // BrainMgr holds the strength left after the batch end: 20 minus 5.
        assertEquals(15, BrainFactory.sInstance.createInstance(BrainMgr::class.java).getStrength())
    }

    @Test
    fun aWrongTapScoresNothingAndMovesOn() {
        power(20)
        val game = game()
        val q = game.questions().list[0]
        // The first option that differs from the answer's first character is wrong for the first
        // tap.
        val wrong = q.options.indices.first { q.options[it] != q.answer.substring(0, 1) }
        game.tap(wrong)
        // A wrong tap puts nothing into the answer field.
        assertEquals("", game.ui.tvAnswer.text.toString())
        tick(1000)
        assertEquals("第2题", game.ui.tvQuestionIndex.text.toString())
        assertEquals("分数0", game.ui.tvCoreNumber.text.toString())
        assertEquals(0, game.score)
    }

    @Test
    fun aTimeoutEndsTheGameWithTheFinishDialogShowingTheScore() {
        power(20)
        val game = game()
        game.answer()
        tick(1000)
        // the second question is left alone: 20 s of countdown, then the answer shows for 1 s
        tick(21_000)
        // After the timeout the second question's correct answer is written into the answer field.
        assertEquals(game.questions().list[1].answer, game.ui.tvAnswer.text.toString())
        tick(1000)
        val dialog = ShadowDialog.getLatestDialog() as BrainQuestionFinishDialog
        assertTrue(dialog.isShowing)
        // The dialog counts one correct answer, the first question's.
        assertEquals(String.format(app.getString(R.string.answer_challenge_answer_correct_number), 1), dialog.viewBinding.answerResult.text.toString())
        // Tapping cancle finishes the game activity.
        dialog.viewBinding.cancle.performClick()
        assertTrue(game.isFinishing)
    }
}
