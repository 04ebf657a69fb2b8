/*
 * Converts the Language enum to and from its JSON string form. fromJson reads one string token and
 * passes it to Language.safeValueOf, and toJson writes the value's rawValue string back.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.Language

object Language_ResponseAdapter : Adapter<Language> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Language {
    val rawValue = reader.nextString()!!
    return Language.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Language,
  ) {
    writer.value(value.rawValue)
  }
}
