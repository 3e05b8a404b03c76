/*
 * Logs menu events, named by the caller, under the menu page.
 */
package app.track

object MenuTracker : EventTracker() {
    override fun getPageName(): String {
        return "menu"
    }

    fun reportMenuEvent(eventName: String) {
        reportEvent(eventName)
    }
}
