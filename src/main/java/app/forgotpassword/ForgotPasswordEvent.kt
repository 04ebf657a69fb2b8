package app.forgotpassword

import app.mvi2.ViewEvent

/**
 * Base type of the forgot-password screen's events (here and in the forgotpassword package).
 */
interface ForgotPasswordEvent : ViewEvent
