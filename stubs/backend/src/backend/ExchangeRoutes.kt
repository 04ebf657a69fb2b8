// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// Exchange and withdraw: the state of the Steam transfers the withdraw call made (there is no Steam, so each
// transfer's trade is accepted at once and all its assets are processed, unless it failed for want of a trade URL).
package backend

internal fun BackendStandIn.exchangeRoutes() {
    on("POST", "/exchange/{version}/transfers") { c ->
        val user = c.user()
        val ids = c.map()["transferIds"] as? List<*> ?: emptyList<Any>()
        val responses = ids.map { it.toString() }.map { id ->
            val transfer = c.store.transfers.firstOrNull { it.transferId == id && it.userId == user.id }
            mapOf(
                "transferId" to id,
                "body" to transfer?.let { t ->
                    mapOf(
                        "transferId" to t.transferId, "status" to if (t.error.isEmpty()) "Completed" else "Failed", "transferError" to t.error,
                        "createdAt" to t.createdAt.toString(), "updatedAt" to t.createdAt.toString(),
                        "steamTrades" to mapOf("tradeId" to t.transferId, "status" to if (t.error.isEmpty()) "TradeOfferAccepted" else "TradeOfferInvalid"),
                        "steamTradeCreatedAt" to null, "steamTradeCreatedBy" to null, "steamTradeCreatorSteamLevel" to null,
                        "totalAssets" to t.assetIds, "processedAssets" to t.assetIds.takeIf { t.error.isEmpty() }.orEmpty(), "assetMap" to emptyMap<String, String>(),
                    )
                },
                "error" to if (transfer == null) "TransferNotFound" else null,
            )
        }
        mapOf("responses" to responses)
    }
}
