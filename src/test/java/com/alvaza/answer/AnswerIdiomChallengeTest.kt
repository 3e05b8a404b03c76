/*
 * Plays the idiom challenge end to end. Strength is set for this account on the test server, the
 * challenge activity is opened past its countdown, and options are tapped with touch events built
 * at computed coordinates. The GameListener is attached only while a round loads, to capture the
 * round the server sent, and while giving up, to see the confirmation. It is removed after each.
 * Tests cover a fully correct round and its score, how a wrong tap is coloured, timeouts, the
 * strength threshold of 5, and giving up.
 */
package com.alvaza.answer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.answer.AnswerFactory
import app.answer.game.GameListener
import app.answer.game.GameManager
import app.ui.binding.ActivityAnswerChallengeBinding
import cm.largeboard.AppTest
import cm.largeboard.TestServer
import cm.largeboard.loggedInToken
import cm.largeboard.middle.TabType
import cm.largeboard.tick
import cm.largeboard.waitUntil
import com.alvaza.answer.bean.GameInfoBean
import com.alvaza.answer.bean.TotalGameInfoBean
import com.alvaza.answer.dialog.CancelChallengeDialog
import com.alvaza.answer.ui.AnswerChallengeActivity
import com.alvaza.answer.ui.RankingListFragment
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
class AnswerIdiomChallengeTest : AppTest() {

    /** This run's account gets the strength that day questions and the idiom challenge share. */
    private fun strength(n: Int) = TestServer.server.setStrength(loggedInToken(), "answer", n)

    /**
     * game, round and gaveUp are shared by the listener and the helpers. Each showTotalGameInfo
     * callback overwrites round, so the last round shown wins.
     */
    private val game = AnswerFactory.sInstance.createInstance(GameManager::class.java)
    private var round: TotalGameInfoBean? = null
    private var gaveUp = false
    private val listener = object : GameListener {
        override fun showTotalGameInfo(totalGameInfoBean: TotalGameInfoBean) {
            round = totalGameInfoBean
        }

        override fun onGiveUpDone() {
            gaveUp = true
        }
    }

    /** The challenge after its 3-2-1 countdown, its round (as the server sent it) at hand. */
    private fun challenge(): Pair<AnswerChallengeActivity, List<GameInfoBean>> {
        game.addListener(listener)
        val ac = open(
            AnswerChallengeActivity::class.java,
            AnswerChallengeActivity.createIntent(RuntimeEnvironment.getApplication())
        ).get()
        // 3000 ms covers the 3-2-1 countdown before the answering container becomes visible.
        tick(3000)
        waitUntil("round loaded") { ac.viewBinding.answeringContainer.visibility == View.VISIBLE }
        // Removing the listener here stops later callbacks from replacing round during the test.
        game.removeListener(listener)
        ac.viewBinding.option.clickInterval = -1 // a test may tap twice in one wall-clock millisecond
        tick(100)
        // Answers come from the round data the server sent, so tests tap the keyWord's position
        // rather than fixed indexes.
        return ac to round!!.data!!.map { it.gameInfo!! }
    }

    /** A tap on option i (cells 56dp wide, 12dp apart, stroke 2dp). */
    private fun tap(b: ActivityAnswerChallengeBinding, i: Int) {
        // Option i's centre is a 1 dp offset (half the 2 dp stroke), plus i steps of 68 dp (a 56
        // dp cell and a 12 dp gap), plus half a cell. For example, i = 2 gives 1 + 136 + 28 = 165
        // dp, at y = 29 dp, multiplied by density to get pixels.
        val d = b.option.resources.displayMetrics.density
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is dispatched, so the test relies on the down event alone selecting the
        // option.
        b.option.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (1 + i * 68 + 28) * d, 29 * d, 0))
    }

    @Test
    fun aRoundAnsweredRightReportsEveryAnswerRightAndTheServersScore() {
        strength(20)
        val tab = openTab<RankingListFragment>(TabType.idiom)
        val activity = tab.requireActivity()
        waitUntil("strength shown") { tab.viewBinding.currentPhysicalPower.text == "当前体力：20" }
        tab.viewBinding.startChallenge.performClick()
        assertEquals(AnswerChallengeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val (ac, infos) = challenge()
        for (info in infos) {
            tap(ac.viewBinding, info.options!!.indexOf(info.keyWord))
            // The 1100 ms after each tap lets the next question come up before the next tap.
            tick(1100)
        }
        waitUntil("finish screen") { ac.viewBinding.finishContainer.visibility == View.VISIBLE }
        assertEquals("本次答对${infos.size}题", ac.viewBinding.answerResult.text.toString())
        // Each right answer is worth 10 points, so five questions give 50.
        assertEquals("获得积分：${infos.size * 10}", ac.viewBinding.answerAward.text.toString())
        // With strength left over after the round, the button offers to continue.
        assertEquals(ac.getString(R.string.answer_challenge_finish_continue_title), ac.viewBinding.finishBack.text.toString())
    }

    @Test
    fun aWrongOptionIsShownWrongAndNotCounted() {
        strength(20)
        val (ac, infos) = challenge()
        val info = infos[0]
        tap(ac.viewBinding, info.options!!.indexOfFirst { it != info.keyWord })
        tick(100)
        assertEquals("答对0题", ac.viewBinding.correctAnswerNumber.text.toString())
        val fills = mutableListOf<Int>()
        // A Canvas subclass records the paint colour of every rounded rectangle the idiom view
        // draws, without rendering anything.
        ac.viewBinding.idiom.draw(object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
                fills.add(paint.color)
            }
        })
        assertTrue(fills.contains(ac.getColor(R.color.answer_gap_wrong)))
        assertTrue(!fills.contains(ac.getColor(R.color.answer_gap_right)))
    }

    @Test
    fun timeOutsCountAsEmptyAnswersAndNoStrengthLeftHidesContinue() {
        strength(5)
        val (ac, infos) = challenge()
        // 16000 ms per question lets each question's timer run out, and the extra 1000 ms lets the
        // finish screen appear.
        repeat(infos.size) { tick(16000) }
        tick(1000)
        waitUntil("finish screen") { ac.viewBinding.finishContainer.visibility == View.VISIBLE }
        assertEquals("本次答对0题", ac.viewBinding.answerResult.text.toString())
        // Starting from 5, no strength is left for another round, so the button offers to go back
        // instead of continuing.
        assertEquals(ac.getString(R.string.answer_challenge_finish_back_title), ac.viewBinding.finishBack.text.toString())
    }

    @Test
    fun strengthBelowFiveRefusesTheChallenge() {
        strength(4)
        val tab = openTab<RankingListFragment>(TabType.idiom)
        val activity = tab.requireActivity()
        waitUntil("strength shown") { tab.viewBinding.currentPhysicalPower.text == "当前体力：4" }
        tab.viewBinding.startChallenge.performClick()
        // Below 5, no activity is started and the low-strength toast is shown instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.answer_challenge_hyposthenia_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun givingUpSendsGiveUpAndCloses() {
        strength(20)
        val (ac, _) = challenge()
        // The listener is attached again only for the give-up step, because challenge() removed
        // it.
        game.addListener(listener)
        ac.viewBinding.close.performClick()
        (ShadowDialog.getLatestDialog() as CancelChallengeDialog).viewBinding.cancel.performClick()
        // The activity finishes at once. The server's give_up acknowledgement arrives later
        // through onGiveUpDone.
        assertTrue(ac.isFinishing)
        waitUntil("give_up accepted") { gaveUp }
        game.removeListener(listener)
    }
}
