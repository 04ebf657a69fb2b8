/*
 * Converts the ScheduledReleaseStatus enum to and from JSON strings. It reads through safeValueOf
 * and writes the enum's rawValue.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.ScheduledReleaseStatus

object ScheduledReleaseStatus_ResponseAdapter : Adapter<ScheduledReleaseStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledReleaseStatus {
    // The !! throws if the string read is null, so a nullable status field needs a nullable()
    // wrapper around this adapter.
    val rawValue = reader.nextString()!!
    return ScheduledReleaseStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledReleaseStatus,
  ) {
    // Writes rawValue as a JSON string.
    writer.value(value.rawValue)
  }
}
