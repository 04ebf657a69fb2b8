/*
 * Builds the channel names used for Centrifugo subscriptions. Per-user channels go through
 * buildPrivateChannel, which adds a "private:" prefix and the user id. The two offer channels
 * return bare names with no prefix and no user id.
 */
package app.centrifugo

object CentrifugoChannels {
    /**
     * No user id is passed, so the result is "private:online".
     */
    fun onlineChannel(): String = buildPrivateChannel("online")

    fun moneyChannel(userId: String): String = buildPrivateChannel("MoneyMessage", userId)

    fun accountUpdatedChannel(userId: String): String = buildPrivateChannel("AccountUpdatedMessage", userId)

    fun transferStatusChangedChannel(userId: String): String = buildPrivateChannel("TransferStatusChanged", userId)

    fun instantPriceUnavailableChannel(userId: String): String = buildPrivateChannel("InstantPriceUnavailableMessage", userId)

    fun instantPriceChangedChannel(userId: String): String = buildPrivateChannel("InstantPriceChangedMessage", userId)

    /**
     * This name has no "private:" prefix or user suffix, so every user gets the same channel.
     */
    fun offerRemovedChannel(): String = "OfferRemovedMessage"

    fun balanceUpdatedChannel(userId: String): String = buildPrivateChannel("BalanceUpdatedMessage", userId)

    fun historyUpdatedChannel(userId: String): String = buildPrivateChannel("HistoryUpdatedMessage", userId)

    fun offerLockChangedChannel(): String = "OfferLockChangedMessage"

    fun inventoryBlacklistedChannel(userId: String): String = buildPrivateChannel("InventoryBlacklisted", userId)

    fun packOpenEventChannel(userId: String): String = buildPrivateChannel("PackOpenEvent", userId)

    /**
     * For example, "MoneyMessage" with "42" gives "private:MoneyMessage#42". A null or empty id
     * drops the "#" part.
     */
    private fun buildPrivateChannel(channel: String, userId: String? = null) =
        if (userId.isNullOrEmpty()) "private:$channel" else "private:$channel#$userId"
}
