/*
 * Declares the GraphQL custom scalar Json, mapped to the Kotlin type kotlin.Any.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.CustomScalarType

class Json {
  companion object {
    val type: CustomScalarType = CustomScalarType("Json", "kotlin.Any")
  }
}
