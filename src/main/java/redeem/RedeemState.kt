/*
 * Sealed base for one-off redeem screen events such as RedeemedItems.
 */
package redeem

import app.mvi2.ViewEvent

sealed class RedeemState : ViewEvent
