package app.core.manager.intf

import cm.lib.core.`in`.ICMMgr

interface SdkInitializer : ICMMgr {
    /**
     * The search hint: the next hot word, each shown for at least one 4 s turn.
     */
    fun getHintText(): String
}
