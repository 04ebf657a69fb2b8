/*
 * Event carrying the chosen reason, or null when submitted without one.
 */
package app.deleteaccount.reason

import app.market.model.UserAccountRemovalReason

class ReasonSubmitEvent(val reason: UserAccountRemovalReason? = null) : DeleteAccountReasonEvent
