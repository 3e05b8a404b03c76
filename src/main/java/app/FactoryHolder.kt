/*
 * Maps each manager interface the app asks for to its implementation class, inside a CMFactory
 * subclass. Callers reach the one instance through sInstance and ask it for an interface, as
 * AccountManagerImpl does with createInstance(WithdrawMgr::class.java). The companion also hands
 * out the Application, so getApplication works only after the Application has assigned both
 * sInstance and the application field.
 */
package app

import android.app.Application
import app.account.AccountManager
import app.account.AccountManagerImpl
import app.activitytag.WeChatAuthMgr
import app.activitytag.BindProviderImpl
import app.ad.BindManager
import app.core.manager.intf.SearchHintMgr
import app.core.manager.intf.SearchHintMgrImpl
import app.ellevel.FontLevelMgr
import app.ellevel.FontLevelMgrImpl
import app.reward.GoldManager
import app.reward2.RewardAdMgr
import app.stay.PageStayManager
import app.stay.PageStayTracker
import app.task.TaskMgr
import app.toggle.SettingManager
import app.withdraw.WithdrawMgr
import cm.largeboard.core.bind.BindMgr
import cm.largeboard.core.charge.ChargeMgrImpl
import cm.largeboard.core.setting.SettingMgr
import cm.largeboard.core.task.TaskMgrImpl
import cm.largeboard.core.withdraw.WithdrawMgrImpl
import cm.lib.core.`in`.ICMObj
import cm.lib.core.im.CMFactory
import java.util.Arrays

/**
 * The app's one factory: every manager of the app comes from this single instance, so a listener
 * registered through one caller hears the calls made through another.
 */
class FactoryHolder : CMFactory() {

    /**
     * sInstance and application are both lateinit. Reading either before it is assigned throws
     * UninitializedPropertyAccessException, so getApplication must not run earlier.
     */
    companion object {
        /** Made by the Application at its start. */
        lateinit var sInstance: FactoryHolder

        fun getApplication(): Application {
            return sInstance.application
        }
    }

    lateinit var application: Application

    init {
        // The map is assigned here, before the first registerImplement call, because each call
        // writes into it. The init block runs after CMFactory's constructor.
        mCMFactoryInterfaceMap = HashMap()
        registerImplement(AccountManager::class.java, AccountManagerImpl::class.java)
        registerImplement(TaskMgr::class.java, TaskMgrImpl::class.java)
        registerImplement(WithdrawMgr::class.java, WithdrawMgrImpl::class.java)
        registerImplement(BindManager::class.java, BindMgr::class.java)
        registerImplement(WeChatAuthMgr::class.java, BindProviderImpl::class.java)
        registerImplement(GoldManager::class.java, ChargeMgrImpl::class.java)
        registerImplement(SettingManager::class.java, SettingMgr::class.java)
        // The interface is app.reward2.RewardAdMgr from the imports. The fully qualified name
        // picks the implementation class of the same simple name from another package.
        registerImplement(RewardAdMgr::class.java, cm.largeboard.core.rewardad.RewardAdMgr::class.java)
        registerImplement(FontLevelMgr::class.java, FontLevelMgrImpl::class.java)
        registerImplement(PageStayManager::class.java, PageStayTracker::class.java)
        registerImplement(SearchHintMgr::class.java, SearchHintMgrImpl::class.java)
    }

    /**
     * Stores a copy of the vararg implementation classes together with a same-length array of
     * nulls, one slot per class. Registering the same interface twice keeps only the later entry,
     * since this is a map put.
     */
    private fun <T : ICMObj> registerImplement(cls: Class<T>, vararg clsArray: Class<out T>) {
        val implArray: Array<ICMObj?> = arrayOfNulls(clsArray.size)
        Arrays.fill(implArray, null)
        mCMFactoryInterfaceMap[cls] = CMFactoryImplementMap(clsArray.copyOf(), implArray)
    }
}
