/*
 * Manager for paged learning content; listeners registered through its observer side get the
 * results. Each request takes one category key.
 */
package app.learning.core.api

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface LearningMgr : ICMMgr, ICMObserver<LearningListener> {

    // tags of the learning content categories
    companion object {

        const val typeKeyOne = "rsyl"
        const val typeKeyTwo = "djt"
        const val typeKeyThree = "wmgw"
        const val typeKeyFour = "jqzh"
        const val typeKeyFive = "tcjd"
        const val typeKeySix = "wlrc"
    }

    fun loadNextPage(key: String)

    fun requestPage(key: String)
}
