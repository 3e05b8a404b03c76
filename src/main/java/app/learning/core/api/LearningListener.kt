/*
 * Receives one loaded page of learning items, or a failure signal.
 */
package app.learning.core.api

import com.alvaza.learning.bean.LearningBean

interface LearningListener {

    fun onLearningLoaded(list: MutableList<LearningBean>)

    fun error()
}
