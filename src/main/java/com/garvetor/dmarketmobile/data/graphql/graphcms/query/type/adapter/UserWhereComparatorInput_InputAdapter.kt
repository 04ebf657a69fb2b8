/*
 * Serializes the comparator input object into JSON for GraphQL requests, writing only a provided
 * outdated_to filter and delegating its nested content to the stage input adapter.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.UserWhereComparatorInput

/**
 * Writes the comparison with the parent stage. outdated_to is a stage filter, written through
 * UserWhereStageInput_InputAdapter.
 */
public object UserWhereComparatorInput_InputAdapter : Adapter<UserWhereComparatorInput> {
  /**
   * Input objects are only ever sent, so any attempt to read one from a response throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserWhereComparatorInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserWhereComparatorInput,
  ) {
    // Only fields that were explicitly provided are written
    if (value.outdated_to is Optional.Present) {
      writer.name("outdated_to")
      // present unwraps the Optional, nullable lets Present(null) be written as JSON null, and obj
      // wraps the stage adapter's fields in their own JSON object.
      UserWhereStageInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.outdated_to)
    }
  }
}
