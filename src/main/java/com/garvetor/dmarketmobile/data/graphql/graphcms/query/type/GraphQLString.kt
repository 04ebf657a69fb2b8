/*
 * Declares the GraphQL String scalar; each selection list uses it as the type of its non-null
 * __typename field.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
	companion object {
		val type : CustomScalarType = CustomScalarType(
        name = "String",
        className = "kotlin.String"
      )
}
}
