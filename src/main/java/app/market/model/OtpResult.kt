/*
 * Models the result of an OTP operation as either Empty or a Failure that carries an error type
 * decoded from a code string.
 */
package app.market.model

sealed class OtpResult {

    object Empty : OtpResult()
    data class Failure(val errorType: OtpErrorType) : OtpResult()

    enum class OtpErrorType(private val code: String) {

        UNKNOWN(""),
        INVALID_OTP_CODE("InvalidOTPCode"),
        OTP_ENABLED("MFAAlreadyEnabled"),
        OTP_DISABLED("OTPDisabled");

        companion object {

            /**
             * A null code, or a code matching no entry, gives UNKNOWN.
             */
            fun fromCode(code: String?): OtpErrorType =
                values().find { it.code == code } ?: UNKNOWN
        }
    }

    companion object
}
