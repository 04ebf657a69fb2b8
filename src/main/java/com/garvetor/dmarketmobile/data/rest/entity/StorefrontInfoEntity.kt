/*
 * Turns storefront fields, any of which may be null in the JSON, into a StorefrontInfo model,
 * treating empty strings like missing values.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.StorefrontInfo
import app.util.isTrue
import com.squareup.moshi.Json

data class StorefrontInfoEntity(
    @Json(name = "disabled")
    val disabled: Boolean?,
    @Json(name = "alias")
    val alias: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "walletId")
    val walletId: String?,
){
    /**
     * A null or empty alias or imageUrl becomes null. A null or empty walletId falls back to
     * responseWalletId, so walletId "" with argument "w1" gives "w1".
     */
    fun toModel(responseWalletId: String) = StorefrontInfo(
        disabled = disabled.isTrue(),
        alias = this.alias.takeUnless(String?::isNullOrEmpty),
        imageUrl = this.imageUrl.takeUnless(String?::isNullOrEmpty),
        walletId = this.walletId.takeUnless(String?::isNullOrEmpty) ?: responseWalletId
    )
}
