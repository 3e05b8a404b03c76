package com.alvaza.joke

import android.app.Application
import app.module.joke.core.JokeFactory
import app.brain.core.ApiConfig
import lib.base.module.core.FactoryProvider

object JokeInitializer {

    /**
     * Call this before a JokeFragment is created: its presenter comes from JokeFactory, and the
     * presenter's store from FactoryProvider.
     */
    fun init(application: Application, server: String) {
        JokeFactory.instance.application = application
        FactoryProvider.setFactory(JokeFactory.instance)
        ApiConfig.host = server
    }
}
