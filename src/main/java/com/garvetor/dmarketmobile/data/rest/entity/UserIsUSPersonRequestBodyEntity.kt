/*
 * Request body that Moshi serializes as a single IsUSPerson boolean field.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class UserIsUSPersonRequestBodyEntity(
    @Json(name = "IsUSPerson")
    val isUSPerson: Boolean
)
