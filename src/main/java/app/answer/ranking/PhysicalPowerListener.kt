/*
 * Stamina callbacks with empty defaults; AnswerFragment overrides all three.
 */
package app.answer.ranking

import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean

interface PhysicalPowerListener {
    fun onStrengthConsumed(error: Boolean) {}
    fun onPhysicalUpdated(physical: PhysicalBean) {}
    fun onStrengthUpdated(physical: StrengthBean) {}
}
