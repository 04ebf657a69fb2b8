package targetresult

import app.mvi2.ViewEvent

/** One-off events of the target result screen. */
sealed class TargetResultViewEvent : ViewEvent

/** Leave to [screen] of the home tabs, or just back when null. */
data class TargetResultNavigation(val screen: String?) : TargetResultViewEvent()

/** Open the USD deposit for [amount] (cents). */
data class TargetResultRefill(val amount: Long) : TargetResultViewEvent()
