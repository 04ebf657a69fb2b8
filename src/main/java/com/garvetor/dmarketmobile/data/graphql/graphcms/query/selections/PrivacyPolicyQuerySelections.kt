/*
 * Describes, as Apollo compiled selections, a query that fetches published Android privacy
 * policies twice in one response. One copy sits under the alias current and is filtered by the
 * language variable; the other sits under the alias en and is filtered by the literal EN. The
 * filter key here is osSystem rather than os, and there is no category variable. Both copies
 * select the same fields through PrivacyPolicyContentSelections, and the private child lists are
 * declared before the root that reads them.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.fragment.selections.PrivacyPolicyContentSelections
import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.type.GraphQLString
import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.type.PrivacyPolicy

object PrivacyPolicyQuerySelections {
	/**
	 * The __typename field is paired with the fragment so that the PrivacyPolicy type condition
	 * can be resolved for each returned element.
	 */
	private val __privacyPolicies: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "PrivacyPolicy",
          possibleTypes = listOf("PrivacyPolicy")
        ).selections(PrivacyPolicyContentSelections.__root).build()
      )

      private val __privacyPoliciesEn: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "PrivacyPolicy",
          possibleTypes = listOf("PrivacyPolicy")
        ).selections(PrivacyPolicyContentSelections.__root).build()
      )

      /**
       * Two privacyPolicies fields with different arguments need the aliases current and en to
       * coexist in one response. The literal EN equals the rawValue of Language.EN, while the
       * current copy takes whatever the language variable holds. Each list and each of its
       * elements is declared non-null.
       */
      val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "privacyPolicies",
          type = PrivacyPolicy.type.notNull().list().notNull()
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
        )).selections(__privacyPolicies).build(),
        CompiledField.Builder(
          name = "privacyPolicies",
          type = PrivacyPolicy.type.notNull().list().notNull()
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
        )).selections(__privacyPoliciesEn).build()
      )
}
