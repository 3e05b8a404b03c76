/*
 * Robolectric tests of the daily question quiz and the strength it uses. strength sets the
 * account's strength on the test server, and quiz opens QuestionDayActivity directly with a
 * hand-built question list, so most cases skip the entry page. row reads one option through its
 * item binding, and finishDialog reads the result dialog shown when a round ends.
 */
package app.answer

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.answer.ui.AnswerFragment
import app.ui.binding.ItemQuestionContentBinding
import cm.largeboard.AppTest
import cm.largeboard.TestServer
import cm.largeboard.loggedInToken
import cm.largeboard.main.MainActivity
import cm.largeboard.middle.TabType
import cm.largeboard.tapTab
import cm.largeboard.tick
import cm.largeboard.waitUntil
import com.alvaza.answer.R
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.RequestionDayBean
import com.alvaza.answer.dialog.CancelChallengeDialog
import com.alvaza.answer.dialog.QuestionFinishDialog
import com.alvaza.answer.ui.EnterPageQuestionActivity
import com.alvaza.answer.ui.QuestionDayActivity
import com.alvaza.answer.ui.RankingListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnswerDayQuestionTest : AppTest() {

    /** This run's account gets the strength that day questions and the idiom challenge share. */
    private fun strength(n: Int) = TestServer.server.setStrength(loggedInToken(), "answer", n)

    /**
     * The options go in the first four slots, the two slots after them stay blank, and answer is
     * the letter the right option begins with, e.g. B for an option written as B.二.
     */
    private fun question(a: String, b: String, c: String, d: String, answer: String) =
        RequestionDayBean(a, b, c, d, "", "", answer, 1, "题目")

    private fun quiz(vararg questions: RequestionDayBean): ActivityController<QuestionDayActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionDayActivity::class.java)
            .putExtra("data", DayAnswerListBean(questions.toList(), questions.size))
        return open(QuestionDayActivity::class.java, intent)
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * fails for such a row.
     */
    private fun row(qd: QuestionDayActivity, pos: Int): ItemQuestionContentBinding {
        val rv = qd.findViewById<RecyclerView>(R.id.rv_question_answer)
        return ItemQuestionContentBinding.bind(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
    }

    private fun finishDialog() = ShadowDialog.getLatestDialog() as QuestionFinishDialog

    @Test
    fun aRoundAnsweredRightCountsAllCorrectAndLowersTheStrengthBothTabsShow() {
        strength(20)
        val tab = openTab<AnswerFragment>(TabType.answer)
        val power = tab.viewBinding.currentPhysicalPower
        waitUntil("strength shown") { power.text == "当前体力：20" }
        tab.viewBinding.startChallenge.performClick()
        val ep = open(tab.requireActivity()).get() as EnterPageQuestionActivity
        tick(3000)
        // The entry page finishing is taken as the sign that the questions have arrived and the
        // quiz was started.
        waitUntil("questions loaded") { ep.isFinishing }
        val quiz = open(ep)
        val qd = quiz.get() as QuestionDayActivity
        // The test answers from the list the quiz was started with, so it passes for whatever
        // questions the server returns.
        val list = qd.intent.getParcelableExtra<DayAnswerListBean>("data")!!.list
        for (q in list) {
            // Blank options get no row, so an option's row index is its place among the non-blank
            // ones; the right row is the first starting with the answer letter and a dot.
            val rows = listOf(q.A, q.B, q.C, q.D, q.E, q.F).filter { it.isNotBlank() }
            row(qd, rows.indexOfFirst { it.startsWith(q.answer + ".") }).root.performClick()
            tick(600)
        }
        // Every question was answered right, so the count in the dialog equals the list size.
        assertEquals("本次答对${list.size}题", finishDialog().viewBinding.answerResult.text.toString())

        // leaving the quiz consumes strength; the idiom tab then shows what its own request answers
        finishDialog().viewBinding.finish.performClick()
        // The quiz activity is run through pause, stop and destroy before the strength is expected
        // to change.
        quiz.pause().stop().destroy()
        waitUntil("strength consumed") { power.text != "当前体力：20" }
        val left = power.text.toString()
        // The idiom tab must show the exact text left on the answer tab, which holds only if both
        // tabs read the same strength.
        val idiom = tapTab<RankingListFragment>(tab.requireActivity() as MainActivity, TabType.idiom)
        waitUntil("idiom tab shows $left") { idiom.viewBinding.currentPhysicalPower.text.toString() == left }
    }

    @Test
    fun aWrongTapShowsTheRightOptionAndCountsNothing() {
        val qd = quiz(question("A.一", "B.二", "C.三", "D.四", "B")).get()
        row(qd, 0).root.performClick()
        tick(100)
        // After a wrong tap the right option, at row 1, gets the hint icon and white text.
        assertEquals(View.VISIBLE, row(qd, 1).hintIcon.visibility)
        assertEquals(qd.getColor(R.color.white), row(qd, 1).questionTitle.currentTextColor)
        // 100 plus 500 gives the same 600 ms the other cases wait before reading the result
        // dialog.
        tick(500)
        assertEquals("本次答对0题", finishDialog().viewBinding.answerResult.text.toString())
    }

    @Test
    fun aQuestionWithABlankOptionStillScoresItsRightAnswer() {
        val qd = quiz(question("A.一", "B.二", "", "D.四", "D")).get()
        // With C blank, the D option sits at row 2, not 3.
        row(qd, 2).root.performClick()
        tick(600)
        assertEquals("本次答对1题", finishDialog().viewBinding.answerResult.text.toString())
    }

    @Test
    fun nextWithStrengthBelowFiveEndsWithTheToast() {
        // With strength set to 5, choosing the next round from the result dialog finishes the quiz
        // with the low-strength toast.
        strength(5)
        val qd = quiz(question("A.一", "B.二", "C.三", "D.四", "A")).get()
        row(qd, 0).root.performClick()
        tick(600)
        finishDialog().viewBinding.finishBack.performClick()
        waitUntil("round refused") { qd.isFinishing }
        assertEquals(qd.getString(R.string.answer_challenge_hyposthenia_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTimerRunningOutCountsAsWrong() {
        quiz(question("A.一", "B.二", "C.三", "D.四", "A"))
        // 16 seconds with no tap lets the question's timer run out, so the round ends with none
        // right.
        tick(16000)
        assertEquals("本次答对0题", finishDialog().viewBinding.answerResult.text.toString())
    }

    @Test
    fun closeAsksBeforeLeaving() {
        val controller = quiz(question("A.一", "B.二", "C.三", "D.四", "A"))
        controller.get().viewBinding.close.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CancelChallengeDialog
        assertEquals(controller.get().getString(R.string.answer_title), dialog.viewBinding.title.text.toString())
        // Continuing keeps the quiz open; only the dialog's cancel button finishes it.
        dialog.viewBinding.continuePlay.performClick()
        assertTrue(!controller.get().isFinishing)
        controller.get().viewBinding.close.performClick()
        (ShadowDialog.getLatestDialog() as CancelChallengeDialog).viewBinding.cancel.performClick()
        assertTrue(controller.get().isFinishing)
    }
}
