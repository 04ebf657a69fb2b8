/*
 * Describes the FaqArticle object type as implementing Node; it is the element type of both
 * article lists.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.ObjectType

class FaqArticle {
	companion object {
		val type : ObjectType = ObjectType.Builder(
			name = "FaqArticle"
		).interfaces(listOf(Node.type)).build()
	}
}
