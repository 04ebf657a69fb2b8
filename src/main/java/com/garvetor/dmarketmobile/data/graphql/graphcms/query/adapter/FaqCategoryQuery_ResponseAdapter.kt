/*
 * Maps the FAQ category query's JSON response to and from FaqCategoryQuery.Data. The response
 * holds two arrays, current and en, whose elements share one shape: a __typename plus the fields
 * of the FAQ category content fragment. The element adapters pick out __typename, rewind, and then
 * delegate the whole object to the fragment adapter. That rewind depends on Data reading each
 * element through obj(true), which buffers it first.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.FaqCategoryQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContentImpl_ResponseAdapter

public object FaqCategoryQuery_ResponseAdapter {
  public object Current : Adapter<FaqCategoryQuery.Current> {
    /**
     * Only index 0 exists, so selectName can match nothing but __typename.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FaqCategoryQuery.Current {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the object from its start
      reader.rewind()
      val faqCategoryContent = FaqCategoryContentImpl_ResponseAdapter.FaqCategoryContent.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw instead of building a Current with a null type
      // name.
      return FaqCategoryQuery.Current(
        __typename = __typename!!,
        faqCategoryContent = faqCategoryContent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FaqCategoryQuery.Current,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields after __typename, inside the object opened by the
      // enclosing obj wrapper.
      FaqCategoryContentImpl_ResponseAdapter.FaqCategoryContent.toJson(writer, customScalarAdapters, value.faqCategoryContent)
    }
  }

  public object Data : Adapter<FaqCategoryQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("current", "en")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FaqCategoryQuery.Data {
      var current: List<FaqCategoryQuery.Current>? = null
      var en: List<FaqCategoryQuery.En>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered by obj(true), so Current can reread it. The array must be
          // present, since current!! below rejects a missing key.
          0 -> current = Current.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> en = En.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keys other than current and en are not assigned, and both lists must have been read for
      // these !! to pass.
      return FaqCategoryQuery.Data(
        current = current!!,
        en = en!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FaqCategoryQuery.Data,
    ) {
      writer.name("current")
      Current.obj(true).list().toJson(writer, customScalarAdapters, value.current)
      writer.name("en")
      // Arrays are written in a fixed order, current then en, whatever order they arrived in.
      En.obj(true).list().toJson(writer, customScalarAdapters, value.en)
    }
  }

  /**
   * Parses the en entries with the same steps as Current, producing FaqCategoryQuery.En values.
   */
  public object En : Adapter<FaqCategoryQuery.En> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FaqCategoryQuery.En {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the object from its start
      reader.rewind()
      val faqCategoryContent = FaqCategoryContentImpl_ResponseAdapter.FaqCategoryContent.fromJson(reader, customScalarAdapters)
      return FaqCategoryQuery.En(
        __typename = __typename!!,
        faqCategoryContent = faqCategoryContent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FaqCategoryQuery.En,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FaqCategoryContentImpl_ResponseAdapter.FaqCategoryContent.toJson(writer, customScalarAdapters, value.faqCategoryContent)
    }
  }
}
