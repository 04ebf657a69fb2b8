package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment

import app.graphql.b_2
import app.graphql.d_2
import app.graphql.s_2
import h3.f_2
import h3.g_2

object FaqCategoryContentImpl_ResponseAdapter {
  object FaqCategoryContent : b_2<com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent> {
    /**
     * Branch numbers in fromJson follow this order: 0 title, 1 categoryId, 2 order.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "categoryId", "order")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent {
      var title: String? = null
      var categoryId: String? = null
      var order: Int? = null
      while (true) {
        when (reader.h1(RESPONSE_NAMES)) {
          0 -> title = d_2.i.fromJson(reader, customScalarAdapters)
          1 -> categoryId = d_2.i.fromJson(reader, customScalarAdapters)
          2 -> order = d_2.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! here, so any subset of fields, even none, still yields an instance.
      return com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent(
        title = title,
        categoryId = categoryId,
        order = order
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: s_2,
      `value`: com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent,
    ) {
      writer.o0("title")
      d_2.i.toJson(writer, customScalarAdapters, value.title)
      writer.o0("categoryId")
      d_2.i.toJson(writer, customScalarAdapters, value.categoryId)
      writer.o0("order")
      d_2.k.toJson(writer, customScalarAdapters, value.order)
    }
  }
}
