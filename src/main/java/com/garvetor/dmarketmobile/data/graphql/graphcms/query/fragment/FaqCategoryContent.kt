/*
 * Holds FAQ category fields from a response, each of them nullable.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment



data class FaqCategoryContent(
  val title: String?,
  val categoryId: String?,
  val order: Int?,
)
