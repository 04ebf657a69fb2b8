package com.garvetor.dmarketmobile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every case is a field-less data object, so it parcels with no state and compares by type.
 * Not sealed: the market sources AllSource, DmSource and P2pSource (app.market.model) implement it too.
 */
interface Source : Parcelable {
    @Parcelize
    data object Exchange : Source

    @Parcelize
    data object ExchangeMarketItems : Source

    @Parcelize
    data object ExchangeUserItems : Source

    @Parcelize
    data object UserItems : Source

    @Parcelize
    data object UserTargets : Source

    @Parcelize
    data object UserOffers : Source

    @Parcelize
    data object FavoriteItems : Source
}
