/*
 * Brain event listener whose methods all default to no-ops, so implementers override only the
 * events they need.
 */
package app.brain.callback

import com.alvaza.brain.bean.BrainPowerBean
import com.alvaza.brain.bean.BrainQuestionList

interface BrainCallback {
    fun onRoundStrengthChanged(enough: Boolean) {}

    fun onBrainPowerUpdated(mBrainPower: BrainPowerBean) {}

    fun onQuestionListUpdated(mList: BrainQuestionList) {}

    fun onDataCleared() {}
}
