/*
 * Serializes the privacy policy query's variables into the request JSON; parsing them back is not
 * supported.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.PrivacyPolicyQuery

public object PrivacyPolicyQuery_VariablesAdapter : Adapter<PrivacyPolicyQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrivacyPolicyQuery {
    // fromJson always throws: these variables appear only in outgoing requests, never in a
    // response.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrivacyPolicyQuery,
  ) {
    // Only variables that were explicitly set are written
    if (value.language is Optional.Present) {
      writer.name("language")
      // StringAdapter writes language as a plain JSON string; an Absent value leaves the key out
      // of the variables object altogether.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.language)
    }
  }
}
