/*
 * Describes one GraphQL query that fetches published Android FAQ articles twice in a single
 * request. The `current` alias uses the caller's language, and the `en` alias is fixed to English;
 * both use the same category filter. The Apollo runtime calls `serializeVariables` to write the
 * two optional variables, sends `document()`, and parses the reply through the response adapter
 * into `Data`. A variable left as `Optional.Absent` is not written at all, while
 * `Optional.Present(null)` sends an explicit null.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter.FaqArticleQuery_ResponseAdapter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter.FaqArticleQuery_VariablesAdapter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.selections.FaqArticleQuerySelections
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqCategoryWhereInput
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.Query

public data class FaqArticleQuery(
  public val language: Optional<String?> = Optional.Absent,
  public val faqCategories: Optional<FaqCategoryWhereInput?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<FaqArticleQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * `obj()` wraps the generated response adapter so it reads `Data` from a JSON object.
   */
  public override fun adapter(): Adapter<Data> = FaqArticleQuery_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FaqArticleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Builds the selection tree for the root `data` field, typed as `Query`, from the generated
   * selections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(FaqArticleQuerySelections.__root)
      .build()

  /**
   * Each list matches one alias in the document. If `language` is "en", both lists come from
   * identical filters.
   */
  public data class Data(
    public val current: List<Current>,
    public val en: List<En>,
  ) : com.apollographql.apollo3.api.Query.Data

  public data class Current(
    public val __typename: String,
    public val faqArticleContent: FaqArticleContent,
  )

  public data class En(
    public val __typename: String,
    public val faqArticleContent: FaqArticleContent,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "c4cd311cab2bd4b4e27b4b147483ce61b01b9650d372a682f1969db72034f7cc"

    /**
     * The `en` alias hardcodes language "en" but reuses `$faqCategories`, so the category filter
     * narrows both lists the same way.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query faqArticle(\$language: String, \$faqCategories: FaqCategoryWhereInput) { current: faqArticles(stage: PUBLISHED, where: { os: ANDROID language: \$language faqCategories: \$faqCategories } ) { __typename ...FaqArticleContent } en: faqArticles(stage: PUBLISHED, where: { os: ANDROID language: \"en\" faqCategories: \$faqCategories } ) { __typename ...FaqArticleContent } }  fragment FaqArticleContent on FaqArticle { faqCategories { categoryId } title description order }"

    public const val OPERATION_NAME: String = "faqArticle"
  }
}
