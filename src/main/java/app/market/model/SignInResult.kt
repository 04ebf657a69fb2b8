/*
 * Models a sign-in outcome as either a user id on success or an error type on failure.
 */
package app.market.model

sealed class SignInResult {
    data class Success(val userId: String) : SignInResult()

    data class Failure(val errorType: ErrorType) : SignInResult()

    enum class ErrorType(private val value: String) {
        UNKNOWN(""),
        INVALID_EMAIL("INVALID_EMAIL"),
        PASSWORD_NOT_STRONG_ENOUGH("PASSWORD_NOT_STRONG_ENOUGH"),
        CREDENTIALS_ALREADY_EXISTS("CredentialsAlreadyExists");

        fun getValue(): String {
            return value
        }

        companion object {
            /**
             * Compares value exactly against each entry's string, and null or any unmatched text
             * falls back to UNKNOWN.
             */
            fun fromValue(value: String?): ErrorType {
                return values().find { it.getValue() == value } ?: UNKNOWN
            }
        }
    }

    companion object
}
