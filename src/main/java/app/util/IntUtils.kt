package app.util

/**
 * Helpers for optional Int values from the backend; a missing value counts as 0.
 */
object IntUtils {

    fun orZero(value: Int?): Int = value ?: 0

    /**
     * Trade-lock days as a plain count: null (no lock given) is 0 days.
     */
    fun toDays(days: Int?): Int = days ?: 0
}
