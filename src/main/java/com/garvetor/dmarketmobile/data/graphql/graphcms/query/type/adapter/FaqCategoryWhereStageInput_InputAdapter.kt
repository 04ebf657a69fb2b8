package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqCategoryWhereStageInput
import p4.I_2
import p4.b_2
import p4.d_2
import p4.s_2
import t4.f_2
import t4.g_2

object FaqCategoryWhereStageInput_InputAdapter : b_2<FaqCategoryWhereStageInput> {
  /**
   * Reading this input type from a response always throws, because it is only sent in requests.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: s_2): FaqCategoryWhereStageInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: s_2,
    `value`: FaqCategoryWhereStageInput,
  ) {
    // Fields not holding I_2.c_2 produce no key at all.
    if (value.AND is I_2.c_2) {
      writer.l0("AND")
      // Nested AND, OR and NOT filters recurse through this same adapter.
      d_2.e(d_2.b(d_2.a(d_2.d(FaqCategoryWhereStageInput_InputAdapter)))).b(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is I_2.c_2) {
      writer.l0("OR")
      d_2.e(d_2.b(d_2.a(d_2.d(FaqCategoryWhereStageInput_InputAdapter)))).b(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is I_2.c_2) {
      writer.l0("NOT")
      d_2.e(d_2.b(d_2.a(d_2.d(FaqCategoryWhereStageInput_InputAdapter)))).b(writer, customScalarAdapters, value.NOT)
    }
    if (value.stage is I_2.c_2) {
      writer.l0("stage")
      d_2.e(d_2.b(Stage_ResponseAdapter)).b(writer, customScalarAdapters, value.stage)
    }
    if (value.compareWithParent is I_2.c_2) {
      writer.l0("compareWithParent")
      d_2.e(d_2.b(d_2.d(FaqCategoryWhereComparatorInput_InputAdapter))).b(writer, customScalarAdapters, value.compareWithParent)
    }
  }
}
