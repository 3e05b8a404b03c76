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
    fun evaluate(v: Int, good: Boolean)

    fun switchCollect(v: Int)

    fun isCollect(v: Int): Boolean

    fun getGoodNum(v: Int): String

    fun getBadNum(v: Int): String

    fun isGood(v: Int): Boolean

    fun isBad(v: Int): Boolean
}
