/*
 * Holds the event key string used to signal a tab change.
 */
package app.core

object TabEvents {
    const val EVENT_CHANGE_TAB = "event_change_tab"
}
