/*
 * Declares the GraphQL Float scalar under the name Float and ties it to the kotlin.Float class.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
	companion object {
		val type : CustomScalarType = CustomScalarType(
        name = "Float",
        className = "kotlin.Float"
      )
}
}
