package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.FaqArticleQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContentImpl_ResponseAdapter

import app.graphql.AdapterContext
import app.graphql.Adapters
import app.graphql.JsonResponseAdapter

import json.JsonReader
import json.JsonWriter

public object FaqArticleQuery_ResponseAdapter {
  public object Current : JsonResponseAdapter<FaqArticleQuery.Current> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
        FaqArticleQuery.Current {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the object from its start
      reader.rewind()
      val faqArticleContent = FaqArticleContentImpl_ResponseAdapter.FaqArticleContent.fromJson(reader, customScalarAdapters)
      return FaqArticleQuery.Current(
        __typename = __typename!!,
        faqArticleContent = faqArticleContent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: AdapterContext,
      value: FaqArticleQuery.Current,
    ) {
      writer.name("__typename")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FaqArticleContentImpl_ResponseAdapter.FaqArticleContent.toJson(writer, customScalarAdapters, value.faqArticleContent)
    }
  }

  public object Data : JsonResponseAdapter<FaqArticleQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("current", "en")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
        FaqArticleQuery.Data {
      var current: List<FaqArticleQuery.Current>? = null
      var en: List<FaqArticleQuery.En>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> current = Adapters.list(Adapters.obj(Current, true)).fromJson(reader, customScalarAdapters)
          1 -> en = Adapters.list(Adapters.obj(En, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FaqArticleQuery.Data(
        current = current!!,
        en = en!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: AdapterContext,
      value: FaqArticleQuery.Data,
    ) {
      writer.name("current")
      Adapters.list(Adapters.obj(Current, true)).write(writer, customScalarAdapters, value.current)
      writer.name("en")
      Adapters.list(Adapters.obj(En, true)).write(writer, customScalarAdapters, value.en)
    }
  }

  public object En : JsonResponseAdapter<FaqArticleQuery.En> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
        FaqArticleQuery.En {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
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
      customScalarAdapters: AdapterContext,
      value: FaqArticleQuery.En,
    ) {
      writer.name("__typename")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FaqArticleContentImpl_ResponseAdapter.FaqArticleContent.toJson(writer, customScalarAdapters, value.faqArticleContent)
    }
  }
}
