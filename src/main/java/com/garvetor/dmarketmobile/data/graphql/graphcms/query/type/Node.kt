package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Interface "Node", implemented by FaqArticle, FaqCategory, PrivacyPolicy and TermsOfUse.
 */
class Node {
	companion object {
		val type : InterfaceType = InterfaceType.Builder(
        name = "Node"
      ).build()
}
}
