/*
 * Holds the three text states that the connect fragment binds to its title, description and
 * button.
 */
package blockchain.connect

import app.filter.label.TextState
import app.mvi2.ViewState

data class BlockchainConnectViewState(
    val titleTextState: TextState,
    val messageTextState: TextState,
    val actionButtonTextState: TextState,
) : ViewState
