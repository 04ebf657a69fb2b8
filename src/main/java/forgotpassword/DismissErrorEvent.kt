package forgotpassword

import app.forgotpassword.ForgotPasswordEvent

/**
 * Hides the error snackbar.
 */
object DismissErrorEvent : ForgotPasswordEvent
