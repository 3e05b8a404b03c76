/*
 * Connects the settings manager's logout callback to a LiveData. The listener is added when the
 * model is created and removed in onCleared. logout only starts the request; the outcome arrives
 * later through onLogoutResult and is published on result.
 */
package cm.largeboard.core.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.FactoryHolder
import app.toggle.SettingListener
import app.toggle.SettingManager

/**
 * Logs out through the settings manager (SettingManager.logout); logoutResult is true when the
 * server accepted it.
 */
class LogoutViewModel : ViewModel() {

    private val settingMgr = FactoryHolder.sInstance.createInstance(SettingManager::class.java)

    private val result = MutableLiveData<Boolean>()

    val logoutResult: LiveData<Boolean> = result

    private val listener = object : SettingListener {
        override fun onLogoutResult(enabled: Boolean) {
            // setValue must run on the main thread, so the callback is expected to arrive there.
            result.value = enabled
        }
    }

    init {
        settingMgr.addListener(listener)
    }

    fun logout() {
        settingMgr.logout()
    }

    /**
     * Removing the listener stops later logout results from reaching this cleared model.
     */
    override fun onCleared() {
        settingMgr.removeListener(listener)
    }
}
