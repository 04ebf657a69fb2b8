/*
 * Formats a message time relative to a given current time as a full date, a month and day, a clock
 * time, or a localized now label.
 */
package renlera

import android.content.Context
import app.resids.ResIdsZeta
import util.DateUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

internal class TimestampFormatter(
    private val context: Context,
    locale: Locale,
    use24HourClock: Boolean,
) {

    /**
     * The clock pattern follows the 24-hour flag, so the same time shows as 14:05 or as 2:05 PM in
     * an English locale.
     */
    private val timeOnlyFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(
            if (use24HourClock) "H:mm" else "h:mm a",
            locale,
        )

    private val dayAndTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(
            "MMM dd",
            locale,
        )

    private val monthDayAndYearFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(
            "MMM dd, yyyy",
            locale,
        )

    private infix fun Boolean.both(other: Boolean) = this && other

    fun formatTimeOnly(timestamp: LocalDateTime) = timeOnlyFormatter.format(timestamp)
    fun formatDayAndTime(timestamp: LocalDateTime) = dayAndTimeFormatter.format(timestamp)
    fun formatMonthDayAndYear(timestamp: LocalDateTime) = monthDayAndYearFormatter.format(timestamp)
    /**
     * The year check runs first, so a message from any earlier calendar year shows the year, even
     * when it is only one day old.
     */
    fun formatLogTimestamp(localDateTimeFromMessage: LocalDateTime, currentDateTime: LocalDateTime): String =
        with(currentDateTime) {
            when {
                year - localDateTimeFromMessage.year >= 1 -> formatMonthDayAndYear(
                    localDateTimeFromMessage
                )
                // Within the same year, 24 or more hours, or an earlier calendar day, give month
                // and day; a message sent at 23:00 and seen at 01:00 is under a day old but still
                // lands here. Same-day messages under 60 seconds old show the now string, and
                // older ones show the clock time.
                ChronoUnit.DAYS.between(
                    localDateTimeFromMessage,
                    currentDateTime
                ) >= 1L    || (monthValue > localDateTimeFromMessage.monthValue both dayOfMonth != localDateTimeFromMessage.dayOfMonth) ||  (monthValue == localDateTimeFromMessage.monthValue both dayOfMonth > localDateTimeFromMessage.dayOfMonth) -> formatDayAndTime(
                    localDateTimeFromMessage
                )
                else -> if (DateUtils.toEpochMillis(currentDateTime) -
                    DateUtils.toEpochMillis(localDateTimeFromMessage) < 60000
                ) context.getString(ResIdsZeta.zma_now) else formatTimeOnly(localDateTimeFromMessage)
            }
        }
}
