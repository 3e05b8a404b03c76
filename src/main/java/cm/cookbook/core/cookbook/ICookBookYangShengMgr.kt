/*
 * Declares a manager, observable through CookBookYangShengListener, that loads a menu delivered as
 * a String, selects a channel and refreshes.
 */
package cm.cookbook.core.cookbook

import app.cookbook.core.listener.CookBookYangShengListener
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface ICookBookYangShengMgr : ICMMgr, ICMObserver<CookBookYangShengListener> {

    fun getYangShengMenu(isStart:Boolean = false, onResult:(String)-> Unit = {})

    fun selectChannel(channel:String)

    fun refresh()
}
