/*
 * Converts the ScheduledOperationStatus enum to and from its raw JSON string.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.ScheduledOperationStatus

object ScheduledOperationStatus_ResponseAdapter : Adapter<ScheduledOperationStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledOperationStatus {
    // nextString() may return null, and the !! turns a JSON null into a NullPointerException.
    val rawValue = reader.nextString()!!
    return ScheduledOperationStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledOperationStatus,
  ) {
    // Only rawValue is written, so the output is a bare JSON string rather than an object.
    writer.value(value.rawValue)
  }
}
