/*
 * One-shot event carrying the error type of a failed two-factor change.
 */
package app.twofa

import app.market.model.OtpResult

class ErrorEffect(val errorType: OtpResult.OtpErrorType): Effect()
