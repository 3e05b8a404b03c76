package app.module.joke.core.api

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * The joke list and the phone's votes and favourites on it; results go to BaseJokeListener.
 */
interface JokePresenter : ICMMgr, ICMObserver<BaseJokeListener> {
    /** Page 1 again. */
    fun refresh()

    /** The next page. */
    fun loadMore()

    /** Votes good (or bad); switching moves one count across. */
    fun evaluate(id: Int, good: Boolean)

    fun switchCollect(id: Int)

    fun isCollect(id: Int): Boolean

    fun getGoodNum(id: Int): String

    fun getBadNum(id: Int): String

    fun isGood(id: Int): Boolean

    fun isBad(id: Int): Boolean
}
