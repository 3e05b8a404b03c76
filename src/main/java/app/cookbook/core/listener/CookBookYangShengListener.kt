/*
 * Callbacks for the yang sheng content requests: its menu, one item's detail, or a failure.
 */
package app.cookbook.core.listener

import cm.cookbook.bean.CookBookYangSheng
import cm.cookbook.bean.CookBookYangShengDetail

interface CookBookYangShengListener {
    fun onYangShengMenu(mData: CookBookYangSheng)

    fun onYangShengDetail(mData: CookBookYangShengDetail)

    fun onRequestFailed()
}
