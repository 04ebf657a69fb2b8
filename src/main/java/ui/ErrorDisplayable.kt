package ui

import app.market.model.OtpResult

/**
 * A step screen of the 2FA flow that shows the error of a rejected code.
 */
interface ErrorDisplayable {
    fun showErrorType(errorType: OtpResult.OtpErrorType)
}
