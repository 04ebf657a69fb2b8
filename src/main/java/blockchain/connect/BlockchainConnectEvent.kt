/*
 * Defines the two view events that the blockchain connect screen forwards to its listener.
 */
package blockchain.connect

import app.mvi2.ViewEvent

sealed class BlockchainConnectEvent : ViewEvent {

    class OnConnectClick : BlockchainConnectEvent()

    class OnBackClick : BlockchainConnectEvent()
}
