/*
 * Marks whether OTP setup is still pending or has completed.
 */
package app.market.model

sealed class OtpSetupState {
    object SetupPending : OtpSetupState()

    object SetupComplete : OtpSetupState()
}
