/*
 * Defines the terms-of-use counterpart of the privacy policy query, reading published Android
 * TermsOfUse records through Apollo. One request returns two aliased lists: one filtered by the
 * optional language variable and one always filtered to English. Each entry carries the
 * TermsOfUseContent fragment. Request variables and parsed responses pass through the generated
 * TermsOfUseQuery adapters.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter.TermsOfUseQuery_ResponseAdapter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter.TermsOfUseQuery_VariablesAdapter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.selections.TermsOfUseQuerySelections
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.Query

/**
 * The language variable is left Absent unless the caller supplies it as Optional.Present.
 */
data class TermsOfUseQuery(
  val language: Optional<String> = Optional.Absent
) : com.apollographql.apollo3.api.Query<TermsOfUseQuery.Data> {
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", Query.type).selections(TermsOfUseQuerySelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = TermsOfUseQuery_ResponseAdapter.Data.obj()

  /**
   * Called when the request is built, so the language value is written as JSON by the variables
   * adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TermsOfUseQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Either list can be empty or hold null entries. en ignores the language variable.
   */
  data class Data(
    val current: List<Current?>,
    val en: List<En?>
  ) : com.apollographql.apollo3.api.Query.Data

  data class Current(
    val __typename: String,
    val termsOfUseContent: TermsOfUseContent
  )

  data class En(
    val __typename: String,
    val termsOfUseContent: TermsOfUseContent
  )

  companion object {
    const val OPERATION_ID: String =
        "5b1719254ba02351516a66ac12205aa044fe1dff81c329d26cbc71dd3031c5c1"

    /**
     * The aliases current and en query termsOfUses twice with different filters in one document.
     * ${'$'} keeps the GraphQL variable sign literal.
     */
    val OPERATION_DOCUMENT: String
      get() = "query termsOfUse(${'$'}language: Language) { current: termsOfUses(stage: PUBLISHED, where: { language: ${'$'}language osSystem: ANDROID } ) { __typename ...TermsOfUseContent } en: termsOfUses(stage: PUBLISHED, where: { language: EN osSystem: ANDROID } ) { __typename ...TermsOfUseContent } }  fragment TermsOfUseContent on TermsOfUse { titlePage updatedAt descriptionText }"

    const val OPERATION_NAME: String = "termsOfUse"
  }
}
