/*
 * Serializes the FAQ article query's variables into JSON. It refuses to read them back. Each
 * variable is an Optional, and toJson writes a key only for Present values. An Absent variable is
 * left out of the JSON entirely.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.FaqArticleQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter.FaqCategoryWhereInput_InputAdapter

public object FaqArticleQuery_VariablesAdapter : Adapter<FaqArticleQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FaqArticleQuery {
    // Variables only go out with a request, so reading them from JSON fails with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FaqArticleQuery,
  ) {
    // Only variables that were explicitly set are written
    if (value.language is Optional.Present) {
      writer.name("language")
      // present() unwraps the Optional, and the nullable adapter writes either the string or an
      // explicit JSON null. Optional.Present(null) therefore still sends "language": null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.faqCategories is Optional.Present) {
      writer.name("faqCategories")
      // The same present/nullable chain applies to the where-input object: a Present null writes
      // "faqCategories": null rather than an object.
      FaqCategoryWhereInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.faqCategories)
    }
  }
}
