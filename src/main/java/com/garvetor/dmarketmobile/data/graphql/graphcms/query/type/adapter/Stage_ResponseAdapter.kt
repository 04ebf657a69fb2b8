package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.Stage
import p4.Adapter
import p4.CustomScalarAdapters
import t4.JsonReader
import t4.JsonWriter

public object Stage_ResponseAdapter : Adapter<Stage> {
  /**
   * A JSON null fails at the !! and never reaches Stage.safeValueOf.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Stage = Stage.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Stage,
  ) {
    // Sends rawValue rather than the Kotlin constant name.
    writer.C0(value.rawValue)
  }
}
