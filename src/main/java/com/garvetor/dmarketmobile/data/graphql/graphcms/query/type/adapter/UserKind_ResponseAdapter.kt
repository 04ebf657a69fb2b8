/*
 * Converts the UserKind enum to and from its JSON string: fromJson passes the next string to
 * UserKind.safeValueOf and toJson writes rawValue.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.UserKind

public object UserKind_ResponseAdapter : Adapter<UserKind> {
  /**
   * A JSON null fails at the !! assertion, so a nullable() wrapper around this adapter has to
   * handle null before it gets here.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserKind = UserKind.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserKind,
  ) {
    writer.value(value.rawValue)
  }
}
