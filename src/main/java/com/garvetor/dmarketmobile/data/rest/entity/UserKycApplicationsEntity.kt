/*
 * Unwraps the Objects list and converts each entry in order, passing every entry the same
 * isAdditionalData flag.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.UserKycApplication
import com.squareup.moshi.Json

data class UserKycApplicationsEntity(
    @Json(name = "Objects")
    val objects: List<UserKycApplicationEntity>
) {

    fun toModel(isAdditionalData: Boolean): List<UserKycApplication> {
        return objects.map { it.toModel(isAdditionalData) }
    }

}
