package app.core.page

/**
 * The page a PageTimeRecordObserver times.
 */
enum class PageId {
    EMPTY, News
}
