// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// Further endpoints the jobs call: sortings, fees, favourites, cart, reviews, subscriptions, promo codes,
// KYC state, payment countries, deposit wallets, item details (sales, prices, similar, links), P2P feed,
// withdraw to Steam.
package backend

import backend.BackendStandIn.Call
import java.util.UUID

/** Fee in percent: 10 on the garvetor market, 5 for P2P. */
private fun feeJson(marketType: String?, sellingPrice: Long?, youWillGet: Long?): Map<String, String> {
    val percent = if (marketType == "p2p") 5L else 10L
    val price = sellingPrice ?: youWillGet?.let { (it * 100 + (99 - percent)) / (100 - percent) } ?: 0L
    // An asked income is answered as asked, so the incomes the app adds up are the ones it asked for.
    return mapOf("sellingPrice" to price.toString(), "fee" to percent.toString(), "youWillGet" to (youWillGet ?: (price - price * percent / 100)).toString())
}

/** An amount in minor units as the app reads major ones ("20.00"). */
internal fun majorUnits(cents: Long): String = java.math.BigDecimal.valueOf(cents, 2).toPlainString()

/** feeJson with its amounts in major units, the fee percent as it is. */
private fun majorFeeJson(marketType: String?, sellingPrice: Long?, youWillGet: Long?) =
    feeJson(marketType, sellingPrice, youWillGet).mapValues { (key, value) -> if (key == "fee") value else majorUnits(value.toLong()) }

private fun sortJson(orderBy: String, orderDir: String, title: String) = mapOf("orderBy" to orderBy, "orderDir" to orderDir, "title" to title, "iconURL" to "")

private fun Store.sales(title: String) = transactions.filter { it.type == "sell" && it.subject.equals(title, true) }.sortedByDescending { it.updatedAt }

private fun Store.cartItems(ids: List<String>) = ids.mapNotNull { id -> itemByOffer(id) ?: item(id)?.takeIf { it.offer != null } }

private fun idsOf(value: Any?): List<String> = if (value is List<*>) value.map { it.toString() } else listOfNotNull(value?.toString())

private fun subscriptionJson(s: Store.Subscription): Map<String, Any?> {
    val price = mapOf("Currency" to s.currency, "Amount" to s.price.toString())
    return mapOf(
        "ID" to s.id, "Name" to s.name, "Price" to price, "PriceWithDiscount" to price, "HasDiscount" to false,
        "TurnoverAmount" to mapOf("Currency" to s.currency, "Amount" to "0"), "CashbackPercent" to s.cashbackPercent,
        "SubscriptionPeriod" to "${s.periodDays}d", "IsBlocked" to false, "DateUnblock" to null,
    )
}

private fun kycJson(u: Store.User): Map<String, Any?> {
    val form = mapOf("Required" to false, "Approved" to false, "Status" to "none")
    return mapOf(
        "AddressStatus" to "none", "IdentityStatus" to u.kycIdentityStatus, "TINState" to mapOf("Required" to false, "Filled" to false),
        "HasMadeUSPersonDecision" to (u.usPerson != null), "IsUSPerson" to (u.usPerson == true), "W8FormState" to form, "W9FormState" to form,
    )
}

private fun Call.cartKey() = param("selectionPath")

internal fun BackendStandIn.extraRoutes() {
    on("GET", "/exchange/{version}/games/{gameId}/sorts") { c ->
        val sorts = listOf(
            sortJson("price", "asc", "Price: low to high"), sortJson("price", "desc", "Price: high to low"),
            sortJson("title", "asc", "Title: A-Z"), sortJson("updated", "desc", "Newest first"),
        )
        mapOf("itemList" to sorts, "myItems" to sorts, "myOffers" to sorts, "myTargets" to sorts, "productCart" to sorts)
    }
    on("GET", "/exchange/{version}/fee") { c ->
        c.user()
        // Asked in minor units, answered in major ones ("20.00"), which is how the app reads this answer (parseDecimal).
        majorFeeJson(c.query("offerType"), c.query("sellingPrice")?.toLongOrNull(), c.query("youWillGet")?.toLongOrNull())
    }
    on("POST", "/exchange/{version}/bulk-fees") { c ->
        c.user()
        mapOf("responses" to c.map()["requests"].asList().map { it.asMap() }.map { r ->
            val b = r["body"].asMap()
            mapOf("requestId" to r["id"].asLong(), "body" to majorFeeJson(b["offerType"]?.toString(), b["sellingPrice"].asLong(), b["youWillGet"].asLong()))
        })
    }
    // The sell list's appraisal (amounts in major units): the lowest offer of the title on sale is its "lowestOfferPrice",
    // with the fee of the asked market type; stats count the title's offers.
    on("POST", "/exchange/{version}/appraise/offers") { c ->
        c.user()
        val objects = c.map()["objects"].asList().map { it.asMap() }
        val lowest = objects.associate { o -> o["itemID"].toString() to c.store.offerPrices(o["title"].toString()) }
        mapOf("objects" to objects.map { o ->
            val offers = lowest[o["itemID"].toString()].orEmpty()
            mapOf(
                "itemID" to o["itemID"], "title" to o["title"],
                "prices" to listOfNotNull(offers.minOrNull()?.let { low ->
                    majorFeeJson(o["offerType"]?.toString(), low, null).let { f ->
                        mapOf("name" to "lowestOfferPrice", "fee" to f["fee"], "amount" to f["sellingPrice"], "youWillGet" to f["youWillGet"])
                    }
                }),
                "stats" to mapOf("prices" to emptyList<Any>(), "totalOffers" to offers.size),
            )
        }, "priceTotals" to mapOf("lowestOfferPrice" to lowest.values.count { it.isNotEmpty() }))
    }
    // How far each asked price (minor units) lies above the mean offer price of its title, in percent, for the prices
    // at least 1 percent over it (the others are not listed); nothing is blocked.
    on("POST", "/exchange/{version}/overprice/bulk") { c ->
        c.user()
        mapOf("objects" to c.map()["objects"].asList().map { it.asMap() }.mapNotNull { o ->
            val offers = c.store.offerPrices(o["title"].toString())
            val price = o["price"].asLong() ?: 0L
            val mean = if (offers.isEmpty()) 0L else offers.sum() / offers.size
            val percent = if (mean in 1 until price) ((price - mean) * 100 / mean).toInt() else 0
            mapOf("id" to o["id"], "isSellingBlocked" to false, "percent" to percent).takeIf { percent > 0 }
        })
    }
    on("PUT", "/offer/{version}/favorites") { c ->
        val user = c.user()
        // The app sends the item's id; the favourites hold the offer ids of the items on sale.
        val ids = idsOf(c.map()["itemId"]).mapNotNull { c.store.item(it)?.offer?.offerId }
        ids.forEach { user.favorites += it }
        mapOf("count" to c.store.users.count { u -> ids.any { it in u.favorites } })
    }
    on("DELETE", "/offer/{version}/favorites") { c ->
        val user = c.user()
        val ids = idsOf(c.map()["offerId"])
        user.favorites -= ids.toSet()
        mapOf("count" to ids.map { id -> mapOf("count" to c.store.users.count { id in it.favorites }) })
    }
    on("GET", "/exchange/{version}/selection/{selectionPath}") { c ->
        val user = c.user()
        val items = c.store.cartItems(user.carts[c.cartKey()].orEmpty()).filter { c.query("gameId").isNullOrBlank() || it.gameId == c.query("gameId") }
        mapOf("objects" to items.map { itemJson(c.store, it, "offer", user) })
    }
    on("PATCH", "/exchange/{version}/selection/{selectionPath}") { c ->
        val cart = c.user().carts.getOrPut(c.cartKey()) { mutableListOf() }
        c.map()["items"].asList().map { it.toString() }.filter { it !in cart }.forEach { cart += it }
        Unit
    }
    on("PUT", "/exchange/{version}/selection/{selectionPath}") { c ->
        c.user().carts[c.cartKey()] = c.map()["items"].asList().map { it.toString() }.distinct().toMutableList()
        Unit
    }
    on("POST", "/exchange/{version}/selection/{selectionPath}/delete") { c ->
        c.user().carts[c.cartKey()]?.removeAll(c.map()["ids"].asList().map { it.toString() }.toSet())
        Unit
    }
    on("GET", "/exchange/{version}/marketing/user-review-info") { c ->
        val user = c.user()
        mapOf("localReviews" to user.localReviews.values.toList(), "reviewSources" to user.reviewSources.values.toList())
    }
    on("PUT", "/exchange/{version}/marketing/user-review-info/local-review/{localReviewId}") { c ->
        c.user().localReviews[c.param("localReviewId")] = c.map() + ("id" to c.param("localReviewId"))
        Unit
    }
    on("PUT", "/exchange/{version}/marketing/user-review-info/review-source/{reviewSourceId}") { c ->
        c.user().reviewSources[c.param("reviewSourceId")] = c.map() + ("id" to c.param("reviewSourceId"))
        Unit
    }
    on("GET", "/marketplace-api/{version}/subscriptions") { c -> c.user(); mapOf("Subscriptions" to c.store.subscriptions.map(::subscriptionJson)) }
    on("GET", "/marketplace-api/{version}/user-subscriptions") { c ->
        val user = c.user()
        mapOf("UserSubscriptions" to c.store.userSubscriptions.filter { it.userId == user.id }.map { s ->
            val currency = c.store.subscriptions.firstOrNull { it.id == s.subscriptionId }?.currency ?: "USD"
            mapOf(
                "ID" to s.id, "Active" to (s.dateEnd > Store.now()), "DateStart" to s.dateStart, "DateEnd" to s.dateEnd,
                "TurnoverThreshold" to mapOf("Currency" to currency, "Amount" to "0"), "TurnoverThresholdLimit" to mapOf("Currency" to currency, "Amount" to "0"),
                "SubscriptionID" to s.subscriptionId,
            )
        })
    }
    on("POST", "/marketplace-api/{version}/buy-user-subscription") { c ->
        val user = c.user()
        val plan = c.store.subscriptions.firstOrNull { it.id == c.need("SubscriptionID") } ?: throw ApiError(400, "SubscriptionNotFound", "No such subscription")
        if (c.store.balanceOf(user, plan.currency) < plan.price) throw ApiError(400, "NotEnoughBalance", "Not enough ${plan.currency} balance")
        c.store.addMoney(user, plan.currency, -plan.price)
        c.store.record(user, "subscription_purchase", plan.name, plan.price, plan.currency, user.id, "market", plan.id, "Debit")
        val start = maxOf(Store.now(), c.store.userSubscriptions.filter { it.userId == user.id }.maxOfOrNull { it.dateEnd } ?: 0)
        c.store.userSubscriptions += Store.UserSubscription(UUID.randomUUID().toString(), user.id, plan.id, start, start + plan.periodDays * 86400)
        Unit
    }
    on("POST", "/exchange/{version}/promocode/redeem") { c ->
        val user = c.user()
        val code = c.need("code", "Code", "promocode")
        val gifts = c.store.promoCodes.remove(code) ?: throw ApiError(400, "InvalidPromoCode", "Unknown or used code")
        mapOf("items" to gifts.map { (gameId, title) -> itemJson(c.store, c.store.addItem(user.email, gameId, title), "item", user) })
    }
    on("GET", "/marketplace-api/{version}/payment/kyc/state") { c -> kycJson(c.user()) }
    on("POST", "/marketplace-api/{version}/payment/kyc/us-person") { c ->
        val user = c.user()
        user.usPerson = c.map()["IsUSPerson"] == true
        kycJson(user)
    }
    on("POST", "/marketplace-api/{version}/payment/kyc/w8-form") { c -> c.user(); mapOf("Link" to "${baseUrl}kyc/w8-form") }
    on("POST", "/marketplace-api/{version}/payment/kyc/w9-form") { c -> c.user(); mapOf("Link" to "${baseUrl}kyc/w9-form") }
    on("GET", "/marketplace-api/{version}/payment/kyc/history/applications") { c -> mapOf("Objects" to c.user().kycApplications) }
    on("GET", "/marketplace-api/{version}/payment/kyc//history/data-requests") { c -> mapOf("Objects" to c.user().kycDataRequests) }
    on("GET", "/marketplace-api/{version}/payment/countries") { _ ->
        mapOf("Items" to listOf("US" to "United States", "DE" to "Germany", "GB" to "United Kingdom").map { (code, name) ->
            mapOf("CountryCode" to code, "Name" to name, "States" to null)
        })
    }
    on("GET", "/marketplace-api/{version}/user-deposit-wallets") { c ->
        mapOf("DepositWallets" to listOf(mapOf("Name" to "USDT", "Address" to "0x" + c.user().publicKey.padEnd(40, '0'))))
    }
    // The CDN's filter title translations of a language ("{lang}.json"): none, so the backend's titles stand.
    on("GET", "/filters/{file}") { _ -> emptyMap<String, String>() }
    // The last sales' filters: by operation type (every stored sale is an offer's).
    on("GET", "/trade-aggregator/{version}/sales-filters") { c ->
        val types = listOf("Offer", "Target").map { mapOf("title" to mapOf("en" to it), "value" to it) }
        mapOf("filters" to listOf(mapOf("key" to "order", "title" to mapOf("en" to "Type"), "display" to mapOf("type" to "select-multiple"), "values" to types, "constraints" to mapOf("maxParamElements" to null))))
    }
    on("GET", "/trade-aggregator/{version}/last-sales") { c ->
        val sales = c.store.sales(c.query("title").orEmpty()).filter { c.queryAll("txOperationType").let { t -> t.isEmpty() || "Offer" in t } }.drop(c.queryLong("offset", 0).toInt()).take(c.queryLong("limit", 20).toInt())
        mapOf("sales" to sales.map { mapOf("date" to it.updatedAt.toString(), "price" to "%d.%02d".format(it.amount / 100, it.amount % 100), "txOperationType" to "Offer", "offerAttributes" to null, "orderAttributes" to null) })
    }
    // Market depth of the item screen: the title's active offers and targets, one entry per price (offers cheapest first).
    on("GET", "/order-book/{version}/market-depth") { c ->
        val title = c.query("title").orEmpty()
        val gameId = c.query("gameId").orEmpty()
        fun depth(prices: List<Pair<Long, Long>>, ascending: Boolean): List<Map<String, Any?>> {
            var liquidity = 0L
            val grouped = prices.groupBy({ it.first }, { it.second }).toSortedMap(if (ascending) naturalOrder() else reverseOrder())
            return grouped.map { (price, amounts) ->
                liquidity += amounts.sum()
                mapOf("price" to price, "liquidity" to liquidity, "amount" to amounts.sum(), "attributes" to emptyList<Any>())
            }
        }
        val offers = c.store.items.filter { it.offer != null && it.gameId == gameId && it.title.equals(title, true) }.map { it.offer!!.price to 1L }
        val orders = c.store.targets.filter { it.active && it.gameId == gameId && it.title.equals(title, true) }.map { it.price to it.amount }
        mapOf("offers" to depth(offers, true), "orders" to depth(orders, false))
    }
    on("GET", "/trade-aggregator/{version}/avg-sales-graph") { c ->
        val days = c.store.sales(c.query("title").orEmpty()).groupBy { it.updatedAt / 86400 }.toSortedMap()
        mapOf(
            "date" to days.keys.map { (it * 86400).toString() }, "totalSales" to days.values.map { it.size.toString() },
            "avgPrice" to days.values.map { list -> (list.sumOf { it.amount } / list.size).let { "%d.%02d".format(it / 100, it % 100) } },
        )
    }
    on("GET", "/exchange/{version}/market/recommend-price/{gameId}") { c ->
        val title = c.query("title").orEmpty()
        val cheapest = c.store.items.filter { it.gameId == c.param("gameId") && it.title.equals(title, true) }.mapNotNull { it.offer }.minByOrNull { it.price }
        val average = c.store.sales(title).takeIf { it.isNotEmpty() }?.let { s -> s.sumOf { it.amount } / s.size } ?: cheapest?.price ?: 0
        fun amount(v: Long) = mapOf("amount" to v.toString(), "currency" to (cheapest?.currency ?: "USD"))
        mapOf("market" to amount(cheapest?.price ?: 0), "d3" to amount(average), "d7" to amount(average), "d7plus" to amount(average))
    }
    on("GET", "/exchange/{version}/recommendation/preview/offers") { c ->
        val title = c.query("marketHashName").orEmpty()
        val type = c.query("marketType").orEmpty()
        mapOf("objects" to c.store.items.filter { item ->
            item.offer != null && item.title.equals(title, true) && (c.query("gameId").isNullOrBlank() || item.gameId == c.query("gameId")) &&
                (type.isBlank() || item.offer!!.marketType == type)
        }.map { itemJson(c.store, it, "offer", null) })
    }
    on("GET", "/exchange/{version}/offers/link/{linkId}") { c ->
        val item = c.store.itemByOffer(c.param("linkId")) ?: throw ApiError(404, "OfferNotFound", "No offer behind this link")
        mapOf("offer" to itemJson(c.store, item, "offer", null))
    }
    on("GET", "/exchange/{version}/offers/link/{linkId}/similar") { c ->
        val item = c.store.itemByOffer(c.param("linkId")) ?: throw ApiError(404, "OfferNotFound", "No offer behind this link")
        val slug = item.title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
        mapOf("params" to mapOf("gameSlug" to item.gameId, "itemSlug" to slug), "query" to mapOf("title" to item.title))
    }
    on("GET", "/marketplace-api/{version}/user/stats/deal") { c -> c.user(); mapOf("DeliveryRate" to "100", "PurchaseRate" to "100", "DeliveryTime" to "0") }
    on("GET", "/marketplace-api/{version}/user/{userId}/stats/delivery") { c -> c.user(); mapOf("DeliveryRate" to "100", "PurchaseRate" to "100", "DeliveryTime" to "0") }
    on("POST", "/target/{version}/time-limits") { c -> c.user(); mapOf("DefaultTimeLimit" to 0, "RemainingTimeLimit" to 0) }
    // P2P trades: the store holds none, so both feed calls answer an empty counted list.
    on("GET", "/feed/{version}/feed") { c -> c.user(); mapOf("objects" to emptyList<Any>(), "total" to 0) }
    on("GET", "/feed/{version}/feed/{ids}") { c -> c.user(); mapOf("objects" to emptyList<Any>(), "total" to 0) }
    on("POST", "/exchange/{version}/withdraw-assets-bulk") { c ->
        val user = c.user()
        val errors = mutableMapOf<String, String>()
        val transfers = mutableMapOf<String, String>()
        for ((trade, assets) in c.map()["assetsByTrades"].asMap()) {
            val items = assets.asList().map { c.store.item(it.asMap()["id"]?.toString().orEmpty()) }
            if (items.any { it == null || it.ownerId != user.id || it.offer != null || !it.tradable }) {
                errors[trade] = "AssetNotWithdrawable"
            } else {
                // Without a trade URL the transfer fails and the items stay.
                val error = if (user.tradeUrl.isBlank()) "InvalidTradeURL" else ""
                if (error.isEmpty()) items.forEach { c.store.items.remove(it) }
                val transfer = Store.Transfer(UUID.randomUUID().toString(), user.id, items.map { it!!.itemId }, Store.now(), error)
                c.store.transfers += transfer
                transfers[trade] = transfer.transferId
            }
        }
        mapOf("errorsByTrades" to errors, "transfersByTrades" to transfers)
    }
}
