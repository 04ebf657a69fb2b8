/*
 * Lists the three fields selected for an FAQ category: title, categoryId and order. All three have
 * nullable types, since none is wrapped in notNull, and categoryId is the same field the article
 * selection asks for inside faqCategories.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.GraphQLInt
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.GraphQLString

object FaqCategoryContentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "categoryId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "order",
      type = GraphQLInt.type
    ).build()
  )
}
