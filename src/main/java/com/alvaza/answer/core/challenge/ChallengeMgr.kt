/*
 * Sends the challenge game's network requests and reports each outcome to GameListener observers
 * through notifyListener. All four methods follow the same path: HttpClient.request to an ApiUrls
 * endpoint, read the body in the callback, and parse it with Gson using a TypeToken subclass. An
 * empty body or any parse exception becomes a null bean. HttpResponseUtils.isFailed then picks
 * either the failure callback or the success callback with the parsed data. The class holds no
 * fields of its own, so the methods need no particular call order, and listeners hear results only
 * from inside the request callbacks.
 */
package com.alvaza.answer.core.challenge

import cm.lib.core.im.CMObserver
import com.alvaza.answer.bean.AnswerBean
import com.alvaza.answer.bean.AnswerResultBean
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.TotalGameInfoBean
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import app.core.base.ApiUrls
import app.answer.game.GameListener
import app.answer.game.GameManager
import lib.common.net.http.HttpResponseUtils
import lib.common.net.http.HttpClient

class ChallengeMgr : CMObserver<GameListener>(), GameManager {


    /**
     * Fetches the day's question list. Failure reaches getDayAnswerListFail with no message,
     * unlike the other methods, which pass the server msg on.
     */
    override fun loadDayQuestions() {
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/choice_question/data"), emptyMap()) {
            // An empty body and malformed JSON both end up as null, so a missing or unreadable
            // response reaches the same isFailed check as a server error.
            val dayAnswerListBean: BaseBean<DayAnswerListBean>? = try {
                val body = HttpResponseUtils.readBody(it)
                if (body.isEmpty()) {
                    null
                } else {
                    // The TypeToken subclass supplies the full generic type, which a plain class
                    // literal would lose to erasure.
                    Gson().fromJson<BaseBean<DayAnswerListBean>>(body, DayAnswerListTypeToken().type)
                }
            } catch (e: Exception) {
                null
            }
            if (HttpResponseUtils.isFailed(dayAnswerListBean)) {
                notifyListener {
                    it.getDayAnswerListFail()
                }
            } else {
                notifyListener {
                    // The success branch requires data to be non-null; if it is null, the !!
                    // throws NullPointerException inside the callback.
                    it.showDayAnswerList(dayAnswerListBean?.data!!)
                }
            }
        }
    }

    /**
     * Posts a give-up. Success is reported as onGiveUpDone, and failure
     * passes the server msg on.
     */
    override fun giveUp(isTask: Int) {

        //放弃本次答题
        val params = mutableMapOf<String, Any>(
            "is_task" to isTask,
        )
        // The response data is parsed as Any because only code and msg are read from it.
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/proverb/give_up"), params) {
            val giveUpBean: BaseBean<Any>? = try {
                val body = HttpResponseUtils.readBody(it)
                if (body.isEmpty()) {
                    null
                } else {
                    Gson().fromJson<BaseBean<Any>>(body, GiveUpTypeToken().type)
                }
            } catch (e: Exception) {
                null
            }
            if (HttpResponseUtils.isFailed(giveUpBean)) {
                notifyListener {
                    // msg is null here when the body was empty or could not be parsed.
                    it.giveUpChallengeFail(giveUpBean?.msg)
                }
            } else {
                notifyListener {
                    it.onGiveUpDone()
                }
            }
        }
    }

    /**
     * Fetches the overall game info. Failure goes to getGameInfoFail with the server msg.
     */
    override fun loadGameInfo() {
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/proverb/data"), emptyMap()) {
            val totalGameInfoBean: BaseBean<TotalGameInfoBean>? = try {
                val body = HttpResponseUtils.readBody(it)
                if (body.isEmpty()) {
                    null
                } else {
                    Gson().fromJson<BaseBean<TotalGameInfoBean>>(body, TotalGameInfoTypeToken().type)
                }
            } catch (e: Exception) {
                null
            }
            if (HttpResponseUtils.isFailed(totalGameInfoBean)) {
                notifyListener {
                    it.getGameInfoFail(totalGameInfoBean?.msg)
                }
            }else{
                // totalProgress is filled in on the client from the size of the inner data list:
                // 12 entries give totalProgress 12, and a null list leaves it null.
                totalGameInfoBean?.data?.totalProgress = totalGameInfoBean?.data?.data?.size
                notifyListener {
                    it.showTotalGameInfo(totalGameInfoBean?.data!!)
                }
            }
        }
    }

    override fun submitAnswers(
        answers: List<AnswerBean>,
        isTask: Int
    ) {
        // The answers list is serialized to one JSON string under "answers" and sent beside
        // is_task as a single parameter.
        val params = mutableMapOf<String, Any>(
            "answers" to Gson().toJson(answers),
            "is_task" to isTask,
        )
        HttpClient.request(ApiUrls.getUrl("/api/v1/reading_news_elder/proverb/answer"), params) {
            val resultBean: BaseBean<AnswerResultBean>? = try {
                val body = HttpResponseUtils.readBody(it)
                if (body.isEmpty()) {
                    null
                } else {
                    Gson().fromJson<BaseBean<AnswerResultBean>>(body, AnswerResultTypeToken().type)
                }
            } catch (e: Exception) {
                null
            }
            if (HttpResponseUtils.isFailed(resultBean)) {
                // Naming the lambda parameter listener keeps it referring to the HTTP response.
                // When the bean has no code, for example because the body was unparsable, the
                // response's responseCode is passed instead, so a garbled 500 reply reports 500.
                notifyListener { listener ->
                    listener.submitTheAnswersFail(resultBean?.msg, resultBean?.code ?: it.responseCode)
                }
            } else {
                notifyListener {
                    it.showAnswerResult(resultBean?.data!!)
                }
            }
        }
    }

}
