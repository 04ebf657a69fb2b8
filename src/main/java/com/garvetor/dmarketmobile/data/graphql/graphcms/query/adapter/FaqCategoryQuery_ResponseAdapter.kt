package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.FaqCategoryQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContentImpl_ResponseAdapter

import app.graphql.AdapterContext
import app.graphql.Adapters
import app.graphql.JsonResponseAdapter

import json.JsonReader
import json.JsonWriter

public object FaqCategoryQuery_ResponseAdapter {
  public object Current : JsonResponseAdapter<FaqCategoryQuery.Current> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
        FaqCategoryQuery.Current {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the object from its start
      reader.rewind()
      val faqCategoryContent = FaqCategoryContentImpl_ResponseAdapter.FaqCategoryContent.fromJson(reader, customScalarAdapters)
      return FaqCategoryQuery.Current(
        __typename = __typename!!,
        faqCategoryContent = faqCategoryContent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: AdapterContext,
      value: FaqCategoryQuery.Current,
    ) {
      writer.name("__typename")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FaqCategoryContentImpl_ResponseAdapter.FaqCategoryContent.toJson(writer, customScalarAdapters, value.faqCategoryContent)
    }
  }

  public object Data : JsonResponseAdapter<FaqCategoryQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("current", "en")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
        FaqCategoryQuery.Data {
      var current: List<FaqCategoryQuery.Current>? = null
      var en: List<FaqCategoryQuery.En>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> current = Adapters.list(Adapters.obj(Current, true)).fromJson(reader, customScalarAdapters)
          1 -> en = Adapters.list(Adapters.obj(En, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FaqCategoryQuery.Data(
        current = current!!,
        en = en!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: AdapterContext,
      value: FaqCategoryQuery.Data,
    ) {
      writer.name("current")
      Adapters.list(Adapters.obj(Current, true)).write(writer, customScalarAdapters, value.current)
      writer.name("en")
      Adapters.list(Adapters.obj(En, true)).write(writer, customScalarAdapters, value.en)
    }
  }

  public object En : JsonResponseAdapter<FaqCategoryQuery.En> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
        FaqCategoryQuery.En {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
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
      customScalarAdapters: AdapterContext,
      value: FaqCategoryQuery.En,
    ) {
      writer.name("__typename")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FaqCategoryContentImpl_ResponseAdapter.FaqCategoryContent.toJson(writer, customScalarAdapters, value.faqCategoryContent)
    }
  }
}
