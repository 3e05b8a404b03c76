package cm.cookbook.core.cookbook

import app.cookbook.core.listener.CookBookMenuListener
import cm.cookbook.bean.CookBookMenuBean
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface ICookBookMenuMgr : ICMMgr, ICMObserver<CookBookMenuListener> {

    /**
     * Defaults allow a bare call: force is false and the result is discarded.
     */
    fun getCookBookMenu(force:Boolean = false, onResult:(CookBookMenuBean)-> Unit = {})

    fun refresh()

    fun setMenuFilter(filter:String, index:Int)
}
