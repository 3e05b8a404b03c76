package cm.largeboard.core.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.FactoryHolder
import app.toggle.ToggleListener
import app.toggle.ToggleMgr

/**
 * Logs out through the settings manager (ToggleMgr.logout); logoutResult is true when the
 * server accepted it.
 */
class LogoutViewModel : ViewModel() {

    private val toggleMgr = FactoryHolder.sInstance.createInstance(ToggleMgr::class.java)

    private val result = MutableLiveData<Boolean>()

    val logoutResult: LiveData<Boolean> = result

    private val listener = object : ToggleListener {
        override fun onLogoutResult(enabled: Boolean) {
            result.value = enabled
        }
    }

    init {
        toggleMgr.addListener(listener)
    }

    fun logout() {
        toggleMgr.logout()
    }

    override fun onCleared() {
        toggleMgr.removeListener(listener)
    }
}
