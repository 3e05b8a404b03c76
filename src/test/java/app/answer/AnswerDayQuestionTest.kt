package app.answer

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.answer.ranking.PhysicalPowerManager
import app.answer.ui.AnswerFragment
import app.ui.binding.ItemQuestionContentBinding
import cm.largeboard.TestServer
import com.alvaza.answer.AnswerTestKit.account
import com.alvaza.answer.AnswerTestKit.closeAll
import com.alvaza.answer.AnswerTestKit.host
import com.alvaza.answer.AnswerTestKit.open
import com.alvaza.answer.AnswerTestKit.tick
import com.alvaza.answer.AnswerTestKit.waitFor
import com.alvaza.answer.R
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.RequestionDayBean
import com.alvaza.answer.dialog.CancelChallengeDialog
import com.alvaza.answer.dialog.QuestionFinishDialog
import com.alvaza.answer.ui.EnterPageQuestionActivity
import com.alvaza.answer.ui.QuestionDayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AnswerDayQuestionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    @After
    fun close() = closeAll()

    private fun question(a: String, b: String, c: String, d: String, answer: String) =
        RequestionDayBean(a, b, c, d, "", "", answer, 1, "题目")

    private fun quiz(vararg questions: RequestionDayBean): ActivityController<QuestionDayActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionDayActivity::class.java)
            .putExtra("data", DayAnswerListBean(questions.toList(), questions.size))
        return open(QuestionDayActivity::class.java, intent)
    }

    private fun row(qd: QuestionDayActivity, pos: Int): ItemQuestionContentBinding {
        val rv = qd.findViewById<RecyclerView>(R.id.rv_question_answer)
        return ItemQuestionContentBinding.bind(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
    }

    private fun finishDialog() = ShadowDialog.getLatestDialog() as QuestionFinishDialog

    @Test
    fun aRoundAnsweredRightCountsAllCorrect() {
        account("answer", 20)
        val tab = AnswerFragment()
        val host = host(tab)
        waitFor("strength shown") { tab.viewBinding.currentPhysicalPower.text == "当前体力：20" }
        tab.viewBinding.startChallenge.performClick()
        val enter = shadowOf(host).nextStartedActivity
        assertEquals(EnterPageQuestionActivity::class.java.name, enter.component!!.className)

        val ep = open(EnterPageQuestionActivity::class.java, enter).get()
        tick(3000)
        waitFor("questions loaded") { ep.isFinishing }
        val next = shadowOf(ep).nextStartedActivity
        val list = next.getParcelableExtra<DayAnswerListBean>("data")!!.list
        val qd = open(QuestionDayActivity::class.java, next).get()
        for (q in list) {
            val rows = listOf(q.A, q.B, q.C, q.D, q.E, q.F).filter { it.isNotBlank() }
            row(qd, rows.indexOfFirst { it.startsWith(q.answer + ".") }).root.performClick()
            tick(600)
        }
        assertEquals("本次答对${list.size}题", finishDialog().viewBinding.answerResult.text.toString())
    }

    @Test
    fun aWrongTapShowsTheRightOptionAndCountsNothing() {
        val qd = quiz(question("A.一", "B.二", "C.三", "D.四", "B")).get()
        row(qd, 0).root.performClick()
        tick(100)
        assertEquals(View.VISIBLE, row(qd, 1).hintIcon.visibility)
        assertEquals(qd.getColor(R.color.white), row(qd, 1).questionTitle.currentTextColor)
        tick(500)
        assertEquals("本次答对0题", finishDialog().viewBinding.answerResult.text.toString())
    }

    @Test
    fun aQuestionWithABlankOptionStillScoresItsRightAnswer() {
        val qd = quiz(question("A.一", "B.二", "", "D.四", "D")).get()
        row(qd, 2).root.performClick()
        tick(600)
        assertEquals("本次答对1题", finishDialog().viewBinding.answerResult.text.toString())
    }

    @Test
    fun nextWithStrengthBelowFiveEndsWithTheToast() {
        account("answer", 5)
        val qd = quiz(question("A.一", "B.二", "C.三", "D.四", "A")).get()
        row(qd, 0).root.performClick()
        tick(600)
        finishDialog().viewBinding.finishBack.performClick()
        waitFor("round refused") { qd.isFinishing }
        assertEquals(qd.getString(R.string.answer_challenge_hyposthenia_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTimerRunningOutCountsAsWrongAndLeavingConsumesStrength() {
        account("answer", 17)
        val power = AnswerFactory.sInstance.createInstance(PhysicalPowerManager::class.java)
        power.refreshPhysical()
        waitFor("strength read") { power.getPower() == 17 }
        val controller = quiz(question("A.一", "B.二", "C.三", "D.四", "A"))
        tick(16000)
        assertEquals("本次答对0题", finishDialog().viewBinding.answerResult.text.toString())
        finishDialog().viewBinding.finish.performClick()
        assertTrue(controller.get().isFinishing)
        closeAll()
        waitFor("strength consumed") { power.getPower() == 12 }
    }

    @Test
    fun closeAsksBeforeLeaving() {
        val controller = quiz(question("A.一", "B.二", "C.三", "D.四", "A"))
        controller.get().viewBinding.close.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CancelChallengeDialog
        assertEquals(controller.get().getString(R.string.answer_title), dialog.viewBinding.title.text.toString())
        dialog.viewBinding.continuePlay.performClick()
        assertTrue(!controller.get().isFinishing)
        controller.get().viewBinding.close.performClick()
        (ShadowDialog.getLatestDialog() as CancelChallengeDialog).viewBinding.cancel.performClick()
        assertTrue(controller.get().isFinishing)
    }
}
