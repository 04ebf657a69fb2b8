/*
 * Holds the FAQ article fields read from a response; only title is non-null.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment



data class FaqArticleContent(
  val faqCategories: FaqCategories?,
  val title: String,
  val description: String?,
  val order: Int?,
) {
  data class FaqCategories(
    val categoryId: String?,
  )
}
