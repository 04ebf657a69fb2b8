/*
 * Describes the schema's object type named Query, declared without any interfaces.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.ObjectType

class Query {
	companion object {
		val type : ObjectType = ObjectType.Builder(
			name = "Query"
		).build()
	}
}
