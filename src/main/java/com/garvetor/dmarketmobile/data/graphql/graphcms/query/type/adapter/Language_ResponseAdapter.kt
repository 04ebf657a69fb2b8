package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.Language
import app.graphql.b_2
import app.graphql.s_2
import h3.f_2
import h3.g_2

object Language_ResponseAdapter : b_2<Language> {
  override fun fromJson(reader: f_2, customScalarAdapters: s_2): Language {
    // A null string from the reader fails here with NullPointerException before safeValueOf is
    // ever called.
    val rawValue = reader.nextString()!!
    return Language.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: s_2,
    `value`: Language,
  ) {
    writer.F0(value.rawValue)
  }
}
