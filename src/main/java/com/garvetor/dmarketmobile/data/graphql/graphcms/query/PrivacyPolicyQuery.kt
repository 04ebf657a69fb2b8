/*
 * Describes a GraphQL query for Apollo that fetches published Android privacy policy records. The
 * class holds the optional language variable and returns the query text, name and id from its
 * companion. Variable writing and response parsing go through the generated adapters. The parsed
 * Data carries two lists from one request: one filtered by the requested language and one fixed to
 * English. Each entry in both lists holds the shared PrivacyPolicyContent fragment.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter.PrivacyPolicyQuery_ResponseAdapter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter.PrivacyPolicyQuery_VariablesAdapter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.PrivacyPolicyContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.selections.PrivacyPolicyQuerySelections
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.Query

/**
 * The default is Optional.Absent, so a caller must wrap a language in Optional.Present for it to
 * be used.
 */
data class PrivacyPolicyQuery(
  val language: Optional<String> = Optional.Absent
) : com.apollographql.apollo3.api.Query<PrivacyPolicyQuery.Data> {
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", Query.type).selections(PrivacyPolicyQuerySelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = PrivacyPolicyQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PrivacyPolicyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Entries may be null. current matches the language variable and en always matches EN, both
   * limited to the PUBLISHED stage and ANDROID.
   */
  data class Data(
    val current: List<Current?>,
    val en: List<En?>
  ) : com.apollographql.apollo3.api.Query.Data

  data class Current(
    val __typename: String,
    val privacyPolicyContent: PrivacyPolicyContent
  )

  data class En(
    val __typename: String,
    val privacyPolicyContent: PrivacyPolicyContent
  )

  companion object {
    const val OPERATION_ID: String =
        "fb572b34685ca753ad8b6001153c4609fde744b6d353d28e2a4c851e638a0878"

    /**
     * ${'$'} emits a literal dollar sign so that $language is not read as a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query privacyPolicy(${'$'}language: Language) { current: privacyPolicies(stage: PUBLISHED, where: { language: ${'$'}language osSystem: ANDROID } ) { __typename ...PrivacyPolicyContent } en: privacyPolicies(stage: PUBLISHED, where: { language: EN osSystem: ANDROID } ) { __typename ...PrivacyPolicyContent } }  fragment PrivacyPolicyContent on PrivacyPolicy { titlePage updatedAt descriptionText }"

    const val OPERATION_NAME: String = "privacyPolicy"
  }
}
