/*
 * Callbacks for recommended cookbook data: a first page, an appended page, or a failure.
 */
package lib.module.cookbook.core

import cm.cookbook.bean.CookBookRecommendBean

interface CookBookRecommendListener {
    fun onRecommendLoaded(mData: CookBookRecommendBean)

    fun onRecommendAppended(mData: CookBookRecommendBean)

    fun onLoadFailed()
}
