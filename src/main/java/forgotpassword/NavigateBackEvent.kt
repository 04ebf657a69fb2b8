package forgotpassword

import app.forgotpassword.ForgotPasswordEvent

/**
 * Leaves the screen.
 */
object NavigateBackEvent : ForgotPasswordEvent
