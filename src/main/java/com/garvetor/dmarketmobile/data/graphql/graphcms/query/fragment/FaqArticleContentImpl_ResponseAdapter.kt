package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment

import app.graphql.b_2
import app.graphql.d_2
import app.graphql.s_2
import h3.f_2
import h3.g_2

object FaqArticleContentImpl_ResponseAdapter {
  object FaqArticleContent : b_2<com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent> {
    /**
     * Branch numbers in fromJson follow this order: 0 faqCategories, 1 title, 2 description, 3
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("faqCategories", "title", "description", "order")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent {
      var _faqCategories: com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories? = null
      var title: String? = null
      var description: String? = null
      var order: Int? = null
      // Stops on the first value outside 0..3; any field whose branch never runs stays null.
      while (true) {
        when (reader.h1(RESPONSE_NAMES)) {
          0 -> _faqCategories = d_2.b(d_2.d(FaqCategories, false, 1, null)).fromJson(reader, customScalarAdapters)
          1 -> title = d_2.a.fromJson(reader, customScalarAdapters)
          2 -> description = d_2.i.fromJson(reader, customScalarAdapters)
          3 -> order = d_2.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only title is forced with !!, so a response without it throws NullPointerException; the
      // other three may stay null.
      return com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent(
        faqCategories = _faqCategories,
        title = title!!,
        description = description,
        order = order
      )
    }

    /**
     * All four keys are always written in RESPONSE_NAMES order, even when the value is null.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: s_2,
      `value`: com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent,
    ) {
      writer.o0("faqCategories")
      d_2.b(d_2.d(FaqCategories, false, 1, null)).toJson(writer, customScalarAdapters, value.faqCategories)
      writer.o0("title")
      d_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.o0("description")
      d_2.i.toJson(writer, customScalarAdapters, value.description)
      writer.o0("order")
      d_2.k.toJson(writer, customScalarAdapters, value.order)
    }
  }

  object FaqCategories : b_2<com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories> {
    val RESPONSE_NAMES: List<String> = listOf("categoryId")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories {
      var categoryId: String? = null
      while (true) {
        when (reader.h1(RESPONSE_NAMES)) {
          0 -> categoryId = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing here is required: if branch 0 never runs, categoryId is null.
      return com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories(
        categoryId = categoryId
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: s_2,
      `value`: com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories,
    ) {
      writer.o0("categoryId")
      d_2.i.toJson(writer, customScalarAdapters, value.categoryId)
    }
  }
}
