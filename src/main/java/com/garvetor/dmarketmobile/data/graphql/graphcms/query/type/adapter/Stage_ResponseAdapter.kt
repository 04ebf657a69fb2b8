/*
 * Maps the Stage enum to and from a JSON string: fromJson passes the next string token to
 * Stage.safeValueOf, a JSON null fails at the !! assertion, and toJson writes rawValue.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.Stage

public object Stage_ResponseAdapter : Adapter<Stage> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Stage = Stage.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Stage,
  ) {
    writer.value(value.rawValue)
  }
}
