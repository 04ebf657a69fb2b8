package storefront

import app.mvi2.ViewState

/**
 * Both links arrive already filled with the game slug and sagaPublicKey.
 */
data class StorefrontLinksViewState(val dmLink: String, val p2pLink: String) : ViewState
