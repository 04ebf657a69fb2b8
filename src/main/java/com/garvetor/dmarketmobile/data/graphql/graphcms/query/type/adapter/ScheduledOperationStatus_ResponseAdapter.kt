package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.ScheduledOperationStatus
import p4.b_2
import p4.s_2
import t4.f_2
import t4.g_2

object ScheduledOperationStatus_ResponseAdapter : b_2<ScheduledOperationStatus> {
  override fun fromJson(reader: f_2, customScalarAdapters: s_2): ScheduledOperationStatus {
    // A null string fails here with a NullPointerException instead of producing a status.
    val rawValue = reader.nextString()!!
    return ScheduledOperationStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: s_2,
    `value`: ScheduledOperationStatus,
  ) {
    // Writes rawValue, the same string form that fromJson reads back.
    writer.C0(value.rawValue)
  }
}
