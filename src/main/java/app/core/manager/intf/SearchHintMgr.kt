package app.core.manager.intf

import cm.lib.core.`in`.ICMMgr

interface SearchHintMgr : ICMMgr {
    /**
     * The search hint: the next hot word, each shown for at least 3.5 s.
     */
    fun getHintText(): String
}
