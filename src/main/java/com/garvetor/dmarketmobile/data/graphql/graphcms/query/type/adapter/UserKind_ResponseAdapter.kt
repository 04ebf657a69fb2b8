package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.UserKind
import p4.Adapter
import p4.CustomScalarAdapters
import t4.JsonReader
import t4.JsonWriter

public object UserKind_ResponseAdapter : Adapter<UserKind> {
  /**
   * A JSON null fails at the !! and never reaches UserKind.safeValueOf.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserKind = UserKind.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserKind,
  ) {
    // Sends rawValue rather than the Kotlin constant name.
    writer.C0(value.rawValue)
  }
}
