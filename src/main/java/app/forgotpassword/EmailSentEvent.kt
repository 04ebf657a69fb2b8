package app.forgotpassword

/**
 * The reset link went out to [email]; the screen moves on to the e-mail verification step.
 */
class EmailSentEvent(val email: String) : ForgotPasswordEvent
