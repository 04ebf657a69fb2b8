/*
 * Lists the fields selected for terms-of-use content, with the same names and types as the
 * privacy-policy selection, in the order TermsOfUseContentImpl_ResponseAdapter writes them.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.DateTime
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.GraphQLString

object TermsOfUseContentSelections {
  /**
   * Only updatedAt is non-null, so titlePage and descriptionText may come back null in
   * TermsOfUseContent.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "titlePage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "updatedAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "descriptionText",
      type = GraphQLString.type
    ).build()
  )
}
