@file:JvmName("MarketSourceMapper")

package com.garvetor.dmarketmobile.model

import app.market.model.AllSource
import app.market.model.DmSource
import app.market.model.ItemCategory
import app.market.model.P2pSource

/**
 * The when has no else branch, so a new ItemCategory stops compilation until it is mapped here.
 * AllSource, DmSource and P2pSource are objects used directly.
 */
fun ItemCategory.toSource(): Source {
    return when(this) {
        ItemCategory.MARKET_ITEM -> AllSource
        ItemCategory.DM_MARKET_ITEM -> DmSource
        ItemCategory.P2P_MARKET_ITEM -> P2pSource
        ItemCategory.FAVORITE_ITEMS -> Source.FavoriteItems
        ItemCategory.USER_ITEM -> Source.UserItems
        ItemCategory.USER_OFFER -> Source.UserOffers
        ItemCategory.USER_TARGET -> Source.UserTargets
        ItemCategory.EXCHANGE -> Source.Exchange
        ItemCategory.EXCHANGE_USER_ITEM -> Source.ExchangeUserItems
        ItemCategory.EXCHANGE_MARKET_ITEM -> Source.ExchangeMarketItems
    }
}
