package app.answer.game

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.answer.bean.AnswerBean

/**
 * Observers registered here are GameListener instances, through ICMObserver<GameListener>.
 */
interface GameManager : ICMMgr, ICMObserver<GameListener> {
    fun onChallengeStart()
    fun onChallengeEnd()
    fun onAnswerCountChanged(count: Int)
    fun onAnswersLoaded(data: List<AnswerBean>, type: Int)
}
