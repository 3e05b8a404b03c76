package app.module.joke.core.api

import com.alvaza.joke.bean.JokeBean

/**
 * Results of JokePresenter: page 1, a later page, or a failed request.
 */
abstract class BaseJokeListener {
    open fun onRefreshData(list: List<JokeBean>) {}

    open fun onLoadMoreData(list: List<JokeBean>) {}

    open fun onRequestFinished() {}
}
