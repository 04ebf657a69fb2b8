package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.FaqArticleQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter.FaqCategoryWhereInput_InputAdapter

import app.graphql.AdapterContext
import app.graphql.Adapters
import app.graphql.JsonResponseAdapter
import app.graphql.Optional

import json.JsonReader
import json.JsonWriter

public object FaqArticleQuery_VariablesAdapter : JsonResponseAdapter<FaqArticleQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: AdapterContext):
      FaqArticleQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: AdapterContext,
    value: FaqArticleQuery,
  ) {
    // Only variables that were explicitly set are written
    if (value.language is Optional.Present) {
      writer.name("language")
      Adapters.present(Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.language)
    }
    if (value.faqCategories is Optional.Present) {
      writer.name("faqCategories")
      Adapters.present(Adapters.nullable(Adapters.obj(FaqCategoryWhereInput_InputAdapter))).write(writer, customScalarAdapters, value.faqCategories)
    }
  }
}
