/*
 * Describes, as Apollo compiled selections, a query that reads published Android FAQ articles
 * twice in one response. One copy sits under the alias current and is filtered by the language
 * variable; the other sits under the alias en and is filtered by the literal en. Both copies share
 * the faqCategories variable and select the same article fields through
 * FaqArticleContentSelections. The public root list is the entry point, and its two private child
 * lists are declared above it, so Kotlin's in-order object initialization builds them before the
 * root reads them.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.fragment.selections.FaqArticleContentSelections
import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.type.FaqArticle
import com.garvetor.dmarketmobile.`data`.graphql.graphcms.query.type.GraphQLString

object FaqArticleQuerySelections {
	/**
	 * Each article element asks for __typename next to the fragment, so the fragment's FaqArticle
	 * type condition can be checked against the returned type.
	 */
	private val __faqArticles: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "FaqArticle",
          possibleTypes = listOf("FaqArticle")
        ).selections(FaqArticleContentSelections.__root).build()
      )

      private val __faqArticlesEn: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "FaqArticle",
          possibleTypes = listOf("FaqArticle")
        ).selections(FaqArticleContentSelections.__root).build()
      )

      /**
       * Both fields target faqArticles with different arguments, so they need distinct aliases or
       * GraphQL would treat them as conflicting. For example, if language is set to another value,
       * current holds articles in that language and en holds articles whose language is en, both
       * limited to the same faqCategories. Each list and each of its elements is declared
       * non-null.
       */
      val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "faqArticles",
          type = FaqArticle.type.notNull().list().notNull()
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
                        "faqCategories" to CompiledVariable("faqCategories"),
                      )
              ).build()
        )).selections(__faqArticles).build(),
        CompiledField.Builder(
          name = "faqArticles",
          type = FaqArticle.type.notNull().list().notNull()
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
                        "faqCategories" to CompiledVariable("faqCategories"),
                      )
              ).build()
        )).selections(__faqArticlesEn).build()
      )
}
