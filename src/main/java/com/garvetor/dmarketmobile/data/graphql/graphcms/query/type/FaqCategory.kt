/*
 * Describes the FaqCategory object type as implementing Node; it is the element type of both
 * category lists.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.ObjectType

class FaqCategory {
	companion object {
		val type : ObjectType = ObjectType.Builder(
			name = "FaqCategory"
		).interfaces(listOf(Node.type)).build()
	}
}
