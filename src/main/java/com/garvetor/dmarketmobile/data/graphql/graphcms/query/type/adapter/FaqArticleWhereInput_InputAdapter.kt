/*
 * Writes a FaqArticleWhereInput filter as the JSON object body of a GraphQL variable, using the
 * Apollo Kotlin Adapter interface, and refuses to read one back. toJson checks every Optional
 * field in a fixed order and writes a key and value only when the field is Optional.Present. An
 * Absent field therefore leaves no key at all, while a present null writes an explicit null. The
 * nested AND, OR and NOT lists recurse through this same adapter. The faqCategories field is
 * handed to FaqCategoryWhereInput_InputAdapter, and the os fields go to OsSystem_ResponseAdapter.
 * The object keeps no state between calls.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqArticleWhereInput

/**
 * This singleton is both the entry point and the element adapter for the nested AND, OR and NOT
 * lists, so a filter tree of any depth is written by recursion through this one object. It
 * declares no properties, so calls share nothing.
 */
object FaqArticleWhereInput_InputAdapter : Adapter<FaqArticleWhereInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FaqArticleWhereInput {
    // Input objects only travel from client to server as variables, so reading one from a response
    // is treated as a usage error. Every call throws instead of returning a partly built value.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * toJson writes only name and value pairs and never calls beginObject or endObject, so the
   * caller must already have opened a JSON object. Nested elements get that from obj(false), which
   * wraps this adapter in object braces. Keys are written in the fixed order below, so equal
   * inputs give identical output. For example, an input where only order_gt is Present(3) produces
   * {"order_gt":3}.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FaqArticleWhereInput
  ) {
    // Every block follows the same pattern. An Absent field produces nothing, and a Present field
    // writes its name and then its value. The present() wrapper unwraps the Optional and passes
    // the inner value to the base adapter, and the surrounding check ensures it never receives
    // Absent. The name call must come first, because JsonWriter expects a key before each value
    // inside an object.
    if (value._search is Optional.Present) {
      writer.name("_search")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value._search)
    }
    // AND, OR and NOT share one adapter chain, read from right to left. present unwraps the
    // Optional, nullable allows the whole list to be null, list writes a JSON array, and
    // obj(false) wraps each element in braces before recursing here. For example, AND =
    // Present(listOf(inner)) with inner.title = Present("x") writes "AND":[{"title":"x"}]. A
    // present empty list writes "AND":[].
    if (value.AND is Optional.Present) {
      writer.name("AND")
      FaqArticleWhereInput_InputAdapter.obj(false).list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      FaqArticleWhereInput_InputAdapter.obj(false).list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is Optional.Present) {
      writer.name("NOT")
      FaqArticleWhereInput_InputAdapter.obj(false).list().nullable().present().toJson(writer, customScalarAdapters, value.NOT)
    }
    // The id group is the first of five string groups: id, title, articleId, language and
    // description. Each group has the same ten suffixes: plain, _not, _in, _not_in, _contains,
    // _not_contains, _starts_with, _not_starts_with, _ends_with and _not_ends_with. Single-value
    // variants go through StringAdapter, and only _in and _not_in are lists.
    if (value.id is Optional.Present) {
      writer.name("id")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.id_not is Optional.Present) {
      writer.name("id_not")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.id_not)
    }
    // For _in and _not_in, nullable applies to the list, not its items. Present(null) writes
    // "id_in":null, while each element of a non-null list is written by the non-null
    // StringAdapter, so Present(listOf("a","b")) writes "id_in":["a","b"].
    if (value.id_in is Optional.Present) {
      writer.name("id_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.id_in)
    }
    if (value.id_not_in is Optional.Present) {
      writer.name("id_not_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.id_not_in)
    }
    if (value.id_contains is Optional.Present) {
      writer.name("id_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_contains)
    }
    if (value.id_not_contains is Optional.Present) {
      writer.name("id_not_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_not_contains)
    }
    if (value.id_starts_with is Optional.Present) {
      writer.name("id_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_starts_with)
    }
    if (value.id_not_starts_with is Optional.Present) {
      writer.name("id_not_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_not_starts_with)
    }
    if (value.id_ends_with is Optional.Present) {
      writer.name("id_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_ends_with)
    }
    if (value.id_not_ends_with is Optional.Present) {
      writer.name("id_not_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.id_not_ends_with)
    }
    // The timestamp groups (createdAt, updatedAt and publishedAt) use the Any adapters. The
    // single-value variants go through NullableAnyAdapter, which can write null and lets the
    // runtime value decide the JSON form. For example, createdAt = Present(null) writes
    // "createdAt":null, while an Absent createdAt writes nothing.
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt)
    }
    if (value.createdAt_not is Optional.Present) {
      writer.name("createdAt_not")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt_not)
    }
    // The list itself may be null, but its elements go through AnyAdapter, the non-nullable
    // counterpart of the adapter used for the single-value timestamp variants.
    if (value.createdAt_in is Optional.Present) {
      writer.name("createdAt_in")
      AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.createdAt_in)
    }
    if (value.createdAt_not_in is Optional.Present) {
      writer.name("createdAt_not_in")
      AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.createdAt_not_in)
    }
    // The _lt, _lte, _gt and _gte comparison variants appear only for the timestamp groups and for
    // order. The string groups use the contains, starts_with and ends_with variants instead.
    if (value.createdAt_lt is Optional.Present) {
      writer.name("createdAt_lt")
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
    // updatedAt uses exactly the same eight variants and adapters as createdAt, so a value
    // accepted for one serializes the same way for the other.
    if (value.updatedAt is Optional.Present) {
      writer.name("updatedAt")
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
      AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.updatedAt_in)
    }
    if (value.updatedAt_not_in is Optional.Present) {
      writer.name("updatedAt_not_in")
      AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.updatedAt_not_in)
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
    // publishedAt also mirrors createdAt. If the adapter for one timestamp group is changed
    // without the other two, the three date filters would write their values differently.
    if (value.publishedAt is Optional.Present) {
      writer.name("publishedAt")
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
      AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.publishedAt_in)
    }
    if (value.publishedAt_not_in is Optional.Present) {
      writer.name("publishedAt_not_in")
      AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.publishedAt_not_in)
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
    // faqCategories holds a single nested object rather than a list, so the chain has obj(false)
    // and nullable but no list. The object is written by FaqCategoryWhereInput_InputAdapter
    // instead of recursing here. Present(null) writes "faqCategories":null.
    if (value.faqCategories is Optional.Present) {
      writer.name("faqCategories")
      FaqCategoryWhereInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.faqCategories)
    }
    // title repeats the ten string suffixes of the id group. Only title_in and title_not_in accept
    // lists, and every other title variant carries one string.
    if (value.title is Optional.Present) {
      writer.name("title")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.title_not is Optional.Present) {
      writer.name("title_not")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_not)
    }
    if (value.title_in is Optional.Present) {
      writer.name("title_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_in)
    }
    if (value.title_not_in is Optional.Present) {
      writer.name("title_not_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.title_not_in)
    }
    if (value.title_contains is Optional.Present) {
      writer.name("title_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_contains)
    }
    if (value.title_not_contains is Optional.Present) {
      writer.name("title_not_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_not_contains)
    }
    if (value.title_starts_with is Optional.Present) {
      writer.name("title_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_starts_with)
    }
    if (value.title_not_starts_with is Optional.Present) {
      writer.name("title_not_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_not_starts_with)
    }
    if (value.title_ends_with is Optional.Present) {
      writer.name("title_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_ends_with)
    }
    if (value.title_not_ends_with is Optional.Present) {
      writer.name("title_not_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.title_not_ends_with)
    }
    // articleId is filtered with the same string operators as id and title, so its values are
    // written as JSON strings.
    if (value.articleId is Optional.Present) {
      writer.name("articleId")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.articleId)
    }
    if (value.articleId_not is Optional.Present) {
      writer.name("articleId_not")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.articleId_not)
    }
    if (value.articleId_in is Optional.Present) {
      writer.name("articleId_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.articleId_in)
    }
    if (value.articleId_not_in is Optional.Present) {
      writer.name("articleId_not_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.articleId_not_in)
    }
    if (value.articleId_contains is Optional.Present) {
      writer.name("articleId_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.articleId_contains)
    }
    if (value.articleId_not_contains is Optional.Present) {
      writer.name("articleId_not_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.articleId_not_contains)
    }
    if (value.articleId_starts_with is Optional.Present) {
      writer.name("articleId_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.articleId_starts_with)
    }
    if (value.articleId_not_starts_with is Optional.Present) {
      writer.name("articleId_not_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.articleId_not_starts_with)
    }
    if (value.articleId_ends_with is Optional.Present) {
      writer.name("articleId_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.articleId_ends_with)
    }
    if (value.articleId_not_ends_with is Optional.Present) {
      writer.name("articleId_not_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.articleId_not_ends_with)
    }
    // language is matched with the string operators only. No set of allowed values is checked
    // here, so whatever text the field holds is written as it is.
    if (value.language is Optional.Present) {
      writer.name("language")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.language)
    }
    if (value.language_not is Optional.Present) {
      writer.name("language_not")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.language_not)
    }
    if (value.language_in is Optional.Present) {
      writer.name("language_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.language_in)
    }
    if (value.language_not_in is Optional.Present) {
      writer.name("language_not_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.language_not_in)
    }
    if (value.language_contains is Optional.Present) {
      writer.name("language_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.language_contains)
    }
    if (value.language_not_contains is Optional.Present) {
      writer.name("language_not_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.language_not_contains)
    }
    if (value.language_starts_with is Optional.Present) {
      writer.name("language_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.language_starts_with)
    }
    if (value.language_not_starts_with is Optional.Present) {
      writer.name("language_not_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.language_not_starts_with)
    }
    if (value.language_ends_with is Optional.Present) {
      writer.name("language_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.language_ends_with)
    }
    if (value.language_not_ends_with is Optional.Present) {
      writer.name("language_not_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.language_not_ends_with)
    }
    // description closes the string groups with the same ten variants. Text containing quotes or
    // newlines is escaped by the JsonWriter rather than by this adapter.
    if (value.description is Optional.Present) {
      writer.name("description")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.description)
    }
    if (value.description_not is Optional.Present) {
      writer.name("description_not")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not)
    }
    if (value.description_in is Optional.Present) {
      writer.name("description_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.description_in)
    }
    if (value.description_not_in is Optional.Present) {
      writer.name("description_not_in")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.description_not_in)
    }
    if (value.description_contains is Optional.Present) {
      writer.name("description_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_contains)
    }
    if (value.description_not_contains is Optional.Present) {
      writer.name("description_not_contains")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not_contains)
    }
    if (value.description_starts_with is Optional.Present) {
      writer.name("description_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_starts_with)
    }
    if (value.description_not_starts_with is Optional.Present) {
      writer.name("description_not_starts_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not_starts_with)
    }
    if (value.description_ends_with is Optional.Present) {
      writer.name("description_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_ends_with)
    }
    if (value.description_not_ends_with is Optional.Present) {
      writer.name("description_not_ends_with")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.description_not_ends_with)
    }
    // order is the only integer filter. Its single-value variants use NullableIntAdapter, so
    // Present(null) writes "order":null and Present(5) writes "order":5.
    if (value.order is Optional.Present) {
      writer.name("order")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.order)
    }
    if (value.order_not is Optional.Present) {
      writer.name("order_not")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.order_not)
    }
    // A list of order values may itself be null, but each element goes through the non-null
    // IntAdapter. For example, Present(listOf(1, 2)) writes "order_in":[1,2].
    if (value.order_in is Optional.Present) {
      writer.name("order_in")
      IntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.order_in)
    }
    if (value.order_not_in is Optional.Present) {
      writer.name("order_not_in")
      IntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.order_not_in)
    }
    if (value.order_lt is Optional.Present) {
      writer.name("order_lt")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.order_lt)
    }
    if (value.order_lte is Optional.Present) {
      writer.name("order_lte")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.order_lte)
    }
    if (value.order_gt is Optional.Present) {
      writer.name("order_gt")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.order_gt)
    }
    if (value.order_gte is Optional.Present) {
      writer.name("order_gte")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.order_gte)
    }
    // os values are written by OsSystem_ResponseAdapter, wrapped in nullable so Present(null)
    // writes "os":null. This group has only the plain, _not, _in and _not_in variants, with no
    // range or text operators.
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
    // As with the other list filters, the os list itself may be null, and its elements are written
    // one by one by OsSystem_ResponseAdapter inside a JSON array. This is the last field, so the
    // method returns with the object still open for the caller to close.
    if (value.os_in is Optional.Present) {
      writer.name("os_in")
      OsSystem_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.os_in)
    }
    if (value.os_not_in is Optional.Present) {
      writer.name("os_not_in")
      OsSystem_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.os_not_in)
    }
  }
}
