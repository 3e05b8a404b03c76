package com.alvaza.brain

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.brain.binding.ActivityBrainQuestionBinding
import app.brain.callback.BrainMgr
import app.brain.core.BrainFactory
import cm.largeboard.TestServer
import com.alvaza.brain.bean.BrainQuestionList
import com.alvaza.brain.dialog.BrainQuestionFinishDialog
import com.alvaza.brain.ui.BrainFragment
import com.alvaza.brain.ui.BrainQuestionActivity
import com.alvaza.brain.ui.EnterPageBrainActivity
import lib.common.net.http.HttpResponseUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrainGameTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app: Context = RuntimeEnvironment.getApplication()
    private val opened = ArrayList<ActivityController<*>>()
    private lateinit var token: String

    /** Waits for this run's login (its token is the account the server keeps the power of), then sets the power. */
    private fun power(n: Int) {
        val prefs = app.getSharedPreferences("mmkv_mmkv.default", Context.MODE_PRIVATE)
        waitFor(3000) { prefs.getString("access_token_key", null) == HttpResponseUtils.accessToken }
        token = HttpResponseUtils.accessToken.ifEmpty { "guest" }
        TestServer.server.setStrength(token, "brain", n)
    }

    /** Runs the main looper (virtual time moving in small steps) until done() or the real-time limit. */
    private fun waitFor(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return true
    }

    private fun <A : android.app.Activity> open(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup()

    @After
    fun close() {
        opened.reversed().forEach { it.pause().stop().destroy() }
    }

    private fun tab(): BrainFragment {
        val host = open(AppCompatActivity::class.java).get()
        return BrainFragment().also {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    private fun powerText(n: Int) = String.format(app.getString(R.string.ranking_list_current_physical_power), n)

    /** From the get-ready page to the game, with the batch the page loaded. */
    private fun game(): BrainQuestionActivity {
        val enter = open(EnterPageBrainActivity::class.java)
        var next: Intent? = null
        assertTrue(waitFor(8000) { shadowOf(enter.get()).nextStartedActivity?.also { next = it } != null })
        assertEquals(BrainQuestionActivity::class.java.name, next!!.component!!.className)
        assertTrue(enter.get().isFinishing)
        opened.remove(enter.pause().stop().destroy())
        val game = open(BrainQuestionActivity::class.java, next).get()
        assertTrue(waitFor(3000) { (game.getBinding().rvBrain.adapter?.itemCount ?: 0) > 0 })
        return game
    }

    private val BrainQuestionActivity.ui: ActivityBrainQuestionBinding get() = getBinding()

    private fun BrainQuestionActivity.questions(): BrainQuestionList = intent.getParcelableExtra("data")!!

    /** Taps the option at index j of the grid. */
    private fun BrainQuestionActivity.tap(j: Int) {
        val rv = ui.rvBrain
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(j)!!.itemView.performClick()
    }

    /** Taps the answer of the current question, character by character. */
    private fun BrainQuestionActivity.answer() {
        val q = questions().list[currentQuestionIndex]
        q.answer.forEach { c -> tap(q.options.indexOf(c.toString())) }
    }

    @Test
    fun theTabShowsThePowerRefusesTheStartBelowFiveAndQueriesAgainWhenTheCountdownEnds() {
        power(3)
        val tab = tab()
        assertTrue(waitFor(3000) { tab.viewBinding.currentPhysicalPower.text == powerText(3) })
        assertEquals(View.GONE, tab.viewBinding.ibStart.visibility)
        // about 180 s to the next point, shown as mm:ss
        assertTrue(tab.viewBinding.physicalPowerCountDown.text.toString().matches(Regex("0[23]:\\d\\d")))
        tab.viewBinding.ibStart.performClick()
        assertEquals(app.getString(R.string.answer_challenge_hyposthenia_hint), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(tab.requireActivity()).nextStartedActivity)

        TestServer.server.setStrength(token, "brain", 10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(182))
        assertTrue(waitFor(3000) { tab.viewBinding.currentPhysicalPower.text == powerText(10) })
        assertEquals(View.VISIBLE, tab.viewBinding.ibStart.visibility)
    }

    @Test
    fun withFullPowerTheStartOpensTheGetReadyPageThenTheGame() {
        power(20)
        val tab = tab()
        assertTrue(waitFor(3000) { tab.viewBinding.currentPhysicalPower.text == powerText(20) })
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        }
        assertEquals(5, game.score)
        // the batch end consumed 5 on the server, and with 15 left the next batch was appended
        assertTrue(waitFor(5000) { game.ui.tvQuestionIndex.text.toString() == "第6题" })
        assertEquals("分数5", game.ui.tvCoreNumber.text.toString())
        assertEquals(10, game.mAnswerIndexArrays.size)
        assertEquals(15, BrainFactory.sInstance.createInstance(BrainMgr::class.java).getStrength())
    }

    @Test
    fun aWrongTapScoresNothingAndMovesOn() {
        power(20)
        val game = game()
        val q = game.questions().list[0]
        val wrong = q.options.indices.first { q.options[it] != q.answer.substring(0, 1) }
        game.tap(wrong)
        assertEquals("", game.ui.tvAnswer.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("第2题", game.ui.tvQuestionIndex.text.toString())
        assertEquals("分数0", game.ui.tvCoreNumber.text.toString())
        assertEquals(0, game.score)
    }

    @Test
    fun aTimeoutEndsTheGameWithTheFinishDialogShowingTheScore() {
        power(20)
        val game = game()
        game.answer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // the second question is left alone: 20 s of countdown, then the answer shows for 1 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(game.questions().list[1].answer, game.ui.tvAnswer.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog() as BrainQuestionFinishDialog
        assertTrue(dialog.isShowing)
        assertEquals(String.format(app.getString(R.string.answer_challenge_answer_correct_number), 1), dialog.viewBinding.answerResult.text.toString())
        dialog.viewBinding.cancle.performClick()
        assertTrue(game.isFinishing)
    }
}
