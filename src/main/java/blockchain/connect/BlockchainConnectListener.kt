package blockchain.connect

/**
 * The host of the wallet connect screen: it starts the connection or goes back.
 */
interface BlockchainConnectListener {
    fun onConnectClick()

    fun onBackClick()
}
