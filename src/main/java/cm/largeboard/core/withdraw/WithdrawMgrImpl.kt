/*
 * Sends withdrawal requests and loads paged withdrawal records from the backend, and reports every
 * result to the registered WithdrawListener observers through notifyListener. tryWithdraw first
 * checks whether the account is bound for the chosen way. It then posts a cash-out request and
 * turns the parsed response code into either a listener result or a binding alert. loadRecords and
 * loadMoreRecords share currentPage, so loadRecords should run first to reset paging. Each page
 * response is parsed into a BaseBean list, and listeners are told whether it was a follow-up page.
 */
package cm.largeboard.core.withdraw

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import app.core.base.ApiUrls
import app.FactoryHolder
import app.account.AccountManager
import app.withdraw.WithdrawListener
import app.withdraw.WithdrawMgr

import cm.largeboard.bean.MineWithdrawBean
import cm.largeboard.bean.WithdrawOutBean
import cm.largeboard.bean.WithdrawRecordBean
import cm.largeboard.main.money.alert.BindWeChatAlert
import cm.lib.core.im.CMObserver

import lib.common.net.http.HttpClient
import lib.common.net.http.HttpResponseUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean

class WithdrawMgrImpl : CMObserver<WithdrawListener>(), WithdrawMgr {
    private val firstPage = 1
    /**
     * Pages are numbered from 1, and this field holds the last page requested. For example, after
     * loadRecords and two loadMoreRecords calls it is 3.
     */
    private var currentPage = firstPage

    override fun loadRecords() {
        // Resetting here means the next loadMoreRecords call requests page 2.
        currentPage = firstPage
        loadRecordPage(this.currentPage)
    }

    override fun loadMoreRecords() {
        // The pre-increment keeps the stored page equal to the requested page, and the counter
        // changes before any response arrives.
        loadRecordPage(++currentPage)
    }

    /**
     * Returns true as soon as the cash-out request is sent, not when it succeeds, because the
     * outcome reaches listeners later. Returns false only when the account is not bound for way,
     * after the bind alert is shown.
     */
    override fun tryWithdraw(
        withdrawBean: MineWithdrawBean,
        moneyId: Int,
        type: Int,
        way: Int,
        activity: Activity
    ) : Boolean {
        // A missing amount is sent as the string "0" rather than left out.
        val money = withdrawBean.money ?: "0"
        if (FactoryHolder.sInstance.createInstance(AccountManager::class.java).isBound(way)) {
            HttpClient.request(ApiUrls.getUrl(ApiUrls.cashoutPath()), mapOf(
                "money" to money,
                "type" to type,
                "way" to way,
                "money_id" to moneyId
            )) { result ->
                var response: BaseBean<WithdrawOutBean>? = null
                // An empty body or any read or parse exception leaves response null. That falls
                // through to the last branch, which reports false with isLimitReached false.
                try {
                    val json = HttpResponseUtils.readBody(result)
                    response = if (json.isNotEmpty()) {
                        Gson().fromJson(json, object : TypeToken<BaseBean<WithdrawOutBean>>() {}.type)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    response = null
                }
                // The account is refreshed after every response, whatever its code.
                FactoryHolder.sInstance.createInstance(AccountManager::class.java).refreshAccount()
                // Code 1 accepts the request, but success still needs data.status to be 1. A null
                // data reports false with a null serial number.
                if (response?.code == 1) {
                    val data = response.data
                    val isSuccess = data?.status == 1
                    notifyListener { listener: WithdrawListener ->
                        listener.onWithdrawResult(
                            isSuccess,
                            withdrawBean,
                            data?.serial_number,
                            type,
                            false
                        )
                    }
                    if (isSuccess) {
                        FactoryHolder.sInstance.createInstance(AccountManager::class.java).refreshAccount()
                    }
                } else if (response?.code == 3200 || response?.code == 3100) {
                    // Codes 3200 and 3100 only show the bind alert and notify no listener. The
                    // cast throws if activity is not an AppCompatActivity.
                    BindWeChatAlert(activity as AppCompatActivity).show()
                } else {
                    // Only code 3205 sets the last argument to true. Every other code, and a null
                    // response, reports it as false with an empty serial number.
                    val isLimitReached = response?.code == 3205
                    notifyListener { listener: WithdrawListener ->
                        listener.onWithdrawResult(
                            false,
                            withdrawBean,
                            "",
                            type,
                            isLimitReached
                        )
                    }
                }
            }
        } else {
            BindWeChatAlert(activity as AppCompatActivity).show()
            return false
        }
        return true
    }

    /**
     * Forwards the list, which may be null, straight to listeners without making any request.
     */
    override fun setMineList(records: ArrayList<MineWithdrawBean>?) {
        notifyListener { listener: WithdrawListener ->
            listener.onMineLoaded(records)
        }
    }

    /**
     * Requests one page of 10 records. The second argument of onRecordsLoaded is true for any page
     * above 1, so page 3 gives true and page 1 gives false.
     */
    override fun loadRecordPage(page: Int) {
        HttpClient.request(ApiUrls.getUrl(ApiUrls.cashoutListPath()), mapOf(
            "page" to page,
            "page_size" to 10
        )) { result ->
            var response: BaseBean<List<WithdrawRecordBean>>? = null
            try {
                val json = HttpResponseUtils.readBody(result)
                response = if (json.isNotEmpty()) {
                    Gson().fromJson(json, object : TypeToken<BaseBean<List<WithdrawRecordBean>>>() {}.type)
                } else {
                    null
                }
            } catch (e: Exception) {
                response = null
            }
            // A null or failed response still notifies listeners, with null records.
            if (HttpResponseUtils.isFailed(response)) {
                notifyListener { listener: WithdrawListener ->
                    listener.onRecordsLoaded(null, page > firstPage)
                }
            } else {
                // On this path, listeners are notified only if handleResult runs the block it is
                // given.
                HttpResponseUtils.handleResult(response, "") {
                    notifyListener { listener: WithdrawListener ->
                        listener.onRecordsLoaded(
                            response?.data,
                            page > firstPage
                        )
                    }
                }
            }
        }
    }
}
