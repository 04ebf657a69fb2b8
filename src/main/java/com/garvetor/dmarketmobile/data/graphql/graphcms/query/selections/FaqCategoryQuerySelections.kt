/*
 * Describes, as Apollo compiled selections, a query that reads published Android FAQ categories
 * twice in one response. One copy sits under the alias current and is filtered by the language
 * variable; the other sits under the alias en and is filtered by the literal en. Unlike the
 * article query, it has no category filter, so the only variable it reads is language. Both copies
 * select the same category fields through FaqCategoryContentSelections, and the private child
 * lists are declared before the root that uses them.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.fragment.selections.FaqCategoryContentSelections
import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.type.FaqCategory
import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.type.GraphQLString

object FaqCategoryQuerySelections {
	/**
	 * Asking for __typename with the fragment lets the FaqCategory type condition be matched
	 * against each returned element.
	 */
	private val __faqCategories: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "FaqCategory",
          possibleTypes = listOf("FaqCategory")
        ).selections(FaqCategoryContentSelections.__root).build()
      )

      private val __faqCategoriesEn: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "FaqCategory",
          possibleTypes = listOf("FaqCategory")
        ).selections(FaqCategoryContentSelections.__root).build()
      )

      /**
       * The aliases current and en keep two faqCategories fields with different where arguments
       * from clashing in one response. When language is itself en, both aliases carry the same
       * filter and return the same categories. Each list and each of its elements is declared
       * non-null.
       */
      val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "faqCategories",
          type = FaqCategory.type.notNull().list().notNull()
        ).alias("current").arguments(listOf(
          CompiledArgument.Builder(
                name = "stage",
                value = "PUBLISHED"
              ).build(),
          CompiledArgument.Builder(
                name = "where",
                value = mapOf<String, Any>(
                        "os" to "ANDROID",
                        "language" to CompiledVariable("language"),
                      )
              ).build()
        )).selections(__faqCategories).build(),
        CompiledField.Builder(
          name = "faqCategories",
          type = FaqCategory.type.notNull().list().notNull()
        ).alias("en").arguments(listOf(
          CompiledArgument.Builder(
                name = "stage",
                value = "PUBLISHED"
              ).build(),
          CompiledArgument.Builder(
                name = "where",
                value = mapOf<String, Any>(
                        "os" to "ANDROID",
                        "language" to "en",
                      )
              ).build()
        )).selections(__faqCategoriesEn).build()
      )
}
