/*
 * Declares the schema's DateTime custom scalar with kotlin.Any as its class, so no narrower Kotlin
 * type is given.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
	companion object {
		val type : CustomScalarType = CustomScalarType(
        name = "DateTime",
        className = "kotlin.Any"
      )
}
}
