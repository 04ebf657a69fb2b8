/*
 * Converts the OsSystem type to and from its JSON string for Apollo: reading takes the next string
 * and maps it through safeValueOf, and writing emits the value's rawValue.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.OsSystem

object OsSystem_ResponseAdapter : Adapter<OsSystem> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OsSystem {
    // The !! throws if the reader returns null here instead of a string.
    val knownObject = reader.nextString()!!
    return OsSystem.safeValueOf(knownObject)
  }


  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OsSystem
  ) {
    writer.value(value.rawValue)
  }
}
