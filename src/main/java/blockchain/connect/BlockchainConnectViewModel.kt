/*
 * Turns the screen argument into a fixed view state and maps the action button to an event by
 * variant.
 */
package blockchain.connect

import app.mvi2.BaseViewModel

class BlockchainConnectViewModel(private val screen: BlockchainConnectScreen) : BaseViewModel<BlockchainConnectViewState, BlockchainConnectEvent>() {

    init {
        // postValue delivers the state asynchronously, so the first state arrives after the
        // fragment starts observing rather than during construction.
        viewState.postValue(
            BlockchainConnectViewState(
                screen.titleState,
                screen.messageState,
                screen.buttonState,
            ),
        )
    }

    /**
     * DefaultScreen emits OnBackClick and NonceScreen emits OnConnectClick; as a when expression
     * over a sealed type, any new variant must be handled here.
     */
    fun onActionClick() = when (screen) {
        is BlockchainConnectScreen.DefaultScreen -> viewEvent.postValue(
            BlockchainConnectEvent.OnBackClick(),
        )
        is BlockchainConnectScreen.NonceScreen -> viewEvent.postValue(
            BlockchainConnectEvent.OnConnectClick(),
        )
    }
}
