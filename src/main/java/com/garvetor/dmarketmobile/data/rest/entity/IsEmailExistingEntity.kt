/*
 * Reads the boolean under the capitalized JSON key "Exists" into isExisting.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class IsEmailExistingEntity(

    @Json(name = "Exists")
    val isExisting: Boolean

)
