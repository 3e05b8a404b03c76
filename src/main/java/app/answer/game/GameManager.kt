/*
 * Declares the game actions, typed as an observer host for GameListener; give-up and submit both
 * carry an isTask Int.
 */
package app.answer.game

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.answer.bean.AnswerBean

interface GameManager : ICMMgr, ICMObserver<GameListener> {
    fun loadDayQuestions()
    fun loadGameInfo()
    fun giveUp(isTask: Int)
    fun submitAnswers(answers: List<AnswerBean>, isTask: Int)
}
