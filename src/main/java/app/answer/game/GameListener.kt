/*
 * Callback contract for answer game results. Every method has an empty default body, so
 * implementers override only the events they care about. Most failure callbacks allow a null
 * message.
 */
package app.answer.game

import com.alvaza.answer.bean.AnswerResultBean
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.TotalGameInfoBean

interface GameListener {
    fun getGameInfoFail(msg: String? = null) {}

    fun showTotalGameInfo(totalGameInfoBean: TotalGameInfoBean) {}

    fun onGiveUpDone() {}

    fun submitTheAnswersFail(msg: String? = null, code: Int) {}

    fun showAnswerResult(answerResult: AnswerResultBean) {}

    fun giveUpChallengeFail(msg: String? = null) {}

    fun getDayAnswerListFail() {}

    fun showDayAnswerList(mDayAnswerListBean: DayAnswerListBean) {}
}
