/*
 * Request body that carries the target ids an action applies to, sent as targetIds.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class TargetListActionBodyEntity(@Json(name = "targetIds") val targetIdList: List<String>)
