// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// Exchange and withdraw: the state of the Steam transfers the withdraw call made (there is no Steam, so each
// transfer's trade is accepted at once and all its assets are processed, unless it failed for want of a trade URL).
package backend

import java.util.UUID

internal fun BackendStandIn.exchangeRoutes() {
    on("POST", "/exchange/{version}/transfers") { c ->
        val user = c.user()
        val ids = c.map()["transferIds"] as? List<*> ?: emptyList<Any>()
        val responses = ids.map { it.toString() }.map { id ->
            val transfer = c.store.transfers.firstOrNull { it.transferId == id && it.userId == user.id }
            mapOf(
                "transferId" to id,
                "body" to transfer?.let(::transferBody),
                "error" to if (transfer == null) "TransferNotFound" else null,
            )
        }
        mapOf("responses" to responses)
    }
    // Deposit by Steam trade: the user's Steam inventory items move into the marketplace's inventory; there is
    // no Steam, so the bot's trade is accepted at once.
    on("POST", "/exchange/{version}/deposit-assets") { c ->
        val user = c.user()
        val items = c.map()["assets"].asList().map { c.store.item(it.asMap()["itemId"]?.toString().orEmpty()) }
        if (items.isEmpty() || items.any { it == null || it.ownerId != user.id || it.inMarket || !it.tradable }) {
            throw ApiError(400, "AssetNotDepositable", "Only tradable items of the user's Steam inventory can be deposited")
        }
        items.forEach { it!!.inMarket = true }
        val transfer = Store.Transfer(UUID.randomUUID().toString(), user.id, items.map { it!!.itemId }, Store.now())
        c.store.transfers += transfer
        mapOf("transferId" to transfer.transferId)
    }
    // The exchange: the user's assets go at once to the targets that pay their exchange price, then the money buys
    // the market offers; what could not be sold or bought is answered as failed.
    on("POST", "/exchange/{version}/exchange-trade") { c ->
        val user = c.user()
        val body = c.map()
        val failedOrders = sellToTargets(c, user, body["assets"].asList().map { it.asMap() }, "exchangePrice")
        val offers = body["offers"].asList().map { it.asMap()["offerId"]?.toString().orEmpty() }
        val failedOffers = if (failedOrders.isNotEmpty()) offers.map { mapOf("id" to it, "error" to "ExchangeAssetsFailed") }
        else try {
            c.store.buy(user, offers.map { id -> c.store.itemByOffer(id)?.offer.let { Triple(id, it?.price ?: 0L, it?.currency ?: "USD") } })
            emptyList()
        } catch (e: ApiError) {
            offers.map { mapOf("id" to it, "error" to e.code) }
        }
        mapOf("txId" to UUID.randomUUID().toString().takeIf { failedOrders.isEmpty() && failedOffers.isEmpty() }, "failedOffers" to failedOffers, "failedOrders" to failedOrders)
    }
    on("GET", "/exchange/{version}/deposit-assets/transfer/{transferId}") { c ->
        val user = c.user()
        val transfer = c.store.transfers.firstOrNull { it.transferId == c.param("transferId") && it.userId == user.id }
            ?: throw ApiError(404, "TransferNotFound", "No such transfer")
        transferBody(transfer)
    }
}

/** A transfer as the app reads it (TransferEntity). */
private fun transferBody(t: Store.Transfer) = mapOf(
    "transferId" to t.transferId, "status" to if (t.error.isEmpty()) "Completed" else "Failed", "transferError" to t.error,
    "createdAt" to t.createdAt.toString(), "updatedAt" to t.createdAt.toString(),
    "steamTrades" to mapOf("tradeId" to t.transferId, "status" to if (t.error.isEmpty()) "TradeOfferAccepted" else "TradeOfferInvalid"),
    "steamTradeCreatedAt" to null, "steamTradeCreatedBy" to null, "steamTradeCreatorSteamLevel" to null,
    "totalAssets" to t.assetIds, "processedAssets" to t.assetIds.takeIf { t.error.isEmpty() }.orEmpty(), "assetMap" to emptyMap<String, String>(),
)
