// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// Market and user listings, totals, balances, buying, selling (offers, instant sale), targets and history.
package backend

import backend.BackendStandIn.Call
import java.util.UUID

/** The best price an active target of another user pays for [item] now, or null. */
private fun Store.bestTarget(item: Store.Item, sellerId: String?): Store.Target? =
    targets.filter { it.active && it.gameId == item.gameId && it.title.equals(item.title, true) && it.userId != sellerId && it.amount > 0 }
        .filter { t -> userById(t.userId)?.let { balanceOf(it, t.currency) >= t.price } == true }
        .maxByOrNull { it.price }

/** A sticker's picture on the image host (ImageRoutes): a one-colour PNG whose colour is made from the sticker's title. */
internal fun BackendStandIn.stickerImage(title: String) = "${baseUrl}images/%06x.png".format(title.hashCode() and 0xFFFFFF)

internal fun BackendStandIn.itemJson(store: Store, item: Store.Item, type: String, viewer: Store.User?): Map<String, Any?> {
    val offer = item.offer
    val target = store.bestTarget(item, item.ownerId)
    return mapOf(
        "classId" to item.classId, "gameId" to item.gameId, "itemId" to item.itemId, "amount" to 1, "gameType" to item.gameType,
        "type" to type, "status" to if (offer != null) "active" else "default", "lockStatus" to false, "inMarket" to (offer != null && offer.marketType != "p2p" || item.inMarket),
        "createdAt" to item.createdAt, "title" to item.title, "image" to item.image, "description" to item.description,
        "slug" to item.title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-'), "owner" to item.ownerId.orEmpty(),
        "ownerDetails" to item.ownerId?.let { mapOf("id" to it, "avatar" to null, "wallet" to it) }, "ownersBlockchainId" to "",
        "discount" to 0, "discountPrice" to null,
        "price" to offer?.let { mapOf(it.currency to it.price.toString()) },
        "instantPrice" to target?.let { mapOf(it.currency to it.price.toString()) },
        // The exchange value of an inventory item is what the market pays for it at once (its instant price).
        "exchangePrice" to target?.takeIf { offer == null }?.let { mapOf(it.currency to it.price.toString()) }, "suggestedPrice" to null, "recommendedPrice" to null,
        "fees" to mapOf("f2f" to null, "garvetor" to mapOf("sell" to mapOf("default" to mapOf("percentage" to "10", "conditions" to null), "custom" to null), "instantSell" to null)),
        "extra" to mapOf(
            "name" to item.title, "categoryPath" to item.categoryPath, "isNew" to false, "tradable" to item.tradable,
            "exterior" to item.exterior, "offerId" to offer?.offerId, "linkId" to offer?.offerId, "gameId" to item.gameId,
            "orderId" to null, "withdrawable" to (item.ownerId != null && offer == null), "depositable" to false,
            "groupId" to item.gameId.takeIf { item.inMarket && item.ownerId != null && offer == null },
            "isPack" to item.packContents.isNotEmpty(), "packItemsCount" to item.packContents.size,
            "stickers" to item.stickers.map { mapOf("image" to stickerImage(it), "name" to it) },
        ),
        "favorite" to mapOf(
            "count" to (offer?.let { o -> store.users.count { o.offerId in it.favorites } } ?: 0),
            "forUser" to (offer != null && viewer != null && offer.offerId in viewer.favorites),
        ),
    )
}

private fun targetJson(t: Store.Target): Map<String, Any?> = mapOf(
    "classId" to "", "gameId" to t.gameId, "itemId" to t.targetId, "amount" to t.amount, "gameType" to "steam", "type" to "target",
    "status" to if (t.active) "active" else "inactive", "lockStatus" to false, "inMarket" to t.active, "createdAt" to t.createdAt,
    "title" to t.title, "image" to "", "description" to t.title, "slug" to "", "owner" to t.userId, "ownerDetails" to null,
    "ownersBlockchainId" to "", "discount" to 0, "discountPrice" to null, "price" to mapOf(t.currency to t.price.toString()),
    "instantPrice" to null, "exchangePrice" to null, "suggestedPrice" to null, "recommendedPrice" to null,
    "fees" to mapOf("f2f" to null, "garvetor" to null),
    "extra" to mapOf("name" to t.title, "categoryPath" to "", "isNew" to false, "tradable" to true, "orderId" to t.targetId, "gameId" to t.gameId),
    "favorite" to mapOf("count" to 0, "forUser" to false),
)

private fun Store.totals(user: Store.User?): Map<String, Long> = mapOf(
    "offers" to items.count { user != null && it.ownerId == user.id && it.offer != null }.toLong(),
    "targets" to targets.count { user != null && it.userId == user.id }.toLong(),
    "items" to items.count { user != null && it.ownerId == user.id && it.offer == null }.toLong(),
    "completedOffers" to transactions.count { user != null && it.userId == user.id && it.type == "sell" }.toLong(),
    "closedTargets" to transactions.count { user != null && it.userId == user.id && it.type == "target_closed" }.toLong(),
)

/** Filters, orders and pages a listing the way the list calls ask (title, price bounds, order, limit, cursor). */
private fun <T> Call.page(all: List<T>, title: (T) -> String, price: (T) -> Long, created: (T) -> Long, json: (T) -> Map<String, Any?>, user: Store.User?): Map<String, Any?> {
    val search = query("title").orEmpty().trim()
    val from = queryLong("priceFrom", 0)
    val to = queryLong("priceTo", 0)
    var list = all.filter { search.isEmpty() || title(it).contains(search, ignoreCase = true) }
        .filter { (from <= 0 || price(it) >= from) && (to <= 0 || price(it) <= to) }
    list = when (query("orderBy")) {
        "title" -> list.sortedBy { title(it).lowercase() }
        "updated", "created", "createdAt" -> list.sortedBy(created)
        else -> list.sortedBy(price)
    }
    if (query("orderDir") == "desc") list = list.reversed()
    val offset = query("cursor")?.toIntOrNull() ?: 0
    val limit = queryLong("limit", 100).toInt().coerceIn(1, 1000)
    val slice = list.drop(offset).take(limit)
    // Like the real listing, a page that returned items carries a cursor; the page after the last one is empty with none.
    val next = (offset + slice.size).takeIf { slice.isNotEmpty() }?.toString()
    return mapOf("objects" to slice.map(json), "closedFavoriteOffers" to emptyList<Any>(), "total" to store.totals(user), "cursor" to next)
}

private fun Call.gameMatches(gameId: String) = query("gameId").isNullOrBlank() || query("gameId") == gameId

private fun amountOf(price: Any?): Pair<Long, String> {
    val m = price.asMap()
    val amount = m["amount"].asLong() ?: throw ApiError(400, "InvalidParam", "price.amount is required")
    return amount to (m["currency"]?.toString() ?: "USD").uppercase()
}

internal fun BackendStandIn.marketRoutes() {
    // The CDN's games list (the app's cdn_url setting points at this stand-in).
    on("GET", "/minified/games.json") { c ->
        c.store.games.map { g ->
            mapOf("id" to g.id, "slug" to g.slug, "title" to g.title, "type" to g.type, "maintenance" to g.maintenance,
                "images" to mapOf("logo" to ""), "isReleased" to true, "authMethods" to null, "authMethod" to null)
        }
    }
    // The CDN's filters of a game and place (file "{place}.json"): a stickers filter of four slots for a8db while stickers are stored.
    on("GET", "/minified/filters/{gameId}/{file}") { c ->
        val slots = (0..3).map { mapOf("name" to "stickerSlot$it") } + mapOf("name" to "bySlotPosition")
        val stickers = mapOf("id" to "stickers", "title" to "Stickers", "params" to slots,
            "display" to mapOf("type" to "ExternalSource", "externalSourceConfig" to mapOf("displayCollapsed" to false)))
        // And an exterior filter of check boxes, one a distinct exterior of the game's items, where they have any.
        val exteriors = c.store.items.filter { it.gameId == c.param("gameId") }.mapNotNull { it.exterior }.distinct().map { mapOf("title" to it, "value" to it) }
        val exterior = mapOf("id" to "exterior", "title" to "Exterior", "params" to listOf(mapOf("name" to "exterior", "choices" to exteriors)),
            "display" to mapOf("type" to "CheckBoxes", "checkBoxesConfig" to mapOf("displayCollapsed" to false, "singleOption" to false, "multiSelection" to true)))
        mapOf("filters" to listOfNotNull(stickers.takeIf { c.param("gameId") == "a8db" && c.store.stickers.isNotEmpty() }, exterior.takeIf { exteriors.isNotEmpty() }))
    }
    // The stickers filter's sticker search (by title).
    on("GET", "/exchange/{version}/games/placed-filters/{place}") { c ->
        val found = c.store.stickers.filter { it.contains(c.query("stickerTitle").orEmpty(), true) }.drop(c.queryLong("offset", 0).toInt())
        mapOf("objects" to found.map { mapOf("image" to stickerImage(it), "title" to it, "slug" to it) }, "searchKeys" to mapOf("common" to "stickerTitle", "bySlot" to "stickerSlot"))
    }
    on("GET", "/exchange/{version}/market/items") { c ->
        val types = c.query("types").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() && it != "null" && it != "all" }
        val currency = c.query("currency").orEmpty().uppercase()
        // The stickers filter's slots come as treeFilters values ("stickerSlot0[]=TITLE,..."): an offer shows when it has them all.
        val treeFilters = c.query("treeFilters").orEmpty().split(',')
        val stickers = treeFilters.map { it.substringAfter("]=") }.filter { it in c.store.stickers }
        // The exterior check boxes come the same way ("exterior[]=Field-Tested,..."): an offer shows when its exterior is one of them.
        val exteriors = treeFilters.filter { it.startsWith("exterior[]=") }.map { it.substringAfter("]=") }
        val offers = c.store.items.filter { item ->
            val offer = item.offer
            offer != null && c.gameMatches(item.gameId) && (types.isEmpty() || offer.marketType in types) &&
                (currency.isEmpty() || offer.currency == currency) && item.stickers.containsAll(stickers) &&
                (exteriors.isEmpty() || item.exterior in exteriors) &&
                // The favourites list asks for the viewer's favourite offers only (myFavorites=true).
                (c.query("myFavorites") != "true" || c.optionalUser()?.favorites?.contains(offer.offerId) == true)
        }
        c.page(offers, { it.title }, { it.offer!!.price }, { it.offer!!.createdAt }, { itemJson(c.store, it, "offer", c.optionalUser()) }, c.optionalUser())
    }
    on("GET", "/exchange/{version}/user/items") { c ->
        val user = c.user()
        val mine = c.store.items.filter { it.ownerId == user.id && it.offer == null && c.gameMatches(it.gameId) }
        c.page(mine, { it.title }, { c.store.bestTarget(it, user.id)?.price ?: 0 }, { it.createdAt }, { itemJson(c.store, it, "item", user) }, user)
    }
    on("GET", "/exchange/{version}/user/offers") { c ->
        val user = c.user()
        val mine = c.store.items.filter { it.ownerId == user.id && it.offer != null && c.gameMatches(it.gameId) }
        c.page(mine, { it.title }, { it.offer!!.price }, { it.offer!!.createdAt }, { itemJson(c.store, it, "offer", user) }, user)
    }
    on("GET", "/exchange/{version}/user/targets") { c ->
        val user = c.user()
        val mine = c.store.targets.filter { it.userId == user.id && c.gameMatches(it.gameId) }
        c.page(mine, { it.title }, { it.price }, { it.createdAt }, ::targetJson, user)
    }
    on("GET", "/exchange/{version}/user/items/totals") { c -> c.store.totals(c.user()) }
    on("GET", "/account/{version}/balance") { c ->
        val user = c.user()
        val usd = c.store.balanceOf(user, "USD").toString()
        val dmc = c.store.balanceOf(user, "DMC").toString()
        mapOf("dmc" to dmc, "usd" to usd, "dmcAvailableToWithdraw" to dmc, "usdAvailableToWithdraw" to usd)
    }
    on("GET", "/marketplace-api/{version}/cashback/balance") { c ->
        mapOf("Balance" to mapOf("Currency" to "USD", "Amount" to c.store.balanceOf(c.user(), "CASHBACK").toString()))
    }
    on("POST", "/marketplace-api/{version}/cashback/withdraw") { c ->
        val user = c.user()
        c.store.addMoney(user, "USD", c.store.balanceOf(user, "CASHBACK"))
        user.balances["CASHBACK"] = 0
        Unit
    }
    on("GET", "/currency-rate/{version}/rates") { c -> c.user(); mapOf("Rates" to mapOf("USD" to 1.0, "DMC" to 1.0)) }
    on("PATCH", "/exchange/{version}/offers-buy") { c ->
        val user = c.user()
        val wanted = c.map()["offers"].asList().map { o ->
            val (amount, currency) = amountOf(o.asMap()["price"])
            Triple(o.asMap()["offerId"]?.toString().orEmpty(), amount, currency)
        }
        if (wanted.isEmpty()) throw ApiError(400, "InvalidParam", "No offers")
        val types = wanted.associate { (id, _, _) -> id to (c.store.itemByOffer(id)?.offer?.marketType ?: "garvetor") }
        c.store.buy(user, wanted)
        mapOf(
            "txId" to UUID.randomUUID().toString(), "status" to "TxSuccess", "orderId" to UUID.randomUUID().toString(),
            "p2pOffersStatus" to types.filterValues { it == "p2p" }.mapValues { mapOf("started" to true) },
            "dmOffersStatus" to types.filterValues { it != "p2p" }.mapValues { mapOf("started" to true) },
        )
    }
    on("POST", "/exchange/{version}/offers") { c ->
        val user = c.user()
        val (ok, failed) = c.map()["objects"].asList().map { it.asMap() }.partition { o ->
            val item = c.store.item(o["itemId"]?.toString().orEmpty())
            val (amount, currency) = runCatching { amountOf(o["price"]) }.getOrNull() ?: (0L to "USD")
            if (item == null || item.ownerId != user.id || item.offer != null || amount <= 0) false
            else {
                item.offer = Store.Offer(UUID.randomUUID().toString(), amount, currency, o["offerMarketType"]?.toString() ?: "garvetor", Store.now())
                true
            }
        }
        mapOf("success" to ok.map { it["itemId"] }, "fail" to failed.map { it["itemId"] })
    }
    on("DELETE", "/exchange/{version}/offers") { c ->
        val user = c.user()
        val (ok, failed) = c.map()["objects"].asList().map { it.asMap() }.partition { o ->
            val item = c.store.item(o["itemId"]?.toString().orEmpty()) ?: o["offerId"]?.let { c.store.itemByOffer(it.toString()) }
            (item != null && item.ownerId == user.id && item.offer != null).also { if (it) item!!.offer = null }
        }
        mapOf("success" to ok.map { it["itemId"] }, "fail" to failed.map { it["itemId"] })
    }
    on("PATCH", "/exchange/{version}/offers") { c ->
        val user = c.user()
        val (ok, failed) = c.map()["objects"].asList().map { it.asMap() }.partition { o ->
            val item = c.store.item(o["itemId"]?.toString().orEmpty()) ?: o["offerId"]?.let { c.store.itemByOffer(it.toString()) }
            val price = runCatching { amountOf(o["price"]) }.getOrNull()
            (item != null && item.ownerId == user.id && item.offer != null && price != null && price.first > 0).also {
                if (it) item!!.offer!!.apply { this.price = price!!.first; currency = price.second }
            }
        }
        mapOf("success" to ok.map { it["itemId"] }, "fail" to failed.map { it["itemId"] })
    }
    on("POST", "/exchange/{version}/instant-sale") { c ->
        mapOf("txId" to UUID.randomUUID().toString(), "failed" to sellToTargets(c, c.user(), c.map()["assets"].asList().map { it.asMap() }, "instantPrice"))
    }
    on("POST", "/exchange/{version}/target/create") { c ->
        val user = c.user()
        val results = c.map()["targets"].asList().map { it.asMap() }.map { t ->
            val attributes = t["attributes"].asMap()
            val title = (attributes["title"] ?: attributes["name"])?.toString().orEmpty()
            val price = runCatching { amountOf(t["price"]) }.getOrNull()
            val amount = t["amount"].asLong() ?: 1
            val gameId = t["gameId"]?.toString().orEmpty()
            if (title.isBlank() || gameId.isBlank() || price == null || price.first <= 0 || amount <= 0) {
                mapOf("targetId" to "", "ok" to false, "message" to "title, gameId, amount and a positive price are required", "errorCode" to "InvalidParam")
            } else {
                val target = Store.Target(UUID.randomUUID().toString(), user.id, gameId, title, attributes, amount, price.first, price.second, true, Store.now())
                c.store.targets += target
                mapOf("targetId" to target.targetId, "ok" to true, "message" to null, "errorCode" to null)
            }
        }
        mapOf("results" to results)
    }
    fun targetAction(c: Call, action: (Store.Target) -> Unit): Map<String, Any?> {
        val user = c.user()
        val (ok, failed) = c.map()["targetIds"].asList().map { it.toString() }.partition { id ->
            val target = c.store.targets.firstOrNull { it.targetId == id && it.userId == user.id }
            target?.let(action) != null
        }
        return mapOf("success" to ok, "failed" to failed.map { mapOf("targetId" to it, "errorCode" to "Unknown", "message" to "No such target") })
    }
    on("POST", "/exchange/{version}/target/delete") { c -> targetAction(c) { c.store.targets.remove(it) } }
    on("POST", "/exchange/{version}/target/activate") { c -> targetAction(c) { it.active = true } }
    on("POST", "/exchange/{version}/target/deactivate") { c -> targetAction(c) { it.active = false } }
    on("POST", "/exchange/{version}/target/update") { c ->
        val user = c.user()
        val updated = mutableListOf<Map<String, String>>()
        val failed = mutableListOf<Map<String, Any?>>()
        for (u in c.map()["targets"].asList().map { it.asMap() }) {
            val id = u["id"]?.toString().orEmpty()
            val body = u["body"].asMap()
            val old = c.store.targets.firstOrNull { it.targetId == id && it.userId == user.id }
            val price = runCatching { amountOf(body["price"]) }.getOrNull()
            if (old == null || price == null || price.first <= 0) {
                failed += mapOf("targetId" to id, "message" to "No such target or bad price", "errorCode" to "InvalidParam")
                continue
            }
            val attributes = body["attributes"].asMap().ifEmpty { old.attributes }
            val replacement = Store.Target(UUID.randomUUID().toString(), user.id, old.gameId, old.title, attributes,
                body["amount"].asLong() ?: old.amount, price.first, price.second, old.active, Store.now())
            c.store.targets[c.store.targets.indexOf(old)] = replacement
            updated += mapOf("oldTargetId" to id, "newTargetId" to replacement.targetId)
        }
        mapOf("updated" to updated, "failedTargets" to failed)
    }
    on("GET", "/exchange/{version}/history") { c ->
        val user = c.user()
        val activities = c.query("activities").orEmpty().split(',').filter { it.isNotBlank() }
        val statuses = c.query("statuses").orEmpty().split(',').filter { it.isNotBlank() }
        val from = c.query("from")?.toLongOrNull()
        val to = c.query("to")?.toLongOrNull()
        val list = c.store.transactions.filter { t ->
            t.userId == user.id && (activities.isEmpty() || t.type in activities) && (statuses.isEmpty() || t.status in statuses) &&
                (from == null || t.updatedAt >= from) && (to == null || t.updatedAt <= to)
        }.sortedByDescending { it.updatedAt }
        val page = list.drop(c.queryLong("offset", 0).toInt()).take(c.queryLong("limit", 100).toInt().coerceAtLeast(1))
        mapOf("objects" to page.map { t ->
            mapOf(
                "id" to t.id, "type" to t.type, "status" to t.status, "updatedAt" to (t.updatedAt * 1000).toString(), "from" to t.from, "to" to t.to,
                "action" to t.action, "subject" to t.subject, "emitter" to "user", "customId" to t.customId,
                "balance" to mapOf("amount" to t.amount.toString(), "currency" to t.currency),
                "contractor" to mapOf("id" to t.to, "type" to "game", "title" to t.subject),
                // a change's money is in major units, negative for a debit (the app sums the changes)
                "changes" to listOf(mapOf("changeType" to t.changeType, "money" to mapOf("currency" to t.currency,
                    "amount" to majorUnits(if (t.changeType == "Debit") -t.amount else t.amount)))),
            )
        }, "total" to list.size)
    }
}

/**
 * Sells each of [assets] (the user's items, at the [priceKey] price the app asked) to the best target for it, as
 * an instant sale; answers the assets that failed, in the app's FailedAssetTargetEntity shape.
 */
internal fun sellToTargets(c: Call, user: Store.User, assets: List<Map<String, Any?>>, priceKey: String): List<Map<String, Any?>> {
    val failed = mutableListOf<Map<String, Any?>>()
    for (asset in assets) {
        val assetId = asset["assetId"]?.toString().orEmpty()
        val item = c.store.item(assetId)?.takeIf { it.ownerId == user.id && it.offer == null }
        val asked = runCatching { amountOf(asset[priceKey]) }.getOrNull()
        val target = item?.let { c.store.bestTarget(it, user.id) }
        if (item == null || target == null || asked == null || target.price != asked.first || target.currency != asked.second) {
            failed += mapOf("assetId" to assetId, "targetId" to (target?.targetId ?: ""), "error" to if (target == null) "TargetNotFound" else "AssetInstantPriceChanged",
                "newPrice" to target?.let { mapOf("targetId" to it.targetId, "instantPrice" to mapOf(it.currency to it.price.toString()), "exchangePrice" to mapOf(it.currency to it.price.toString())) })
            continue
        }
        val buyer = c.store.userById(target.userId)!!
        c.store.addMoney(buyer, target.currency, -target.price)
        c.store.addMoney(user, target.currency, target.price)
        c.store.record(user, "instant_sell", item.title, target.price, target.currency, buyer.id, user.id, target.targetId, "Credit")
        c.store.record(buyer, "target_closed", item.title, target.price, target.currency, buyer.id, user.id, target.targetId, "Debit")
        item.ownerId = buyer.id
        target.amount -= 1
        if (target.amount <= 0) c.store.targets.remove(target)
    }
    return failed
}
