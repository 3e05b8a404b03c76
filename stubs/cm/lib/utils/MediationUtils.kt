// Stand-in for the maker's SDK (cm.lib): access to the one ad mediation manager.
package cm.lib.utils

import cm.tt.cmmediationchina.core.`in`.IMediationMgr
import cm.tt.cmmediationchina.core.im.MediationMgrImpl

@get:JvmName("sharedMediationMgr")
val mediationMgr: IMediationMgr by lazy { MediationMgrImpl() }

fun getMediationMgr(): IMediationMgr = mediationMgr
