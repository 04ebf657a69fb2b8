/*
 * Turns a FAQ article stage filter into a GraphQL input object, writing only the fields that were
 * set; it cannot read one back. Each element of the nested AND, OR and NOT lists goes back through
 * this same adapter, so a filter tree of any depth is written by recursion. The stage and
 * comparator fields are handed to their own adapters.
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
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqArticleWhereStageInput

object FaqArticleWhereStageInput_InputAdapter : Adapter<FaqArticleWhereStageInput> {
  /**
   * Reading always throws IllegalStateException, so this adapter only works for writing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaqArticleWhereStageInput = throw IllegalStateException("Input type used in output position")

  /**
   * Only field names and values are written here. The enclosing beginObject and endObject must
   * come from the caller, such as the obj() wrapper used for nested elements.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FaqArticleWhereStageInput,
  ) {
    // A key is written only when its field holds Optional.Present; any other value leaves the key out of
    // the JSON object.
    if (value.AND is Optional.Present) {
      writer.name("AND")
      // present() unwraps the Optional and nullable() writes a held null as JSON null.
      // list().obj() wraps each element in its own object, so AND = Present(listOf(a, b)) becomes
      // "AND":[{...},{...}].
      FaqArticleWhereStageInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      FaqArticleWhereStageInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is Optional.Present) {
      writer.name("NOT")
      FaqArticleWhereStageInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.NOT)
    }
    if (value.stage is Optional.Present) {
      writer.name("stage")
      Stage_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.stage)
    }
    if (value.compareWithParent is Optional.Present) {
      writer.name("compareWithParent")
      FaqArticleWhereComparatorInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.compareWithParent)
    }
  }
}
