/*
 * Pairs an optional time amount with its unit of days, hours or minutes.
 */
package app.ui3

data class TimeData(val timeValue: Long?, val timeType: TimeType)
{
    enum class TimeType
    {
        DAYS, HOURS, MINUTES
    }
}
