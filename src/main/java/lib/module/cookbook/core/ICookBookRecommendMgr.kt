package lib.module.cookbook.core

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface ICookBookRecommendMgr : ICMMgr, ICMObserver<CookBookRecommendListener> {

    /**
     * isLoadMore false: the first page (onRecommendLoaded); true: the next one (onRecommendAppended).
     */
    fun getCookBookRecommend(isLoadMore: Boolean)

    fun loadMore()
}
