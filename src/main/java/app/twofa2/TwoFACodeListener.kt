package app.twofa2

/**
 * The host of the 2FA code step: it applies the entered code for the step's screen type.
 */
interface TwoFACodeListener {
    fun onCodeEntered(twoFACodeScreenType: TwoFaScreenType, code: String)
}
