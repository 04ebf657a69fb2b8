/*
 * Describes the TermsOfUse object type as implementing Node; it is the element type of both terms
 * lists.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.ObjectType

class TermsOfUse {
	companion object {
		val type : ObjectType = ObjectType.Builder(
			name = "TermsOfUse"
		).interfaces(listOf(Node.type)).build()
	}
}
