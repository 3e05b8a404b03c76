/*
 * Callbacks for a cookbook menu request: the menu, a menu's detail, or a failure.
 */
package app.cookbook.core.listener

import cm.cookbook.bean.CookBookMenu
import cm.cookbook.bean.CookBookMenuDetail

interface CookBookMenuListener {
    fun onMenuLoaded(mData: CookBookMenu)

    fun onMenuDetailLoaded(mData: CookBookMenuDetail)

    fun onFailed()
}
