package cm.largeboard

import backend.StandInServer

/**
 * The stand-in server for tests: started once, on a free port, before the first Application is created.
 */
object TestServer {
    val server: StandInServer by lazy {
        StandInServer.trustLocal()
        StandInServer.start(0).also { System.setProperty("server.host", "127.0.0.1:" + it.port()) }
    }

    fun start(): StandInServer = server
}
