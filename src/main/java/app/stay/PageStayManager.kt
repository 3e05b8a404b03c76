/*
 * Contract for timing page stays: init hooks into the application, and the page type and id can be
 * set or reset.
 */
package app.stay

import android.app.Application
import cm.largeboard.utils.PageType
import cm.lib.core.`in`.ICMMgr

interface PageStayManager : ICMMgr {
    fun init(application: Application)

    fun setPageType(type: PageType, id: Int)

    fun resetPageType(type: PageType)
}
