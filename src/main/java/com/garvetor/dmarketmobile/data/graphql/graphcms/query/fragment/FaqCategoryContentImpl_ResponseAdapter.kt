/*
 * Converts the JSON of a FAQ category fragment into FaqCategoryContent and back. fromJson reads
 * title, categoryId and order in any order. Because every field is nullable and there is no !!, a
 * missing key just leaves null. toJson writes the three keys in list order and writes null for
 * empty values.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FaqCategoryContentImpl_ResponseAdapter {
  object FaqCategoryContent : Adapter<com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent> {
    /**
     * Positions here match the when branches 0 to 2 in fromJson, so reordering the list needs
     * matching changes there.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "categoryId", "order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent {
      var title: String? = null
      var categoryId: String? = null
      var order: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> categoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an object holding only "order": 3 yields title = null, categoryId = null and
      // order = 3.
      return com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent(
        title = title,
        categoryId = categoryId,
        order = order
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("categoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
      writer.name("order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
    }
  }
}
