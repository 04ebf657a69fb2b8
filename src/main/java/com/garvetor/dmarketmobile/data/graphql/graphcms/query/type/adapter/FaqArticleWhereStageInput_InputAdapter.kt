package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqArticleWhereStageInput
import p4.I_2
import p4.b_2
import p4.d_2
import p4.s_2
import t4.f_2
import t4.g_2

object FaqArticleWhereStageInput_InputAdapter : b_2<FaqArticleWhereStageInput> {
  /**
   * Input types only go out in requests, so reading one from a response always throws.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: s_2): FaqArticleWhereStageInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: s_2,
    `value`: FaqArticleWhereStageInput,
  ) {
    // A key is written only when its field holds I_2.c_2; any other value leaves the key out of
    // the JSON object.
    if (value.AND is I_2.c_2) {
      writer.l0("AND")
      // AND, OR and NOT reuse this same adapter, so nested filters serialize recursively to any
      // depth.
      d_2.e(d_2.b(d_2.a(d_2.d(FaqArticleWhereStageInput_InputAdapter)))).b(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is I_2.c_2) {
      writer.l0("OR")
      d_2.e(d_2.b(d_2.a(d_2.d(FaqArticleWhereStageInput_InputAdapter)))).b(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is I_2.c_2) {
      writer.l0("NOT")
      d_2.e(d_2.b(d_2.a(d_2.d(FaqArticleWhereStageInput_InputAdapter)))).b(writer, customScalarAdapters, value.NOT)
    }
    if (value.stage is I_2.c_2) {
      writer.l0("stage")
      d_2.e(d_2.b(Stage_ResponseAdapter)).b(writer, customScalarAdapters, value.stage)
    }
    if (value.compareWithParent is I_2.c_2) {
      writer.l0("compareWithParent")
      d_2.e(d_2.b(d_2.d(FaqArticleWhereComparatorInput_InputAdapter))).b(writer, customScalarAdapters, value.compareWithParent)
    }
  }
}
