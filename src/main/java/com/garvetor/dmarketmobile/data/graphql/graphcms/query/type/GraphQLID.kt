/*
 * Declares the GraphQL ID scalar under the name ID and ties it to kotlin.String, so IDs are
 * handled as text.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
	companion object {
		val type : CustomScalarType = CustomScalarType(
        name = "ID",
        className = "kotlin.String"
      )
}
}
