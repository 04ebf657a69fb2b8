/*
 * Writes a FAQ category stage filter as a GraphQL input object, in the same shape as the article
 * filter. The AND, OR and NOT lists nest filters of this same type, and this object serializes
 * each of them. Reading is not supported.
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
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqCategoryWhereStageInput

object FaqCategoryWhereStageInput_InputAdapter : Adapter<FaqCategoryWhereStageInput> {
  /**
   * Any attempt to parse this input type from a response ends in IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaqCategoryWhereStageInput = throw IllegalStateException("Input type used in output position")

  /**
   * The caller must already have opened the JSON object, because this method adds only name/value
   * pairs.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FaqCategoryWhereStageInput,
  ) {
    // Fields not holding Optional.Present produce no key at all.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      // Present(null) writes "AND":null, while Present(emptyList()) writes "AND":[], so the two
      // are not the same to the server.
      FaqCategoryWhereStageInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      FaqCategoryWhereStageInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is Optional.Present) {
      writer.name("NOT")
      FaqCategoryWhereStageInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.NOT)
    }
    if (value.stage is Optional.Present) {
      writer.name("stage")
      Stage_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.stage)
    }
    if (value.compareWithParent is Optional.Present) {
      writer.name("compareWithParent")
      // Unlike the three list fields, the comparator is a single nested object, so it has no
      // list() wrapper.
      FaqCategoryWhereComparatorInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.compareWithParent)
    }
  }
}
