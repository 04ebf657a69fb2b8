/*
 * Describes the PrivacyPolicy object type as implementing Node; it is the element type of both
 * privacy policy lists.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.ObjectType

class PrivacyPolicy {
	companion object {
		val type : ObjectType = ObjectType.Builder(
			name = "PrivacyPolicy"
		).interfaces(listOf(Node.type)).build()
	}
}
