package forgotpassword

import app.forgotpassword.ForgotPasswordEvent

/**
 * The e-mail input is left; its text is checked.
 */
object EmailInputDoneEvent : ForgotPasswordEvent
