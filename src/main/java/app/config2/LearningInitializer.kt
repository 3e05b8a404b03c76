/*
 * Hands the host Application to the shared learning factory and sets the server host for request
 * URLs.
 */
package app.config2

import android.app.Application
import app.learning.core.LearningFactory
import app.learning.core.LearningUrls

object LearningInitializer {

    fun init(application: Application, server: String) {
        LearningFactory.getFactory().application = application
        LearningUrls.baseUrl = server
    }
}
