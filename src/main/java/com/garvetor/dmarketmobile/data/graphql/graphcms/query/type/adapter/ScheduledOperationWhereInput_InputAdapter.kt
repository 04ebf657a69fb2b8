/*
 * Writes a ScheduledOperationWhereInput filter as the body of a GraphQL input object. Each field
 * is checked in a fixed order, and only fields whose Optional is Present produce a name/value
 * pair, so Absent fields leave no key at all. The nested AND, OR and NOT lists call back into this
 * same adapter, one level per level of filter nesting. The createdBy, updatedBy, publishedBy and
 * release fields hand off to other input adapters, and the status fields use an enum response
 * adapter. Reading is refused, because fromJson always throws.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.ScheduledOperationWhereInput

/**
 * Stateless singleton, so one instance serves every call, including the recursive calls made for
 * AND, OR and NOT.
 */
object ScheduledOperationWhereInput_InputAdapter : Adapter<ScheduledOperationWhereInput> {
  /**
   * This type only goes out in requests. Any attempt to parse it from a response fails right away
   * with IllegalStateException, rather than returning a partly filled object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledOperationWhereInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * This method never calls beginObject or endObject. The caller, or an obj() wrapper like the
   * ones used below for nested filters, must already have opened the JSON object. Keys come out in
   * the order of the checks below, whatever order the fields were set in.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledOperationWhereInput,
  ) {
    // Present(null) still writes the key, with a JSON null, while Absent writes nothing. For
    // example, if _search is Present("abc") and every other field is Absent, the whole output
    // inside the object is "_search":"abc".
    if (value._search is Optional.Present) {
      writer.name("_search")
      // The present() wrapper unwraps the Optional.Present, then passes the inner String? to
      // NullableStringAdapter, which writes either the string or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value._search)
    }
    if (value.AND is Optional.Present) {
      writer.name("AND")
      // Read the chain from right to left. present() unwraps the Optional, nullable() lets the
      // whole list be null, list() writes a JSON array, and obj() brackets each element with
      // beginObject/endObject around a recursive call to this adapter. For example,
      // Present(listOf(a, b)) gives "AND":[{…a…},{…b…}], and Present(null) gives "AND":null.
      ScheduledOperationWhereInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      // Same recursive list encoding as AND. Each element is a full filter object of its own.
      ScheduledOperationWhereInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is Optional.Present) {
      writer.name("NOT")
      // Same recursive list encoding as AND and OR.
      ScheduledOperationWhereInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.NOT)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      // Scalar string comparisons like this one write a single string or null. No list wrapper is
      // involved.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.id)
    }
    if (value.id_not is Optional.Present) {
      writer.name("id_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_not)
    }
    if (value.id_in is Optional.Present) {
      writer.name("id_in")
      // The list itself may be null through nullable(). Each element also goes through
      // NullableStringAdapter, so a null entry inside the list is written as JSON null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.id_in)
    }
    if (value.id_not_in is Optional.Present) {
      writer.name("id_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.id_not_in)
    }
    if (value.id_contains is Optional.Present) {
      writer.name("id_contains")
      // This field and the id_* fields up to id_not_ends_with share one shape: a single nullable
      // string written under its own key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_contains)
    }
    if (value.id_not_contains is Optional.Present) {
      writer.name("id_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_not_contains)
    }
    if (value.id_starts_with is Optional.Present) {
      writer.name("id_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_starts_with)
    }
    if (value.id_not_starts_with is Optional.Present) {
      writer.name("id_not_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_not_starts_with)
    }
    if (value.id_ends_with is Optional.Present) {
      writer.name("id_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_ends_with)
    }
    if (value.id_not_ends_with is Optional.Present) {
      writer.name("id_not_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_not_ends_with)
    }
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      // NullableAnyAdapter writes the stored object by its runtime type, such as a string, number,
      // boolean, map or list. It does not go through customScalarAdapters, so the caller must
      // store a value that is already JSON-writable.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt)
    }
    if (value.createdAt_not is Optional.Present) {
      writer.name("createdAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt_not)
    }
    if (value.createdAt_in is Optional.Present) {
      writer.name("createdAt_in")
      // A list of untyped values. Each element is written by NullableAnyAdapter in the same way as
      // the single createdAt value.
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.createdAt_in)
    }
    if (value.createdAt_not_in is Optional.Present) {
      writer.name("createdAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.createdAt_not_in)
    }
    if (value.createdAt_lt is Optional.Present) {
      writer.name("createdAt_lt")
      // The lt, lte, gt and gte range bounds are each a single untyped value. Setting both a lower
      // and an upper bound writes two separate keys.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt_lt)
    }
    if (value.createdAt_lte is Optional.Present) {
      writer.name("createdAt_lte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt_lte)
    }
    if (value.createdAt_gt is Optional.Present) {
      writer.name("createdAt_gt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt_gt)
    }
    if (value.createdAt_gte is Optional.Present) {
      writer.name("createdAt_gte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt_gte)
    }
    if (value.updatedAt is Optional.Present) {
      writer.name("updatedAt")
      // The updatedAt fields copy the createdAt pattern exactly, with the same untyped single
      // values, lists and range bounds.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt)
    }
    if (value.updatedAt_not is Optional.Present) {
      writer.name("updatedAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt_not)
    }
    if (value.updatedAt_in is Optional.Present) {
      writer.name("updatedAt_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.updatedAt_in)
    }
    if (value.updatedAt_not_in is Optional.Present) {
      writer.name("updatedAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.updatedAt_not_in)
    }
    if (value.updatedAt_lt is Optional.Present) {
      writer.name("updatedAt_lt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt_lt)
    }
    if (value.updatedAt_lte is Optional.Present) {
      writer.name("updatedAt_lte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt_lte)
    }
    if (value.updatedAt_gt is Optional.Present) {
      writer.name("updatedAt_gt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt_gt)
    }
    if (value.updatedAt_gte is Optional.Present) {
      writer.name("updatedAt_gte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt_gte)
    }
    if (value.publishedAt is Optional.Present) {
      writer.name("publishedAt")
      // The publishedAt fields again follow the createdAt pattern.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedAt)
    }
    if (value.publishedAt_not is Optional.Present) {
      writer.name("publishedAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedAt_not)
    }
    if (value.publishedAt_in is Optional.Present) {
      writer.name("publishedAt_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.publishedAt_in)
    }
    if (value.publishedAt_not_in is Optional.Present) {
      writer.name("publishedAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.publishedAt_not_in)
    }
    if (value.publishedAt_lt is Optional.Present) {
      writer.name("publishedAt_lt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedAt_lt)
    }
    if (value.publishedAt_lte is Optional.Present) {
      writer.name("publishedAt_lte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedAt_lte)
    }
    if (value.publishedAt_gt is Optional.Present) {
      writer.name("publishedAt_gt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedAt_gt)
    }
    if (value.publishedAt_gte is Optional.Present) {
      writer.name("publishedAt_gte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedAt_gte)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      // The description fields use the same string operator set as id: equality, in, contains,
      // starts_with, ends_with and their negations.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description)
    }
    if (value.description_not is Optional.Present) {
      writer.name("description_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not)
    }
    if (value.description_in is Optional.Present) {
      writer.name("description_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.description_in)
    }
    if (value.description_not_in is Optional.Present) {
      writer.name("description_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.description_not_in)
    }
    if (value.description_contains is Optional.Present) {
      writer.name("description_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_contains)
    }
    if (value.description_not_contains is Optional.Present) {
      writer.name("description_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not_contains)
    }
    if (value.description_starts_with is Optional.Present) {
      writer.name("description_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_starts_with)
    }
    if (value.description_not_starts_with is Optional.Present) {
      writer.name("description_not_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not_starts_with)
    }
    if (value.description_ends_with is Optional.Present) {
      writer.name("description_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_ends_with)
    }
    if (value.description_not_ends_with is Optional.Present) {
      writer.name("description_not_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not_ends_with)
    }
    if (value.errorMessage is Optional.Present) {
      writer.name("errorMessage")
      // The errorMessage fields repeat the description pattern with string values.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.errorMessage)
    }
    if (value.errorMessage_not is Optional.Present) {
      writer.name("errorMessage_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.errorMessage_not)
    }
    if (value.errorMessage_in is Optional.Present) {
      writer.name("errorMessage_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.errorMessage_in)
    }
    if (value.errorMessage_not_in is Optional.Present) {
      writer.name("errorMessage_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.errorMessage_not_in)
    }
    if (value.errorMessage_contains is Optional.Present) {
      writer.name("errorMessage_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.errorMessage_contains)
    }
    if (value.errorMessage_not_contains is Optional.Present) {
      writer.name("errorMessage_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.errorMessage_not_contains)
    }
    if (value.errorMessage_starts_with is Optional.Present) {
      writer.name("errorMessage_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.errorMessage_starts_with)
    }
    if (value.errorMessage_not_starts_with is Optional.Present) {
      writer.name("errorMessage_not_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.errorMessage_not_starts_with)
    }
    if (value.errorMessage_ends_with is Optional.Present) {
      writer.name("errorMessage_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.errorMessage_ends_with)
    }
    if (value.errorMessage_not_ends_with is Optional.Present) {
      writer.name("errorMessage_not_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.errorMessage_not_ends_with)
    }
    if (value.rawPayload_json_path_exists is Optional.Present) {
      writer.name("rawPayload_json_path_exists")
      // Written as a plain nullable string.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.rawPayload_json_path_exists)
    }
    if (value.rawPayload_value_recursive is Optional.Present) {
      writer.name("rawPayload_value_recursive")
      // Untyped like the date fields. A map or list stored here is written out recursively as
      // nested JSON.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.rawPayload_value_recursive)
    }
    if (value.createdBy is Optional.Present) {
      writer.name("createdBy")
      // A single nested filter object, not a list. With obj().nullable(), Present(null) writes
      // "createdBy":null, and a non-null value is bracketed as its own JSON object.
      UserWhereInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.createdBy)
    }
    if (value.updatedBy is Optional.Present) {
      writer.name("updatedBy")
      UserWhereInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.updatedBy)
    }
    if (value.publishedBy is Optional.Present) {
      writer.name("publishedBy")
      UserWhereInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.publishedBy)
    }
    if (value.release is Optional.Present) {
      writer.name("release")
      // Same single nested object shape as createdBy, but it delegates to the release filter's
      // input adapter.
      ScheduledReleaseWhereInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.release)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      // The enum is written by its response adapter, wrapped in nullable() so that Present(null)
      // writes a JSON null.
      ScheduledOperationStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.status_not is Optional.Present) {
      writer.name("status_not")
      ScheduledOperationStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status_not)
    }
    if (value.status_in is Optional.Present) {
      writer.name("status_in")
      // The inner nullable() lets individual list entries be null. The outer nullable() lets the
      // whole list be null. For example, Present(listOf(x, null)) gives an array with the raw
      // value for x followed by null.
      ScheduledOperationStatus_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.status_in)
    }
    if (value.status_not_in is Optional.Present) {
      writer.name("status_not_in")
      // Same two-level nullable list as status_in.
      ScheduledOperationStatus_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.status_not_in)
    }
  }
}
