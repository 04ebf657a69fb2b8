/*
 * Turns an item record from the server's JSON into the app's Item model. Moshi fills ItemEntity
 * first. toItem then builds the Item, asking each nested entity (owner details, discount price,
 * recommended prices, fees, extra, favorite) to convert itself. Raw strings for game type, item
 * type and status are resolved through TradePlatform, SteamItemType and OfferStatus. Nothing is
 * shared between calls, so toItem can run repeatedly on one entity.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.Item
import com.squareup.moshi.Json
import app.market.model.OfferStatus
import app.market.model.SteamItemType
import app.market.model.TradePlatform
import app.price.util.toPositivePrices
import app.util.IntUtils

/**
 * Some JSON keys differ from the property names: "inMarket" fills isInMarket and
 * "recommendedPrice" fills recommendedPrices. Only the nullable properties and favorite can take
 * an absent or null value. Favorite falls back to an empty FavoriteEntity. The other non-null
 * properties have no default, so Moshi's Kotlin support rejects a payload that lacks them.
 */
data class ItemEntity(
    @Json(name = "classId") val classId: String,
    @Json(name = "gameId") val gameId: String,
    @Json(name = "itemId") val itemId: String,
    @Json(name = "amount") val amount: Long,
    @Json(name = "gameType") val gameType: String,
    @Json(name = "type") val type: String,
    @Json(name = "status") val status: String,
    @Json(name = "lockStatus") val lockStatus: Boolean,
    @Json(name = "inMarket") val isInMarket: Boolean,
    @Json(name = "createdAt") val createdAt: Long,
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: String,
    @Json(name = "description") val description: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "owner") val owner: String,
    @Json(name = "ownerDetails") val ownerDetails: ItemOwnerDetailsEntity?,
    @Json(name = "ownersBlockchainId") val ownersBlockchainId: String,
    @Json(name = "discount") val discount: Int?,
    @Json(name = "discountPrice") val discountPrice: PriceEntity?,
    @Json(name = "price") val price: Map<String, String>?,
    @Json(name = "instantPrice") val instantPrice: Map<String, String>?,
    @Json(name = "exchangePrice") val exchangePrice: Map<String, String>?,
    @Json(name = "suggestedPrice") val suggestedPrice: Map<String, String>?,
    @Json(name = "recommendedPrice") val recommendedPrices: RecommendedPricesEntity?,
    @Json(name = "fees") val fees: ItemFeesInfoEntity,
    @Json(name = "extra") val extra: ItemExtraEntity,
    @Json(name = "favorite") val favorite: FavoriteEntity = FavoriteEntity(),
) {
    // The defaults let a partial favorite object decode too. For example, {"count": 3} gives count
    // 3 and forUser false, and a missing object gives 0 and false.
    data class FavoriteEntity(
        val count: Int = 0,
        val forUser: Boolean = false,
    ) {
        /**
         * Item.Favorite receives the values by position, count first and forUser second, so
         * reordering either class's parameters would swap them silently if the types matched.
         */
        fun toModel() = Item.Favorite(count, forUser)
    }

    // Lock state is reported only when the caller passes supportsLockStatus = true; by default
    // isPelveVex (the lock flag) is false whatever the server sent. Each price map is mapped only when present, so a
    // missing map stays null on the item.
    fun toItem(supportsLockStatus: Boolean = false) = Item(
        classId = classId,
        gameId = gameId,
        itemId = itemId,
        amount = amount,
        gameType = TradePlatform.fromName(gameType),
        itemType = SteamItemType.fromValue(type),
        status = OfferStatus.fromName(status),
        isInMarket = isInMarket,
        createdAt = createdAt,
        title = title,
        imageUrl = image,
        description = description,
        slug = slug,
        owner = owner,
        ownerDetails = ownerDetails?.toModel(),
        ownerBlockchainId = ownersBlockchainId,
        discount = IntUtils.orZero(discount),
        // A discount price with neither a DMC nor a USD value is treated as absent
        discountPrice = discountPrice?.takeIf { !it.dmc.isNullOrEmpty() || !it.usd.isNullOrEmpty() }
            ?.toItemPriceModel(),
        price = price?.let(::toPositivePrices)?.mapValues { it.value.toLong() },
        instantPrice = instantPrice?.let(::toPositivePrices)?.mapValues { it.value.toLong() },
        exchangePrice = exchangePrice?.let(::toPositivePrices)?.mapValues { it.value.toLong() },
        suggestedPrice = suggestedPrice?.let(::toPositivePrices)?.mapValues { it.value.toLong() },
        recommendedPrices = recommendedPrices?.toRecommendedPrices(),
        fees = fees.toModel(),
        extra = extra.toItemExtra(),
        isPelveVex = supportsLockStatus && lockStatus,
        errors = null,
        favorite = favorite.toModel(),
    )
}
