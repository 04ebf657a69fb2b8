package app.twofa.result

import app.mvi2.ViewState

/**
 * The 2FA result step's icon and message.
 */
data class TwoFaResultState(
    val iconRes: Int,
    val messageRes: Int,
) : ViewState
