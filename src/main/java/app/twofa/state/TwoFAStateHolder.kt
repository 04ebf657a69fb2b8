package app.twofa.state

/**
 * The host of the 2FA result step: it leaves the 2FA flow.
 */
interface TwoFAStateHolder {
    fun onCancel()
}
