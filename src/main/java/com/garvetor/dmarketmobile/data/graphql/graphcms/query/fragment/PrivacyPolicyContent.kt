/*
 * Holds privacy policy page text; updatedAt is required but typed only as Any.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment



data class PrivacyPolicyContent(
  val titlePage: String?,
  val updatedAt: Any,
  val descriptionText: String?,
)
