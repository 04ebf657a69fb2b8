/*
 * Describes one GraphQL query that fetches published Android FAQ categories twice in a single
 * request. The `current` alias is filtered by the caller's language, and the `en` alias is fixed
 * to English, which gives an English list alongside the localized one. The Apollo runtime writes
 * the optional language variable through `serializeVariables`, sends `document()`, and parses the
 * reply through the response adapter into `Data`. If `language` is left `Optional.Absent`, the
 * variable is omitted from the request.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter.FaqCategoryQuery_ResponseAdapter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter.FaqCategoryQuery_VariablesAdapter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.selections.FaqCategoryQuerySelections
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.Query

public data class FaqCategoryQuery(
  public val language: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<FaqCategoryQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * `obj()` wraps the generated response adapter so it reads `Data` from a JSON object.
   */
  public override fun adapter(): Adapter<Data> = FaqCategoryQuery_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FaqCategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(FaqCategoryQuerySelections.__root)
      .build()

  /**
   * `current` and `en` hold the results of the two aliased `faqCategories` fields. Each entry
   * carries the `FaqCategoryContent` fragment, which has `title`, `categoryId` and `order`.
   */
  public data class Data(
    public val current: List<Current>,
    public val en: List<En>,
  ) : com.apollographql.apollo3.api.Query.Data

  public data class Current(
    public val __typename: String,
    public val faqCategoryContent: FaqCategoryContent,
  )

  public data class En(
    public val __typename: String,
    public val faqCategoryContent: FaqCategoryContent,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "9d4031c433348e57103966003c203dcb971a1e3c7d4b2def33dbb78044a46f21"

    /**
     * Only `$language` is declared, and only the `current` alias uses it. The `en` alias always
     * sends "en".
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query faqCategory(\$language: String) { current: faqCategories(stage: PUBLISHED, where: { os: ANDROID language: \$language } ) { __typename ...FaqCategoryContent } en: faqCategories(stage: PUBLISHED, where: { os: ANDROID language: \"en\" } ) { __typename ...FaqCategoryContent } }  fragment FaqCategoryContent on FaqCategory { title categoryId order }"

    public const val OPERATION_NAME: String = "faqCategory"
  }
}
