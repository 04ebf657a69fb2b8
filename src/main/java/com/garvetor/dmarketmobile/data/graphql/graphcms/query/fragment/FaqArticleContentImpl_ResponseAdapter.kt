/*
 * Converts the JSON of a FAQ article fragment into FaqArticleContent and back. The outer adapter
 * reads four keys and passes the nested faqCategories object to the FaqCategories adapter through
 * obj(false).nullable(), so a JSON null gives a null field. toJson writes the same four keys in
 * the same order and always emits every key, writing null where an optional value is absent.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FaqArticleContentImpl_ResponseAdapter {
  object FaqArticleContent : Adapter<com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent> {
    /**
     * selectName returns positions in this list, and the when branches 0 to 3 depend on them, so
     * reordering the list needs matching changes below.
     */
    val RESPONSE_NAMES: List<String> = listOf("faqCategories", "title", "description", "order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent {
      var _faqCategories: com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories? = null
      var title: String? = null
      var description: String? = null
      var order: Int? = null
      // A key missing from the JSON leaves its variable null, which is accepted for every field
      // except title.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object without buffering, which is enough because nothing
          // here rewinds; nullable() lets a JSON null through as a null field.
          0 -> _faqCategories = FaqCategories.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title!! throws NullPointerException when the title key never appeared in the object.
      return com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent(
        faqCategories = _faqCategories,
        title = title!!,
        description = description,
        order = order
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent,
    ) {
      writer.name("faqCategories")
      // Writes null when faqCategories is null, and otherwise a nested object holding its
      // categoryId key.
      FaqCategories.obj(false).nullable().toJson(writer, customScalarAdapters, value.faqCategories)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
    }
  }

  object FaqCategories : Adapter<com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories> {
    val RESPONSE_NAMES: List<String> = listOf("categoryId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories {
      var categoryId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // categoryId is optional, so an absent key and a JSON null both give a FaqCategories
          // whose categoryId is null.
          0 -> categoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories(
        categoryId = categoryId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent.FaqCategories,
    ) {
      writer.name("categoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    }
  }
}
