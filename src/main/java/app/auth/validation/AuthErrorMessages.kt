/*
 * Turns authentication and registration error types, and e-mail checks, into string resource ids
 * that screens can show, plus a rounded-up minute count for the attempts-limit message. Every
 * method is a default body on the interface, so implementers get the mappings without overriding
 * anything. The e-mail checks return null when the e-mail passes, so a null result means there is
 * no error to show.
 */
package app.auth.validation

import app.market.model.AuthResult
import app.market.model.SignInResult
import app.resources3.ResourceIds
import app.util.TextUtils2 as TextUtils

/**
 * Maps authentication and registration errors and e-mail checks to string resource ids.
 */
interface AuthErrorMessages {

    /**
     * Returns null for every error type except ATTEMPTS_LIMIT_EXCEEDED, and also when ttl is null
     * or not a whole number. For example, "125" gives 2 + 1 = "3" and "120" gives "2".
     */
    fun attemptsLimitMinutes(errorType: AuthResult.AuthErrorType, ttl: String?): String? = when (errorType) {
        AuthResult.AuthErrorType.ATTEMPTS_LIMIT_EXCEEDED -> {
            // Converts the value to minutes, rounding up
            ttl?.toLongOrNull()
                ?.let { (it / 60) + if (it % 60 > 0) 1 else 0 }
                ?.toString()
        }

        else -> null
    }

    /**
     * Error types not listed here fall through to the generic unknown-error message.
     */
    fun authErrorRes(errorType: AuthResult.AuthErrorType): Int {
        return when (errorType) {
            AuthResult.AuthErrorType.BAD_CREDENTIALS -> ResourceIds.badCredentialsMessage
            AuthResult.AuthErrorType.ACCOUNT_NOT_FOUND -> ResourceIds.accountNotFoundMessage
            AuthResult.AuthErrorType.NEED_RECAPCHA -> ResourceIds.recaptchaRequiredMessage
            AuthResult.AuthErrorType.ATTEMPTS_LIMIT_EXCEEDED -> ResourceIds.attemptsLimitMessage
            AuthResult.AuthErrorType.ACCOUNT_IS_BANNED -> ResourceIds.accountBannedMessage
            else -> ResourceIds.unknownErrorMessage
        }
    }

    /**
     * Registration errors not listed here map to the generic unknown-error message.
     */
    fun registrationErrorRes(errorType: SignInResult.ErrorType): Int {
        return when (errorType) {
            SignInResult.ErrorType.INVALID_EMAIL -> ResourceIds.registrationInvalidEmailMessage
            SignInResult.ErrorType.PASSWORD_NOT_STRONG_ENOUGH -> ResourceIds.registrationWeakPasswordMessage
            SignInResult.ErrorType.CREDENTIALS_ALREADY_EXISTS -> ResourceIds.registrationAccountExistsMessage
            else -> ResourceIds.unknownErrorMessage
        }
    }

    /**
     * Format is checked first, so a malformed address shows the invalid-email message even when
     * isValid is false. A false isValid on a well-formed address means the address is taken.
     */
    fun emailErrorRes(email: String, isValid: Boolean): Int? = when {
        TextUtils.isValidEmail(email).not() -> ResourceIds.invalidEmailMessage
        isValid.not() -> ResourceIds.emailTakenMessage
        else -> null
    }

    /**
     * Checks format only, with no taken-address check.
     */
    fun emailFormatErrorRes(email: String): Int? = when {
        TextUtils.isValidEmail(email).not() -> ResourceIds.invalidEmailMessage
        else -> null
    }
}
