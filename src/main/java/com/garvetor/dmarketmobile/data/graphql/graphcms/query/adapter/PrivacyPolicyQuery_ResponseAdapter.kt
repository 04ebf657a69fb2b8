/*
 * Reads and writes the privacy policy query's response as PrivacyPolicyQuery model objects. Data
 * pulls the current and en arrays, parsing each element with Current or En through a buffered
 * object adapter. Each element adapter takes __typename and then rewinds so the privacy policy
 * content fragment adapter can parse the same object from its start. On output, each element
 * writes __typename and the fragment's fields into one object.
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
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.PrivacyPolicyQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.PrivacyPolicyContentImpl_ResponseAdapter

public object PrivacyPolicyQuery_ResponseAdapter {
  public object Current : Adapter<PrivacyPolicyQuery.Current> {
    /**
     * __typename is the only name selected directly; every content field is handled by the
     * fragment adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PrivacyPolicyQuery.Current {
      var __typename: String? = null
      while (true) {
        // selectName returns 0 only for __typename, and any other result breaks out of the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the object from its start
      reader.rewind()
      // This call parses the whole object again from the rewound position, so it sees __typename
      // as well as the content fields.
      val privacyPolicyContent = PrivacyPolicyContentImpl_ResponseAdapter.PrivacyPolicyContent.fromJson(reader, customScalarAdapters)
      // A response without __typename makes __typename!! throw a NullPointerException.
      return PrivacyPolicyQuery.Current(
        __typename = __typename!!,
        privacyPolicyContent = privacyPolicyContent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PrivacyPolicyQuery.Current,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The enclosing obj wrapper supplies the surrounding object, so these fields follow
      // __typename inside it.
      PrivacyPolicyContentImpl_ResponseAdapter.PrivacyPolicyContent.toJson(writer, customScalarAdapters, value.privacyPolicyContent)
    }
  }

  public object Data : Adapter<PrivacyPolicyQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("current", "en")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PrivacyPolicyQuery.Data {
      var current: List<PrivacyPolicyQuery.Current>? = null
      var en: List<PrivacyPolicyQuery.En>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so the rewind in Current can succeed. An empty current
          // array yields an empty list.
          0 -> current = Current.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> en = En.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If current or en was never read, the corresponding !! throws and no Data is built.
      return PrivacyPolicyQuery.Data(
        current = current!!,
        en = en!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PrivacyPolicyQuery.Data,
    ) {
      writer.name("current")
      // The list is written element by element through a nullable adapter. Each non-null Current
      // is passed on to the object adapter, which wraps it in its own JSON object.
      Current.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.current)
      writer.name("en")
      En.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.en)
    }
  }

  /**
   * Handles the en array's elements exactly as Current does, yielding PrivacyPolicyQuery.En.
   */
  public object En : Adapter<PrivacyPolicyQuery.En> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PrivacyPolicyQuery.En {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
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
      customScalarAdapters: CustomScalarAdapters,
      value: PrivacyPolicyQuery.En,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PrivacyPolicyContentImpl_ResponseAdapter.PrivacyPolicyContent.toJson(writer, customScalarAdapters, value.privacyPolicyContent)
    }
  }
}
