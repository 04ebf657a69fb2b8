package twofa

import app.mvi2.ViewState

/**
 * The 2FA setup screen: the secret to enter in the authenticator app.
 */
data class TwoFaSetupState(val secret: String) : ViewState
