/*
 * Reads the screen width in pixels and converts it to dp on every access.
 */
package app.core

import app.FactoryHolder

import cm.lib.utils.UtilsSize

val screenWidthDp: Int
    get() = UtilsSize.pxToDp(FactoryHolder.getApplication(), UtilsSize.getScreenWidth(FactoryHolder.getApplication()))
