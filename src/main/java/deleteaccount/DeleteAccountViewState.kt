package deleteaccount

import app.mvi2.ViewState

/**
 * The state of the delete-account flow, rendered by DeleteAccountFragment.
 */
interface DeleteAccountViewState : ViewState
