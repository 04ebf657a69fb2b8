/*
 * Holds the three fields of a terms-of-use response; only updatedAt is non-null.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment

import com.apollographql.apollo3.api.AnyAdapter

data class TermsOfUseContent(
  val titlePage: String?,
  val updatedAt: Any,
  val descriptionText: String?,
)
