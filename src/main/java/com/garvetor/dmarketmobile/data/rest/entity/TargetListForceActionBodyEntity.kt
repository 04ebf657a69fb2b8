/*
 * Request body with the same targetIds field, plus a force flag that defaults to true unless the
 * caller passes one.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class TargetListForceActionBodyEntity(@Json(name = "targetIds") val targetIdList: List<String>,
                                           @Json(name = "force") val isForce: Boolean = true)
