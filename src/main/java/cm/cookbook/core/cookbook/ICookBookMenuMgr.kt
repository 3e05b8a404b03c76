package cm.cookbook.core.cookbook

import app.cookbook.core.listener.CookBookMenuListener
import cm.cookbook.bean.CookBookMenuBean
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface ICookBookMenuMgr : ICMMgr, ICMObserver<CookBookMenuListener> {

    /**
     * Defaults allow a bare call: isStart is false and the result is discarded.
     */
    fun getCookBookMenu(isStart:Boolean = false, onResult:(CookBookMenuBean)-> Unit = {})

    fun refresh()

    fun setMenuFilter(menuChannel:String, page:Int)
}
