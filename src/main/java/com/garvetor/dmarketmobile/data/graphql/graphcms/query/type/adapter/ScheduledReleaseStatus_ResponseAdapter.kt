package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.ScheduledReleaseStatus
import p4.Adapter
import p4.CustomScalarAdapters
import t4.JsonReader
import t4.JsonWriter

object ScheduledReleaseStatus_ResponseAdapter : Adapter<ScheduledReleaseStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledReleaseStatus {
    // A JSON null here fails with a NullPointerException at !!. Any other string is passed on to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return ScheduledReleaseStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledReleaseStatus,
  ) {
    writer.value(value.rawValue)
  }
}
