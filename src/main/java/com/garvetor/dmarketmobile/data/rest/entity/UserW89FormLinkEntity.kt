/*
 * Moshi record for the Link field; toModel returns that string unchanged.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class UserW89FormLinkEntity(
    @Json(name = "Link") val link: String,
) {

    fun toModel(): String = link
}
