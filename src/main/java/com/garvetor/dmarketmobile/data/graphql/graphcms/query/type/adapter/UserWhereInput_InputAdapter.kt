/*
 * Serializes a UserWhereInput filter into the fields of a JSON object for a GraphQL request and
 * never parses one. toJson walks the filter fields in a fixed order and writes a name plus a value
 * only when the field is Optional.Present, so Optional.Absent omits the key while Present(null)
 * writes an explicit null. Each value goes through a chain of wrappers: present() unwraps the
 * Optional, nullable() writes null, list() writes an array and obj() adds the enclosing braces.
 * AND, OR and NOT recurse into this same adapter, and the documentInStages filters hand off to
 * UserWhereStageInput_InputAdapter.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.UserWhereInput

/**
 * Stateless singleton, so the same instance can serve nested filters at any depth within one
 * write.
 */
public object UserWhereInput_InputAdapter : Adapter<UserWhereInput> {
  /**
   * Reading is not supported: any call throws IllegalStateException, so this adapter must only be
   * used where values are written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserWhereInput = throw IllegalStateException("Input type used in output position")

  /**
   * Writes only name/value pairs and no braces: the caller must already have opened an object,
   * which obj() does for nested uses, and each writer.name call has to be followed by exactly one
   * value before the next name.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserWhereInput,
  ) {
    // Only fields that were explicitly provided are written
    if (value._search is Optional.Present) {
      // The is check above also smart-casts the field to Optional.Present, which is the type the
      // present() wrapper accepts.
      writer.name("_search")
      // Example: _search = Optional.Present(null) writes "_search": null, while Optional.Absent
      // leaves the key out entirely.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value._search)
    }
    if (value.AND is Optional.Present) {
      writer.name("AND")
      // Each list element is written as its own nested object by recursing into this adapter
      // through obj(); a present null list writes null instead of an array, and an empty list
      // writes [].
      UserWhereInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      // OR uses the identical adapter chain as AND, so a change to one has to be mirrored in the
      // other and in NOT.
      UserWhereInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is Optional.Present) {
      writer.name("NOT")
      // NOT takes a list here too, not a single object, so its value is written as an array of
      // filter objects.
      UserWhereInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.NOT)
    }
    if (value.documentInStages_every is Optional.Present) {
      writer.name("documentInStages_every")
      // Unlike AND, OR and NOT, these three hold a single stage filter rather than a list, so
      // obj() is applied without list() and the result is one nested object or null.
      UserWhereStageInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.documentInStages_every)
    }
    if (value.documentInStages_some is Optional.Present) {
      writer.name("documentInStages_some")
      UserWhereStageInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.documentInStages_some)
    }
    if (value.documentInStages_none is Optional.Present) {
      writer.name("documentInStages_none")
      // documentInStages_none is the last nested filter; every field after it writes string,
      // untyped, boolean or enum values only.
      UserWhereStageInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.documentInStages_none)
    }
    // id, name and picture each have the same ten filters. Only the _in and _not_in pair adds the
    // IntAdapter and StringAdapter layers around the element adapter. Every _in pair below follows
    // the same pattern.
    if (value.id is Optional.Present) {
      // Keys come out in this fixed source order whatever fields were set; JSON gives key order no
      // meaning, but moving these blocks changes the emitted text.
      writer.name("id")
      // Plain string filters such as id and id_not write a single string, or null when
      // Present(null).
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.id_not is Optional.Present) {
      writer.name("id_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id_not)
    }
    if (value.id_in is Optional.Present) {
      writer.name("id_in")
      // The _in filters write an array whose elements may themselves be null, since the element
      // adapter is already nullable; e.g. Present(listOf("a", null)) writes ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.id_in)
    }
    if (value.id_not_in is Optional.Present) {
      writer.name("id_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.id_not_in)
    }
    if (value.id_contains is Optional.Present) {
      writer.name("id_contains")
      // The contains, starts_with and ends_with filters each take one string, not a list, so they
      // never need list().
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
    // createdAt, updatedAt and publishedAt share one eight-filter set: plain, not, in, not_in, lt,
    // lte, gt and gte. All of them use NullableAnyAdapter, so a change to how these values are written has
    // to be repeated in all 24 blocks.
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      // NullableAnyAdapter writes whatever runtime value it is given without a typed conversion
      // through customScalarAdapters, so these values must already be in a JSON-ready form.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.createdAt)
    }
    if (value.createdAt_not is Optional.Present) {
      writer.name("createdAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.createdAt_not)
    }
    if (value.createdAt_in is Optional.Present) {
      writer.name("createdAt_in")
      // List filters on these fields are written element by element with the same untyped adapter,
      // and elements may be null.
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.createdAt_in)
    }
    if (value.createdAt_not_in is Optional.Present) {
      writer.name("createdAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.createdAt_not_in)
    }
    // The lt, lte, gt and gte bounds are independent fields; setting both createdAt_gt and
    // createdAt_lt writes two separate keys.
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
    // updatedAt repeats the createdAt block key for key; only the field names differ.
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
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.updatedAt_in)
    }
    if (value.updatedAt_not_in is Optional.Present) {
      writer.name("updatedAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.updatedAt_not_in)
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
    // publishedAt uses the same eight keys and the same untyped adapter as createdAt and
    // updatedAt.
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
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.publishedAt_in)
    }
    if (value.publishedAt_not_in is Optional.Present) {
      writer.name("publishedAt_not_in")
      NullableAnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.publishedAt_not_in)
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
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.name_not is Optional.Present) {
      writer.name("name_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name_not)
    }
    if (value.name_in is Optional.Present) {
      writer.name("name_in")
      // name_in takes a list like id_in; an empty list is written as [] rather than skipped, since
      // only Absent suppresses the key.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.name_in)
    }
    if (value.name_not_in is Optional.Present) {
      writer.name("name_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.name_not_in)
    }
    if (value.name_contains is Optional.Present) {
      writer.name("name_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name_contains)
    }
    if (value.name_not_contains is Optional.Present) {
      writer.name("name_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name_not_contains)
    }
    if (value.name_starts_with is Optional.Present) {
      writer.name("name_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name_starts_with)
    }
    if (value.name_not_starts_with is Optional.Present) {
      writer.name("name_not_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name_not_starts_with)
    }
    if (value.name_ends_with is Optional.Present) {
      writer.name("name_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name_ends_with)
    }
    if (value.name_not_ends_with is Optional.Present) {
      writer.name("name_not_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name_not_ends_with)
    }
    if (value.picture is Optional.Present) {
      writer.name("picture")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture)
    }
    if (value.picture_not is Optional.Present) {
      writer.name("picture_not")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture_not)
    }
    if (value.picture_in is Optional.Present) {
      writer.name("picture_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.picture_in)
    }
    if (value.picture_not_in is Optional.Present) {
      writer.name("picture_not_in")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.picture_not_in)
    }
    if (value.picture_contains is Optional.Present) {
      writer.name("picture_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture_contains)
    }
    if (value.picture_not_contains is Optional.Present) {
      writer.name("picture_not_contains")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture_not_contains)
    }
    if (value.picture_starts_with is Optional.Present) {
      writer.name("picture_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture_starts_with)
    }
    if (value.picture_not_starts_with is Optional.Present) {
      writer.name("picture_not_starts_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture_not_starts_with)
    }
    if (value.picture_ends_with is Optional.Present) {
      writer.name("picture_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture_ends_with)
    }
    if (value.picture_not_ends_with is Optional.Present) {
      writer.name("picture_not_ends_with")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.picture_not_ends_with)
    }
    // isActive accepts true, false or an explicit null when Present; there is no _in variant for
    // this boolean field.
    if (value.isActive is Optional.Present) {
      writer.name("isActive")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isActive)
    }
    if (value.isActive_not is Optional.Present) {
      writer.name("isActive_not")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isActive_not)
    }
    if (value.kind is Optional.Present) {
      writer.name("kind")
      // kind is written as its rawValue string through UserKind_ResponseAdapter; nullable() wraps
      // it because that adapter's toJson takes a non-null UserKind.
      UserKind_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.kind)
    }
    if (value.kind_not is Optional.Present) {
      writer.name("kind_not")
      UserKind_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.kind_not)
    }
    if (value.kind_in is Optional.Present) {
      writer.name("kind_in")
      // Two nullable layers: the inner one lets elements be null and the outer one lets the whole
      // list be null, e.g. Present(listOf(null)) writes [null] and Present(null) writes null.
      UserKind_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.kind_in)
    }
    if (value.kind_not_in is Optional.Present) {
      writer.name("kind_not_in")
      // kind_not_in is the final field, so the object's fields end here; the closing brace is
      // written by whatever opened the object, such as obj().
      UserKind_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.kind_not_in)
    }
  }
}
