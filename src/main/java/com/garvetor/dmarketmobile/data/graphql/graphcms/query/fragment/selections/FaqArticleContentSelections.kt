/*
 * Describes the fields selected for an FAQ article: its categories, reduced to their categoryId,
 * plus title, description and order. __root lists them in order, and __faqCategories supplies the
 * nested selection attached to the faqCategories field.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqCategory
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.GraphQLInt
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.GraphQLString

object FaqArticleContentSelections {
  private val __faqCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only title is wrapped in notNull, so it is the one field marked non-null; faqCategories
   * carries the nested list above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "faqCategories",
      type = FaqCategory.type
    )
    .selections(__faqCategories)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "order",
      type = GraphQLInt.type
    ).build()
  )
}
