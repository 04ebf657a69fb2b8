package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.PrivacyPolicyQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.PrivacyPolicyContentImpl_ResponseAdapter

import app.graphql.AdapterContext
import app.graphql.Adapters
import app.graphql.JsonResponseAdapter

import json.JsonReader
import json.JsonWriter

public object PrivacyPolicyQuery_ResponseAdapter {
  public object Current : JsonResponseAdapter<PrivacyPolicyQuery.Current> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
        PrivacyPolicyQuery.Current {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the object from its start
      reader.rewind()
      val privacyPolicyContent = PrivacyPolicyContentImpl_ResponseAdapter.PrivacyPolicyContent.fromJson(reader, customScalarAdapters)
      return PrivacyPolicyQuery.Current(
        __typename = __typename!!,
        privacyPolicyContent = privacyPolicyContent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: AdapterContext,
      value: PrivacyPolicyQuery.Current,
    ) {
      writer.name("__typename")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PrivacyPolicyContentImpl_ResponseAdapter.PrivacyPolicyContent.toJson(writer, customScalarAdapters, value.privacyPolicyContent)
    }
  }

  public object Data : JsonResponseAdapter<PrivacyPolicyQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("current", "en")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
        PrivacyPolicyQuery.Data {
      var current: List<PrivacyPolicyQuery.Current>? = null
      var en: List<PrivacyPolicyQuery.En>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> current = Adapters.list(Adapters.obj(Current, true)).fromJson(reader, customScalarAdapters)
          1 -> en = Adapters.list(Adapters.obj(En, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PrivacyPolicyQuery.Data(
        current = current!!,
        en = en!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: AdapterContext,
      value: PrivacyPolicyQuery.Data,
    ) {
      writer.name("current")
      Adapters.list(Adapters.obj(Current, true)).write(writer, customScalarAdapters, value.current)
      writer.name("en")
      Adapters.list(Adapters.obj(En, true)).write(writer, customScalarAdapters, value.en)
    }
  }

  public object En : JsonResponseAdapter<PrivacyPolicyQuery.En> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
        PrivacyPolicyQuery.En {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the object from its start
      reader.rewind()
      val privacyPolicyContent = PrivacyPolicyContentImpl_ResponseAdapter.PrivacyPolicyContent.fromJson(reader, customScalarAdapters)
      return PrivacyPolicyQuery.En(
        __typename = __typename!!,
        privacyPolicyContent = privacyPolicyContent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: AdapterContext,
      value: PrivacyPolicyQuery.En,
    ) {
      writer.name("__typename")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PrivacyPolicyContentImpl_ResponseAdapter.PrivacyPolicyContent.toJson(writer, customScalarAdapters, value.privacyPolicyContent)
    }
  }
}
