/*
 * Declares the GraphQL Int scalar under the name Int and ties it to the kotlin.Int class.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
	companion object {
		val type : CustomScalarType = CustomScalarType(
        name = "Int",
        className = "kotlin.Int"
      )
}
}
