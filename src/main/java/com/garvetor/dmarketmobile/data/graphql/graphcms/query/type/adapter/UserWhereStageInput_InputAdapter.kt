package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.UserWhereStageInput
import p4.Adapter
import p4.Adapters
import p4.CustomScalarAdapters
import p4.Optional
import t4.JsonReader
import t4.JsonWriter

/**
 * Writes one level of a stage filter. AND, OR and NOT pass this same adapter back in for nested
 * levels.
 */
public object UserWhereStageInput_InputAdapter : Adapter<UserWhereStageInput> {
  /**
   * Never parsed from a response; always throws.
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
      writer.l0("AND")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(UserWhereStageInput_InputAdapter))))
          .b(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is Optional.Present) {
      writer.l0("OR")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(UserWhereStageInput_InputAdapter))))
          .b(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is Optional.Present) {
      writer.l0("NOT")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(UserWhereStageInput_InputAdapter))))
          .b(writer, customScalarAdapters, value.NOT)
    }
    // stage is written through Stage_ResponseAdapter, so its rawValue is what gets sent.
    if (value.stage is Optional.Present) {
      writer.l0("stage")
      Adapters.e(Adapters.b(Stage_ResponseAdapter)).b(writer, customScalarAdapters, value.stage)
    }
    if (value.compareWithParent is Optional.Present) {
      // compareWithParent is handed to UserWhereComparatorInput_InputAdapter, whose rules govern
      // its contents.
      writer.l0("compareWithParent")
      Adapters.e(Adapters.b(Adapters.d(UserWhereComparatorInput_InputAdapter))).b(writer,
          customScalarAdapters, value.compareWithParent)
    }
  }
}
