package deleteaccount.confirm

import app.market.model.UserAccountRemovalReason

/**
 * Receives the reason picked on the reason screen.
 */
interface DeleteAccountReasonListener {
    fun onReasonSelected(reason: UserAccountRemovalReason)
}
