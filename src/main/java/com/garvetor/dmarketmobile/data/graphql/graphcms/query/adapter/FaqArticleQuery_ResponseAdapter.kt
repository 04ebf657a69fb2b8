/*
 * Converts the FAQ article query's response between JSON and the FaqArticleQuery model classes.
 * Data reads the top-level arrays current and en and hands each element to Current or En. Those
 * adapters read only __typename, rewind, and let the FAQ article content fragment adapter parse
 * the same object again. Writing runs the same path in reverse.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.FaqArticleQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContentImpl_ResponseAdapter

public object FaqArticleQuery_ResponseAdapter {
  public object Current : Adapter<FaqArticleQuery.Current> {
    /**
     * Only __typename is matched by name here; the object's other fields are left for the fragment
     * adapter, which reads them after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FaqArticleQuery.Current {
      var __typename: String? = null
      // The loop exits on any selectName result other than 0, which ends the scan of this object's
      // names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the object from its start
      reader.rewind()
      val faqArticleContent = FaqArticleContentImpl_ResponseAdapter.FaqArticleContent.fromJson(reader, customScalarAdapters)
      // __typename!! throws a NullPointerException when the object has no __typename field.
      return FaqArticleQuery.Current(
        __typename = __typename!!,
        faqArticleContent = faqArticleContent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FaqArticleQuery.Current,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Nothing here opens or closes an object, because the obj wrapper used by Data does that.
      // The typename and the fragment's fields therefore land in one JSON object.
      FaqArticleContentImpl_ResponseAdapter.FaqArticleContent.toJson(writer, customScalarAdapters, value.faqArticleContent)
    }
  }

  public object Data : Adapter<FaqArticleQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("current", "en")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FaqArticleQuery.Data {
      var current: List<FaqArticleQuery.Current>? = null
      var en: List<FaqArticleQuery.En>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element before Current parses it, which is what lets
          // Current call rewind. A JSON array of three objects gives a List of three Current
          // values, and an empty array gives an empty list.
          0 -> current = Current.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> en = En.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required: if current or en is missing from the response, the matching !!
      // throws.
      return FaqArticleQuery.Data(
        current = current!!,
        en = en!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FaqArticleQuery.Data,
    ) {
      writer.name("current")
      Current.obj(true).list().toJson(writer, customScalarAdapters, value.current)
      writer.name("en")
      En.obj(true).list().toJson(writer, customScalarAdapters, value.en)
    }
  }

  public object En : Adapter<FaqArticleQuery.En> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FaqArticleQuery.En {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the object from its start
      reader.rewind()
      val faqArticleContent = FaqArticleContentImpl_ResponseAdapter.FaqArticleContent.fromJson(reader, customScalarAdapters)
      return FaqArticleQuery.En(
        __typename = __typename!!,
        faqArticleContent = faqArticleContent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FaqArticleQuery.En,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FaqArticleContentImpl_ResponseAdapter.FaqArticleContent.toJson(writer, customScalarAdapters, value.faqArticleContent)
    }
  }
}
