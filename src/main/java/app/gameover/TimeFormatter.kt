/*
 * Formats a count of seconds as minutes and seconds, and switches to hours, minutes and seconds
 * from 3600 up. For example, 3599 gives "59:59" and 3600 gives "01:00:00".
 */
package app.gameover

import java.util.Locale

/**
 * Seconds as a clock: 45 gives "00:45", 125 gives "02:05", 3725 gives "01:02:05".
 */
object TimeFormatter {
    fun format(seconds: Int): String {
        return if (seconds < 3600) {
            String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        }
    }
}
