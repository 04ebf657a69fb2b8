/*
 * Models the outcome of a sign-in attempt as one of four cases: a failure with a typed reason, a
 * required IP confirmation, a success with the user id, or a two-factor step carrying a result
 * hash. AuthErrorType turns server error labels into enum values.
 */
package app.market.model

sealed class AuthResult {
    companion object {}

    enum class AuthErrorType(val label: String) {
        UNKNOWN(""),
        BAD_CREDENTIALS("BadCredentials"),
        ACCOUNT_NOT_FOUND("AccountNotFound"),
        EMAIL_NOT_VERIFIED("EmailIsNotVerified"),
        INVALID_OTP_CODE("InvalidOTPCode"),
        OTP_SESSION_EXPIRED("OTPSessionExpired"),
        NEED_RECAPCHA("RecaptchaRequired"),
        ATTEMPTS_LIMIT_EXCEEDED("AttemptsLimitExceeded"),
        ACCOUNT_IS_BANNED("Banned");

        companion object {
            // Labels without a matching entry map to UNKNOWN.
            fun fromLabel(label: String?): AuthErrorType {
                // Matching is exact and case-sensitive and follows declaration order. A null label
                // matches no entry, since every label is non-null, so it also yields UNKNOWN.
                return entries.firstOrNull { it.label == label } ?: UNKNOWN
            }
        }
    }

    /**
     * The message and email are nullable, so a failure can be built without either.
     */
    data class Failure(
        val errorType: AuthErrorType,
        val errorMessage: String?,
        val email: String?
    ): AuthResult()

    data class IpConfirmation(
        val email: String,
    ): AuthResult()

    data class Success(
        val userId: String,
        val email: String,
    ): AuthResult()

    data class TwoFAVerify(
        val email: String,
        val resultHash: String
    ): AuthResult()
}
