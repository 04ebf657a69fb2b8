/*
 * Models an auth outcome as success or a failure whose error type is looked up from a code string.
 */
package app.market.model

sealed class AuthResult2 {
    data object Success : AuthResult2()

    data class Failure(val errorType: ErrorType) : AuthResult2()

    enum class ErrorType(private val code: String) {
        UNKNOWN(""),
        OLD_PASSWORD_DOES_NOT_MATCH("BadCredentials"),
        PASSWORD_NOT_STRONG_ENOUGH("WeakPassword");

        companion object {
            /**
             * Null or unmatched codes give UNKNOWN.
             */
            fun fromCode(code: String?): ErrorType =
                values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
