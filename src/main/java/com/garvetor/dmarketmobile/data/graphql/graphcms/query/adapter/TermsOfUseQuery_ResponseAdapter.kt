/*
 * Turns the JSON response of TermsOfUseQuery into its Data model and back. Data reads two lists,
 * current and en, and hands each element to the Current or En adapter, wrapped with obj(true) so
 * that each element object is buffered. Current and En each read only __typename. They then rewind
 * the reader to the start of the same object and let TermsOfUseContentImpl_ResponseAdapter read
 * the fragment fields from it. Writing follows the same path, with the fragment fields written
 * into the same JSON object right after __typename.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.TermsOfUseQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContentImpl_ResponseAdapter

object TermsOfUseQuery_ResponseAdapter {
  object Data : Adapter<TermsOfUseQuery.Data> {
    /**
     * selectName returns positions in this list, and the when branches 0 and 1 depend on them, so
     * the order here must stay in step with fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("current", "en")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermsOfUseQuery.Data {
      var _current: List<TermsOfUseQuery.Current>? = null
      var _en: List<TermsOfUseQuery.En>? = null
      // Keys may arrive in any order, and a key seen twice keeps its last value; the loop stops as
      // soon as selectName returns anything other than 0 or 1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _current = Current.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _en = En.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both lists are required, so if either key never appeared, the !! throws
      // NullPointerException instead of building Data.
      return TermsOfUseQuery.Data(
        current = _current!!,
        en = _en!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TermsOfUseQuery.Data,
    ) {
      writer.name("current")
      Current.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.current)
      writer.name("en")
      En.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.en)
    }
  }

  object Current : Adapter<TermsOfUseQuery.Current> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermsOfUseQuery.Current {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets one JSON object feed two readers: __typename was taken above, and the
      // fragment adapter now reads its own fields from the start of the same object, relying on
      // the buffering that obj(true) in Data requested.
      reader.rewind()
      val termsOfUseContent: TermsOfUseContent = TermsOfUseContentImpl_ResponseAdapter.TermsOfUseContent.fromJson(reader, customScalarAdapters)
      return TermsOfUseQuery.Current(
        __typename = __typename!!,
        termsOfUseContent = termsOfUseContent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TermsOfUseQuery.Current,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields to the object that already holds __typename, so both end up as
      // siblings in one JSON object.
      TermsOfUseContentImpl_ResponseAdapter.TermsOfUseContent.toJson(writer, customScalarAdapters, value.termsOfUseContent)
    }
  }

  object En : Adapter<TermsOfUseQuery.En> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermsOfUseQuery.En {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Current, so the fragment adapter sees the whole En object again.
      reader.rewind()
      val termsOfUseContent: TermsOfUseContent = TermsOfUseContentImpl_ResponseAdapter.TermsOfUseContent.fromJson(reader, customScalarAdapters)
      return TermsOfUseQuery.En(
        __typename = __typename!!,
        termsOfUseContent = termsOfUseContent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TermsOfUseQuery.En,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TermsOfUseContentImpl_ResponseAdapter.TermsOfUseContent.toJson(writer, customScalarAdapters, value.termsOfUseContent)
    }
  }
}
