/*
 * Describes, as Apollo compiled selections, a query that fetches published Android terms of use
 * twice in one response. One copy sits under the alias current and is filtered by the language
 * variable; the other sits under the alias en and is filtered by the literal EN. Like the privacy
 * policy query, it filters on osSystem and reads no category variable. Both copies select the same
 * fields through TermsOfUseContentSelections, and the private child lists are declared before the
 * root that uses them.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.fragment.selections.TermsOfUseContentSelections
import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.type.GraphQLString
import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.type.TermsOfUse

object TermsOfUseQuerySelections {
	/**
	 * The __typename field is requested with the fragment so the TermsOfUse type condition can be
	 * checked against each returned element.
	 */
	private val __termsOfUses: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "TermsOfUse",
          possibleTypes = listOf("TermsOfUse")
        ).selections(TermsOfUseContentSelections.__root).build()
      )

      private val __termsOfUsesEn: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "TermsOfUse",
          possibleTypes = listOf("TermsOfUse")
        ).selections(TermsOfUseContentSelections.__root).build()
      )

      /**
       * The aliases current and en let two termsOfUses fields with different where arguments
       * appear side by side. When language is EN, both aliases apply the same filter and return
       * the same documents. Each list and each of its elements is declared non-null.
       */
      val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "termsOfUses",
          type = TermsOfUse.type.notNull().list().notNull()
        ).alias("current").arguments(listOf(
          CompiledArgument.Builder(
                name = "stage",
                value = "PUBLISHED"
              ).build(),
          CompiledArgument.Builder(
                name = "where",
                value = mapOf<String, Any>(
                        "language" to CompiledVariable("language"),
                        "osSystem" to "ANDROID",
                      )
              ).build()
        )).selections(__termsOfUses).build(),
        CompiledField.Builder(
          name = "termsOfUses",
          type = TermsOfUse.type.notNull().list().notNull()
        ).alias("en").arguments(listOf(
          CompiledArgument.Builder(
                name = "stage",
                value = "PUBLISHED"
              ).build(),
          CompiledArgument.Builder(
                name = "where",
                value = mapOf<String, Any>(
                        "language" to "EN",
                        "osSystem" to "ANDROID",
                      )
              ).build()
        )).selections(__termsOfUsesEn).build()
      )
}
