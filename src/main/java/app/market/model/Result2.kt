/*
 * Success, or Failure with an ErrorType that fromValue derives from a string. Only "WeakPassword"
 * maps to a specific type.
 */
package app.market.model

sealed class Result2 {
    data object Success : Result2()
    data class Failure(val errorType: ErrorType) : Result2()

    enum class ErrorType(private val value: String) {
        UNKNOWN(""),
        PASSWORD_NOT_STRONG_ENOUGH("WeakPassword");

        companion object {
            // Unmatched values fall back to UNKNOWN
            fun fromValue(value: String?): ErrorType = entries.find { it.value == value } ?: UNKNOWN
        }
    }

    companion object
}
