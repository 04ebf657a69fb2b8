/*
 * Turns a ScheduledReleaseWhereInput filter into GraphQL request JSON for the Apollo runtime; it
 * only writes and never reads. toJson goes through every field in a fixed order and writes a key
 * only when that field is Optional.Present. The value is then passed to an adapter chain built
 * from the field's type. Nested filters recurse: AND, OR and NOT reuse this same object, while the
 * user, operation and status fields go to sibling adapters. The method writes names and values but
 * no braces, so it must run inside an object the caller has already opened, which the obj()
 * wrapper does for nested uses.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.ScheduledReleaseWhereInput

/**
 * Holds no state; the singleton is referenced from inside its own toJson for the recursive AND, OR
 * and NOT fields.
 */
object ScheduledReleaseWhereInput_InputAdapter : Adapter<ScheduledReleaseWhereInput> {
  /**
   * Input objects only travel from client to server, so decoding one is not supported; any call
   * throws IllegalStateException instead of returning a partly built value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledReleaseWhereInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Each block below follows one pattern: test for presence, write the key, then write the value.
   * Absent fields produce no key at all, while Present(null) produces an explicit JSON null, so
   * the two cases reach the server differently. For example, id = Present("abc") with title left
   * Absent writes "id":"abc" and no title key.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledReleaseWhereInput
  ) {
    // The check must wrap both the name and the value; writing the key alone would leave it in the
    // object without a value.
    if (value._search is Optional.Present) {
      writer.name("_search")
      // present() unwraps the Optional before NullableStringAdapter writes it, so only a Present
      // value may reach it, which the check above guarantees; a null held inside it is written as
      // JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value._search)
    }
    if (value.AND is Optional.Present) {
      writer.name("AND")
      // Recursive step: obj() wraps this same adapter so each list element is written as its own
      // brace-enclosed object, list() emits the JSON array, and nullable() lets the whole list be
      // null. The elements are not wrapped in nullable(), so each entry must be a non-null filter.
      // AND = Present(listOf(a, b)) writes "AND":[{...a...},{...b...}], and an empty list writes
      // "AND":[]. Recursion depth follows the nesting depth of the value passed in.
      ScheduledReleaseWhereInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.AND)
    }
    if (value.`OR` is Optional.Present) {
      // OR, and NOT below, use exactly the same chain as AND; only the key written differs.
      writer.name("OR")
      ScheduledReleaseWhereInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.`OR`)
    }
    if (value.NOT is Optional.Present) {
      writer.name("NOT")
      ScheduledReleaseWhereInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.NOT)
    }
    // Plain equality on id; the id variants that follow use the same string adapter and differ
    // only in their key and in whether one value or a list is written.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.id_not is Optional.Present) {
      writer.name("id_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_not)
    }
    if (value.id_in is Optional.Present) {
      writer.name("id_in")
      // The _in and _not_in fields use list().nullable(): the outer list may be null, and since
      // NullableStringAdapter is the element adapter, single entries may be null too. id_in =
      // Present(listOf("a", null)) writes "id_in":["a",null].
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.id_in)
    }
    if (value.id_not_in is Optional.Present) {
      writer.name("id_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.id_not_in)
    }
    // The contains, starts_with and ends_with keys and their not forms each carry one nullable
    // string; no matching happens on the client, which only writes the string.
    if (value.id_contains is Optional.Present) {
      writer.name("id_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_contains)
    }
    if (value.id_not_contains is Optional.Present) {
      writer.name("id_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_not_contains)
    }
    if (value.id_starts_with is Optional.Present) {
      writer.name("id_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_starts_with)
    }
    if (value.id_not_starts_with is Optional.Present) {
      writer.name("id_not_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_not_starts_with)
    }
    if (value.id_ends_with is Optional.Present) {
      writer.name("id_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_ends_with)
    }
    if (value.id_not_ends_with is Optional.Present) {
      writer.name("id_not_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_not_ends_with)
    }
    // Timestamp-like fields go through NullableAnyAdapter rather than a typed adapter, so whatever
    // Kotlin object the field holds is written according to its runtime type. A value of a type
    // that adapter cannot write fails here at serialization time, not when the input object is
    // built.
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.createdAt)
    }
    if (value.createdAt_not is Optional.Present) {
      writer.name("createdAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.createdAt_not)
    }
    // Same list shape as the string _in fields, but each element goes through NullableAnyAdapter,
    // so every entry is written by its own runtime type.
    if (value.createdAt_in is Optional.Present) {
      writer.name("createdAt_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.createdAt_in)
    }
    if (value.createdAt_not_in is Optional.Present) {
      writer.name("createdAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.createdAt_not_in)
    }
    // The lt, lte, gt and gte bounds are independent optional keys; nothing here checks that a
    // lower bound lies below an upper one, so any combination is sent as given.
    if (value.createdAt_lt is Optional.Present) {
      writer.name("createdAt_lt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.createdAt_lt)
    }
    if (value.createdAt_lte is Optional.Present) {
      writer.name("createdAt_lte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.createdAt_lte)
    }
    if (value.createdAt_gt is Optional.Present) {
      writer.name("createdAt_gt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.createdAt_gt)
    }
    if (value.createdAt_gte is Optional.Present) {
      writer.name("createdAt_gte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.createdAt_gte)
    }
    // The updatedAt group repeats the createdAt group key for key: eight entries with the same
    // adapter shapes, differing only in the key prefix.
    if (value.updatedAt is Optional.Present) {
      writer.name("updatedAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.updatedAt)
    }
    if (value.updatedAt_not is Optional.Present) {
      writer.name("updatedAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.updatedAt_not)
    }
    if (value.updatedAt_in is Optional.Present) {
      writer.name("updatedAt_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.updatedAt_in)
    }
    if (value.updatedAt_not_in is Optional.Present) {
      writer.name("updatedAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.updatedAt_not_in)
    }
    if (value.updatedAt_lt is Optional.Present) {
      writer.name("updatedAt_lt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.updatedAt_lt)
    }
    if (value.updatedAt_lte is Optional.Present) {
      writer.name("updatedAt_lte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.updatedAt_lte)
    }
    if (value.updatedAt_gt is Optional.Present) {
      writer.name("updatedAt_gt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.updatedAt_gt)
    }
    if (value.updatedAt_gte is Optional.Present) {
      writer.name("updatedAt_gte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.updatedAt_gte)
    }
    // publishedAt follows the same eight-key pattern as createdAt and updatedAt, again written
    // through NullableAnyAdapter.
    if (value.publishedAt is Optional.Present) {
      writer.name("publishedAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt)
    }
    if (value.publishedAt_not is Optional.Present) {
      writer.name("publishedAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_not)
    }
    if (value.publishedAt_in is Optional.Present) {
      writer.name("publishedAt_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.publishedAt_in)
    }
    if (value.publishedAt_not_in is Optional.Present) {
      writer.name("publishedAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.publishedAt_not_in)
    }
    if (value.publishedAt_lt is Optional.Present) {
      writer.name("publishedAt_lt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_lt)
    }
    if (value.publishedAt_lte is Optional.Present) {
      writer.name("publishedAt_lte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_lte)
    }
    if (value.publishedAt_gt is Optional.Present) {
      writer.name("publishedAt_gt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_gt)
    }
    if (value.publishedAt_gte is Optional.Present) {
      writer.name("publishedAt_gte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.publishedAt_gte)
    }
    // Like the id group, the title group has ten keys: scalar strings for equality and substring
    // tests, and nullable lists of nullable strings for _in and _not_in.
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.title_not is Optional.Present) {
      writer.name("title_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not)
    }
    if (value.title_in is Optional.Present) {
      writer.name("title_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.title_in)
    }
    if (value.title_not_in is Optional.Present) {
      writer.name("title_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.title_not_in)
    }
    if (value.title_contains is Optional.Present) {
      writer.name("title_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_contains)
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_contains)
    }
    if (value.title_starts_with is Optional.Present) {
      writer.name("title_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_starts_with)
    }
    if (value.title_not_starts_with is Optional.Present) {
      writer.name("title_not_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_starts_with)
    }
    if (value.title_ends_with is Optional.Present) {
      writer.name("title_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_ends_with)
    }
    if (value.title_not_ends_with is Optional.Present) {
      writer.name("title_not_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title_not_ends_with)
    }
    // The description group mirrors the title group exactly, with the same ten keys and adapter
    // shapes.
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.description_not is Optional.Present) {
      writer.name("description_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_not)
    }
    if (value.description_in is Optional.Present) {
      writer.name("description_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.description_in)
    }
    if (value.description_not_in is Optional.Present) {
      writer.name("description_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.description_not_in)
    }
    if (value.description_contains is Optional.Present) {
      writer.name("description_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_contains)
    }
    if (value.description_not_contains is Optional.Present) {
      writer.name("description_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_not_contains)
    }
    if (value.description_starts_with is Optional.Present) {
      writer.name("description_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_starts_with)
    }
    if (value.description_not_starts_with is Optional.Present) {
      writer.name("description_not_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_not_starts_with)
    }
    if (value.description_ends_with is Optional.Present) {
      writer.name("description_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_ends_with)
    }
    if (value.description_not_ends_with is Optional.Present) {
      writer.name("description_not_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description_not_ends_with)
    }
    // The errorMessage group is the fourth string group with the same ten-key layout; a change to
    // how string filters are written has to be repeated in all four groups and in id.
    if (value.errorMessage is Optional.Present) {
      writer.name("errorMessage")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorMessage)
    }
    if (value.errorMessage_not is Optional.Present) {
      writer.name("errorMessage_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorMessage_not)
    }
    if (value.errorMessage_in is Optional.Present) {
      writer.name("errorMessage_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.errorMessage_in)
    }
    if (value.errorMessage_not_in is Optional.Present) {
      writer.name("errorMessage_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.errorMessage_not_in)
    }
    if (value.errorMessage_contains is Optional.Present) {
      writer.name("errorMessage_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorMessage_contains)
    }
    if (value.errorMessage_not_contains is Optional.Present) {
      writer.name("errorMessage_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorMessage_not_contains)
    }
    if (value.errorMessage_starts_with is Optional.Present) {
      writer.name("errorMessage_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorMessage_starts_with)
    }
    if (value.errorMessage_not_starts_with is Optional.Present) {
      writer.name("errorMessage_not_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorMessage_not_starts_with)
    }
    if (value.errorMessage_ends_with is Optional.Present) {
      writer.name("errorMessage_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorMessage_ends_with)
    }
    if (value.errorMessage_not_ends_with is Optional.Present) {
      writer.name("errorMessage_not_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorMessage_not_ends_with)
    }
    // Boolean flags have only equality and _not forms; NullableBooleanAdapter writes true or
    // false, or JSON null for Present(null).
    if (value.isActive is Optional.Present) {
      writer.name("isActive")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isActive)
    }
    if (value.isActive_not is Optional.Present) {
      writer.name("isActive_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isActive_not)
    }
    // isImplicit uses the same two-key Boolean pattern as isActive.
    if (value.isImplicit is Optional.Present) {
      writer.name("isImplicit")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isImplicit)
    }
    if (value.isImplicit_not is Optional.Present) {
      writer.name("isImplicit_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isImplicit_not)
    }
    // releaseAt is the last timestamp-like group, with eight keys written through
    // NullableAnyAdapter like createdAt.
    if (value.releaseAt is Optional.Present) {
      writer.name("releaseAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.releaseAt)
    }
    if (value.releaseAt_not is Optional.Present) {
      writer.name("releaseAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.releaseAt_not)
    }
    if (value.releaseAt_in is Optional.Present) {
      writer.name("releaseAt_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.releaseAt_in)
    }
    if (value.releaseAt_not_in is Optional.Present) {
      writer.name("releaseAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.releaseAt_not_in)
    }
    if (value.releaseAt_lt is Optional.Present) {
      writer.name("releaseAt_lt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.releaseAt_lt)
    }
    if (value.releaseAt_lte is Optional.Present) {
      writer.name("releaseAt_lte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.releaseAt_lte)
    }
    if (value.releaseAt_gt is Optional.Present) {
      writer.name("releaseAt_gt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.releaseAt_gt)
    }
    if (value.releaseAt_gte is Optional.Present) {
      writer.name("releaseAt_gte")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.releaseAt_gte)
    }
    if (value.createdBy is Optional.Present) {
      writer.name("createdBy")
      // The user filter nests here: obj() opens and closes a separate JSON object around the
      // fields UserWhereInput_InputAdapter writes, and nullable() lets Present(null) send
      // "createdBy":null. Unlike AND, this is a single object and not a list.
      UserWhereInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.createdBy)
    }
    if (value.updatedBy is Optional.Present) {
      writer.name("updatedBy")
      // updatedBy and publishedBy use the same single-object chain as createdBy.
      UserWhereInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.updatedBy)
    }
    if (value.publishedBy is Optional.Present) {
      writer.name("publishedBy")
      UserWhereInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.publishedBy)
    }
    if (value.operations_every is Optional.Present) {
      writer.name("operations_every")
      // Each of operations_every, operations_some and operations_none carries one
      // ScheduledOperationWhereInput object, not a list; only the key tells them apart.
      ScheduledOperationWhereInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.operations_every)
    }
    if (value.operations_some is Optional.Present) {
      writer.name("operations_some")
      ScheduledOperationWhereInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.operations_some)
    }
    if (value.operations_none is Optional.Present) {
      writer.name("operations_none")
      ScheduledOperationWhereInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.operations_none)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      // status is written through ScheduledReleaseStatus_ResponseAdapter, a response adapter used
      // here in the writing direction. nullable() is added because that adapter on its own accepts
      // only a non-null status.
      ScheduledReleaseStatus_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.status)
    }
    if (value.status_not is Optional.Present) {
      writer.name("status_not")
      ScheduledReleaseStatus_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.status_not)
    }
    if (value.status_in is Optional.Present) {
      writer.name("status_in")
      // nullable() appears twice here: the inner one lets single entries in the list be null, the
      // outer one lets the whole list be null. status_in = Present(listOf(s, null)) writes an
      // array holding the encoding of s followed by null.
      ScheduledReleaseStatus_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.status_in)
    }
    if (value.status_not_in is Optional.Present) {
      writer.name("status_not_in")
      // status_not_in is the last key written; the method then returns without closing the object,
      // which is left to the caller or the obj() wrapper.
      ScheduledReleaseStatus_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.status_not_in)
    }
  }
}
