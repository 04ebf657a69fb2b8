/*
 * Declares the GraphQL Boolean scalar under the name Boolean and ties it to the kotlin.Boolean
 * class.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
	companion object {
		val type : CustomScalarType = CustomScalarType(
        name = "Boolean",
        className = "kotlin.Boolean"
      )
}
}
