package forgotpassword

import app.forgotpassword.ForgotPasswordEvent

/**
 * The reset request failed; the error snackbar shows.
 */
object ShowErrorEvent : ForgotPasswordEvent
