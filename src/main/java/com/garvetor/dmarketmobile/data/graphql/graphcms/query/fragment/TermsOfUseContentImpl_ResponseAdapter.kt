/*
 * Maps a JSON object to a TermsOfUseContent value with the same three keys as the privacy-policy
 * adapter, and maps it back. fromJson collects titlePage and descriptionText as nullable strings
 * and updatedAt through AnyAdapter, so updatedAt keeps whatever JSON shape it had. toJson emits
 * the keys in list order without opening or closing the object itself.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TermsOfUseContentImpl_ResponseAdapter {
  object TermsOfUseContent : Adapter<com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContent> {
    /**
     * The positions in this list are the case numbers in fromJson's when, so reordering it changes
     * which variable each key fills.
     */
    val RESPONSE_NAMES: List<String> = listOf("titlePage", "updatedAt", "descriptionText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContent {
      var _titlePage: String? = null
      var _updatedAt: Any? = null
      var _descriptionText: String? = null
      while (true) {
        // Each recognized key fills its variable; a repeated key overwrites the earlier value, and
        // the loop stops on any index outside 0 to 2.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _titlePage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _descriptionText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // updatedAt!! turns a missing updatedAt into an exception; the two string fields may stay
      // null.
      return com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContent(
        titlePage = _titlePage,
        updatedAt = _updatedAt!!,
        descriptionText = _descriptionText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContent
    ) {
      writer.name("titlePage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titlePage)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("descriptionText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionText)
    }
  }
}
