/*
 * Turns a FaqCategoryWhereInput filter into JSON for a GraphQL variable, and refuses to read one
 * back. toJson goes through the filter fields one check at a time. For each field that is set, it
 * writes the key, then passes the unwrapped value to an adapter chain that matches the field's
 * type: string, integer, untyped, list, nested object or the OsSystem adapter. It writes only
 * name/value pairs and never begins or ends an object itself, so it must run inside an object the
 * caller has already opened. The obj() wrapping does that for the nested AND, OR and NOT filters,
 * which recurse into this same object. The object holds no fields, so one call leaves nothing
 * behind for the next.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqCategoryWhereInput

/**
 * The AND, OR and NOT branches below wrap this same object as their item adapter. A nested filter
 * is therefore written by a recursive call to toJson, and the recursion goes as deep as the
 * nesting of the caller's filters.
 */
object FaqCategoryWhereInput_InputAdapter : Adapter<FaqCategoryWhereInput> {
  /**
   * Reading is refused outright: fromJson throws IllegalStateException before touching the reader,
   * so this adapter can never parse a response that contains this type.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaqCategoryWhereInput = throw
      IllegalStateException("Input type used in output position")

  /**
   * Each field is written only when it is an Optional.Present instance. Any other value leaves its key out
   * of the output entirely, so an input with no such fields adds no keys here. Keys come out in
   * the fixed order of the checks below, not the order the caller set them. Adding a field means
   * adding a block here, or it is silently never sent.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FaqCategoryWhereInput,
  ) {
    // present() unwraps the Optional.Present, and the nullable adapter writes what is inside. So
    // _search = Optional.Present(null) writes "_search": null, while an absent _search writes no
    // key, and the output keeps the two cases apart.
    if (value._search is Optional.Present) {
      // The key has to be written before its value, because JsonWriter pairs each name with the
      // value that follows it. Swapping these two calls would leave a value with no name inside
      // the object.
      writer.name("_search")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value._search)
    }
    // Each list element goes through obj(), which wraps it in its own JSON object before this
    // adapter writes its fields. For example, an AND holding one filter whose only present field
    // is title = "a" writes "AND": [{"title": "a"}].
    if (value.AND is Optional.Present) {
      writer.name("AND")
      this.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      this.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    // NOT takes a list here, the same shape as AND and OR. A single negated filter still has to be
    // wrapped in a one-element list.
    if (value.NOT is Optional.Present) {
      writer.name("NOT")
      this.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.NOT)
    }
    // id, id_not and the contains, starts_with and ends_with keys with their _not forms each carry
    // one nullable string. For example, id_contains = Present("ab") writes "id_contains": "ab".
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id)
    }
    if (value.id_not is Optional.Present) {
      writer.name("id_not")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id_not)
    }
    // The _in and _not_in lists for id, title, categoryId and language all share this longer
    // chain. The single-value filters of the same fields use NullableStringAdapter instead, so a list and a scalar
    // of one field are not interchangeable here.
    if (value.id_in is Optional.Present) {
      // The list may be null, but its items are plain Strings. Present(listOf("a", "b")) writes
      // ["a","b"], Present(emptyList()) writes [] and still sends the key, unlike an absent field,
      // and Present(null) writes null.
      writer.name("id_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.id_in)
    }
    if (value.id_not_in is Optional.Present) {
      writer.name("id_not_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.id_not_in)
    }
    if (value.id_contains is Optional.Present) {
      writer.name("id_contains")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id_contains)
    }
    if (value.id_not_contains is Optional.Present) {
      writer.name("id_not_contains")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id_not_contains)
    }
    if (value.id_starts_with is Optional.Present) {
      writer.name("id_starts_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id_starts_with)
    }
    if (value.id_not_starts_with is Optional.Present) {
      writer.name("id_not_starts_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id_not_starts_with)
    }
    if (value.id_ends_with is Optional.Present) {
      writer.name("id_ends_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id_ends_with)
    }
    if (value.id_not_ends_with is Optional.Present) {
      writer.name("id_not_ends_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id_not_ends_with)
    }
    // createdAt, updatedAt and publishedAt share one pattern. Scalar comparisons (plain, _not,
    // _lt, _lte, _gt, _gte) and their _in and _not_in lists all go through NullableAnyAdapter.
    // Keep the three groups in step when editing one.
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.createdAt)
    }
    if (value.createdAt_not is Optional.Present) {
      writer.name("createdAt_not")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.createdAt_not)
    }
    // createdAt_in is handed whole to NullableAnyAdapter with no list adapter around it, so the
    // JSON form depends on the runtime type of whatever the caller put in the Optional.
    if (value.createdAt_in is Optional.Present) {
      writer.name("createdAt_in")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt_in)
    }
    if (value.createdAt_not_in is Optional.Present) {
      writer.name("createdAt_not_in")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt_not_in)
    }
    // The range keys _lt, _lte, _gt and _gte are independent checks. Setting both createdAt_gt and
    // createdAt_lt writes both keys, and nothing here checks that the two bounds make sense
    // together.
    if (value.createdAt_lt is Optional.Present) {
      writer.name("createdAt_lt")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.createdAt_lt)
    }
    if (value.createdAt_lte is Optional.Present) {
      writer.name("createdAt_lte")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.createdAt_lte)
    }
    if (value.createdAt_gt is Optional.Present) {
      writer.name("createdAt_gt")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.createdAt_gt)
    }
    if (value.createdAt_gte is Optional.Present) {
      writer.name("createdAt_gte")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.createdAt_gte)
    }
    if (value.updatedAt is Optional.Present) {
      writer.name("updatedAt")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.updatedAt)
    }
    if (value.updatedAt_not is Optional.Present) {
      writer.name("updatedAt_not")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.updatedAt_not)
    }
    if (value.updatedAt_in is Optional.Present) {
      writer.name("updatedAt_in")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt_in)
    }
    if (value.updatedAt_not_in is Optional.Present) {
      writer.name("updatedAt_not_in")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt_not_in)
    }
    if (value.updatedAt_lt is Optional.Present) {
      writer.name("updatedAt_lt")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.updatedAt_lt)
    }
    if (value.updatedAt_lte is Optional.Present) {
      writer.name("updatedAt_lte")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.updatedAt_lte)
    }
    if (value.updatedAt_gt is Optional.Present) {
      writer.name("updatedAt_gt")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.updatedAt_gt)
    }
    if (value.updatedAt_gte is Optional.Present) {
      writer.name("updatedAt_gte")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.updatedAt_gte)
    }
    // publishedAt ends the date groups and keeps the createdAt key order. Date keys therefore
    // always come out as the createdAt ones, then updatedAt, then publishedAt.
    if (value.publishedAt is Optional.Present) {
      writer.name("publishedAt")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.publishedAt)
    }
    if (value.publishedAt_not is Optional.Present) {
      writer.name("publishedAt_not")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.publishedAt_not)
    }
    if (value.publishedAt_in is Optional.Present) {
      writer.name("publishedAt_in")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedAt_in)
    }
    if (value.publishedAt_not_in is Optional.Present) {
      writer.name("publishedAt_not_in")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.publishedAt_not_in)
    }
    if (value.publishedAt_lt is Optional.Present) {
      writer.name("publishedAt_lt")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.publishedAt_lt)
    }
    if (value.publishedAt_lte is Optional.Present) {
      writer.name("publishedAt_lte")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.publishedAt_lte)
    }
    if (value.publishedAt_gt is Optional.Present) {
      writer.name("publishedAt_gt")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.publishedAt_gt)
    }
    if (value.publishedAt_gte is Optional.Present) {
      writer.name("publishedAt_gte")
      NullableAnyAdapter.present().toJson(writer,
          customScalarAdapters, value.publishedAt_gte)
    }
    // The title block uses the same ten keys as the id block, with the same adapters in the same
    // positions: nullable strings for the single values and String lists for _in and _not_in.
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.title)
    }
    if (value.title_not is Optional.Present) {
      writer.name("title_not")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.title_not)
    }
    if (value.title_in is Optional.Present) {
      writer.name("title_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.title_in)
    }
    if (value.title_not_in is Optional.Present) {
      writer.name("title_not_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.title_not_in)
    }
    if (value.title_contains is Optional.Present) {
      writer.name("title_contains")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.title_contains)
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.title_not_contains)
    }
    if (value.title_starts_with is Optional.Present) {
      writer.name("title_starts_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.title_starts_with)
    }
    if (value.title_not_starts_with is Optional.Present) {
      writer.name("title_not_starts_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.title_not_starts_with)
    }
    if (value.title_ends_with is Optional.Present) {
      writer.name("title_ends_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.title_ends_with)
    }
    if (value.title_not_ends_with is Optional.Present) {
      writer.name("title_not_ends_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.title_not_ends_with)
    }
    // categoryId is filtered with string adapters like id and title, not the integer adapters that
    // order uses, so the caller has to give a category key as a String.
    if (value.categoryId is Optional.Present) {
      writer.name("categoryId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.categoryId)
    }
    if (value.categoryId_not is Optional.Present) {
      writer.name("categoryId_not")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.categoryId_not)
    }
    if (value.categoryId_in is Optional.Present) {
      writer.name("categoryId_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.categoryId_in)
    }
    if (value.categoryId_not_in is Optional.Present) {
      writer.name("categoryId_not_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.categoryId_not_in)
    }
    if (value.categoryId_contains is Optional.Present) {
      writer.name("categoryId_contains")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.categoryId_contains)
    }
    if (value.categoryId_not_contains is Optional.Present) {
      writer.name("categoryId_not_contains")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.categoryId_not_contains)
    }
    if (value.categoryId_starts_with is Optional.Present) {
      writer.name("categoryId_starts_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.categoryId_starts_with)
    }
    if (value.categoryId_not_starts_with is Optional.Present) {
      writer.name("categoryId_not_starts_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.categoryId_not_starts_with)
    }
    if (value.categoryId_ends_with is Optional.Present) {
      writer.name("categoryId_ends_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.categoryId_ends_with)
    }
    if (value.categoryId_not_ends_with is Optional.Present) {
      writer.name("categoryId_not_ends_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.categoryId_not_ends_with)
    }
    // Each of the three faqArticles keys takes a single nested filter, not a list.
    // FaqArticleWhereInput_InputAdapter writes that filter inside an obj() wrapper, and
    // Present(null) writes null for the key.
    if (value.faqArticles_every is Optional.Present) {
      writer.name("faqArticles_every")
      FaqArticleWhereInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.faqArticles_every)
    }
    if (value.faqArticles_some is Optional.Present) {
      writer.name("faqArticles_some")
      FaqArticleWhereInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.faqArticles_some)
    }
    if (value.faqArticles_none is Optional.Present) {
      writer.name("faqArticles_none")
      FaqArticleWhereInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.faqArticles_none)
    }
    // order and its comparisons go through NullableIntAdapter, but order_in and order_not_in take IntAdapter items.
    // The list and scalar forms of this field use different item adapters.
    if (value.order is Optional.Present) {
      // order = Present(3) writes "order": 3, and order_in = Present(listOf(1, 2)) writes
      // "order_in": [1,2]. A null can stand for the whole list but not for one of its items.
      writer.name("order")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.order)
    }
    if (value.order_not is Optional.Present) {
      writer.name("order_not")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.order_not)
    }
    if (value.order_in is Optional.Present) {
      writer.name("order_in")
      IntAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.order_in)
    }
    if (value.order_not_in is Optional.Present) {
      writer.name("order_not_in")
      IntAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.order_not_in)
    }
    if (value.order_lt is Optional.Present) {
      writer.name("order_lt")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.order_lt)
    }
    if (value.order_lte is Optional.Present) {
      writer.name("order_lte")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.order_lte)
    }
    if (value.order_gt is Optional.Present) {
      writer.name("order_gt")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.order_gt)
    }
    if (value.order_gte is Optional.Present) {
      writer.name("order_gte")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.order_gte)
    }
    // os and os_not use OsSystem_ResponseAdapter directly, and os_in and os_not_in use list() over
    // the same adapter. Single values and list items therefore share one encoding.
    if (value.os is Optional.Present) {
      writer.name("os")
      OsSystem_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.os)
    }
    if (value.os_not is Optional.Present) {
      writer.name("os_not")
      OsSystem_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.os_not)
    }
    if (value.os_in is Optional.Present) {
      writer.name("os_in")
      OsSystem_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.os_in)
    }
    if (value.os_not_in is Optional.Present) {
      writer.name("os_not_in")
      OsSystem_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.os_not_in)
    }
    // language is a plain string filter written with the string adapters, not through
    // Language_ResponseAdapter. Its value goes out exactly as the caller's String.
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.language)
    }
    if (value.language_not is Optional.Present) {
      writer.name("language_not")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.language_not)
    }
    if (value.language_in is Optional.Present) {
      writer.name("language_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.language_in)
    }
    if (value.language_not_in is Optional.Present) {
      writer.name("language_not_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.language_not_in)
    }
    if (value.language_contains is Optional.Present) {
      writer.name("language_contains")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.language_contains)
    }
    if (value.language_not_contains is Optional.Present) {
      writer.name("language_not_contains")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.language_not_contains)
    }
    if (value.language_starts_with is Optional.Present) {
      writer.name("language_starts_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.language_starts_with)
    }
    if (value.language_not_starts_with is Optional.Present) {
      writer.name("language_not_starts_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.language_not_starts_with)
    }
    if (value.language_ends_with is Optional.Present) {
      writer.name("language_ends_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.language_ends_with)
    }
    // This is the last check in toJson. When language_not_ends_with is present, it is always the
    // final key written for the object.
    if (value.language_not_ends_with is Optional.Present) {
      writer.name("language_not_ends_with")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.language_not_ends_with)
    }
  }
}
