package home

/**
 * Opens the P2P transaction of the offer.
 */
class OpenP2PTransaction(val transactionId: String, val offerId: String, val isSeller: Boolean) : Home2ViewEvent
