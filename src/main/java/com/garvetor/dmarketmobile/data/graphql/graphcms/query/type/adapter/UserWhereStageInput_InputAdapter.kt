/*
 * Serializes a UserWhereStageInput stage filter as JSON object fields for a request and refuses to
 * parse one. toJson writes each field only when it is Optional.Present. AND, OR and NOT recurse
 * into this same adapter wrapped in obj(), so each element is its own nested object. stage is
 * written as its rawValue string, and compareWithParent is delegated to
 * UserWhereComparatorInput_InputAdapter.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.UserWhereStageInput

public object UserWhereStageInput_InputAdapter : Adapter<UserWhereStageInput> {
  /**
   * Any read attempt throws IllegalStateException, so this adapter can sit only on the writing
   * side.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserWhereStageInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserWhereStageInput,
  ) {
    // Only fields that were explicitly provided are written
    if (value.AND is Optional.Present) {
      writer.name("AND")
      // A Present empty list writes [] and a Present null writes null; neither is treated as
      // Absent.
      UserWhereStageInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      UserWhereStageInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is Optional.Present) {
      writer.name("NOT")
      UserWhereStageInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.NOT)
    }
    if (value.stage is Optional.Present) {
      writer.name("stage")
      // nullable() sits outside Stage_ResponseAdapter, so Present(null) writes null without
      // reaching the enum adapter.
      Stage_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.stage)
    }
    if (value.compareWithParent is Optional.Present) {
      writer.name("compareWithParent")
      // Written as one nested object, or null, and never as a list.
      UserWhereComparatorInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.compareWithParent)
    }
  }
}
