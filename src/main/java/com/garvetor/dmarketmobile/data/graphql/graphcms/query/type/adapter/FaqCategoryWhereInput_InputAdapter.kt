package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqCategoryWhereInput
import app.graphql.I_2
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.s_2
import h3.f_2
import h3.g_2

/**
 * Writes a FaqCategoryWhereInput filter as one JSON object. There is no read path: the filter only
 * ever travels to the server.
 */
object FaqCategoryWhereInput_InputAdapter : b_2<FaqCategoryWhereInput> {
  /**
   * This always throws IllegalStateException. A caller that reaches this has wired an input-only
   * type where a response is parsed, and it fails at once instead of returning a half-built
   * filter.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: s_2): FaqCategoryWhereInput = throw
      IllegalStateException("Input type used in output position")

  /**
   * Each field is written only when it is an I_2.c_2 instance. Any other value leaves its key out
   * of the output entirely, so an input with no such fields adds no keys here. Keys come out in
   * the fixed order of the checks below, not the order the caller set them. Adding a field means
   * adding a block here, or it is silently never sent.
   */
  override fun toJson(
    writer: g_2,
    customScalarAdapters: s_2,
    `value`: FaqCategoryWhereInput,
  ) {
    // _search goes through the same adapter chain as the single-value id, title, categoryId and
    // language filters.
    if (value._search is I_2.c_2) {
      writer.o0("_search")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value._search)
    }
    // AND, OR and NOT pass this adapter into the chain, so nested filters are written by this same
    // method recursively. Nesting depth follows whatever the input value holds, and every level
    // obeys the same skip rule for unset fields.
    if (value.AND is I_2.c_2) {
      writer.o0("AND")
      // OR and NOT below use exactly this chain. Changing one without the others would serialize
      // the three logical operators differently.
      d_2.e(d_2.b(d_2.a(d_2.d(this)))).b(writer, customScalarAdapters, value.AND)
    }
    if (value.OR is I_2.c_2) {
      writer.o0("OR")
      d_2.e(d_2.b(d_2.a(d_2.d(this)))).b(writer, customScalarAdapters, value.OR)
    }
    if (value.NOT is I_2.c_2) {
      writer.o0("NOT")
      d_2.e(d_2.b(d_2.a(d_2.d(this)))).b(writer, customScalarAdapters, value.NOT)
    }
    if (value.id is I_2.c_2) {
      writer.o0("id")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.id)
    }
    if (value.id_not is I_2.c_2) {
      writer.o0("id_not")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.id_not)
    }
    // The _in and _not_in lists for id, title, categoryId and language all share this longer
    // chain. The single-value filters of the same fields use d_2.i instead, so a list and a scalar
    // of one field are not interchangeable here.
    if (value.id_in is I_2.c_2) {
      writer.o0("id_in")
      d_2.e(d_2.b(d_2.a(d_2.a))).b(writer, customScalarAdapters, value.id_in)
    }
    if (value.id_not_in is I_2.c_2) {
      writer.o0("id_not_in")
      d_2.e(d_2.b(d_2.a(d_2.a))).b(writer, customScalarAdapters,
          value.id_not_in)
    }
    if (value.id_contains is I_2.c_2) {
      writer.o0("id_contains")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.id_contains)
    }
    if (value.id_not_contains is I_2.c_2) {
      writer.o0("id_not_contains")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.id_not_contains)
    }
    if (value.id_starts_with is I_2.c_2) {
      writer.o0("id_starts_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.id_starts_with)
    }
    if (value.id_not_starts_with is I_2.c_2) {
      writer.o0("id_not_starts_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.id_not_starts_with)
    }
    if (value.id_ends_with is I_2.c_2) {
      writer.o0("id_ends_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.id_ends_with)
    }
    if (value.id_not_ends_with is I_2.c_2) {
      writer.o0("id_not_ends_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.id_not_ends_with)
    }
    // createdAt, updatedAt and publishedAt share one pattern. Scalar comparisons (plain, _not,
    // _lt, _lte, _gt, _gte) go through d_2.m, while their _in and _not_in lists take d_2.g items.
    // Keep the three groups in step when editing one.
    if (value.createdAt is I_2.c_2) {
      writer.o0("createdAt")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.createdAt)
    }
    if (value.createdAt_not is I_2.c_2) {
      writer.o0("createdAt_not")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.createdAt_not)
    }
    if (value.createdAt_in is I_2.c_2) {
      writer.o0("createdAt_in")
      d_2.e(d_2.b(d_2.a(d_2.g))).b(writer, customScalarAdapters,
          value.createdAt_in)
    }
    if (value.createdAt_not_in is I_2.c_2) {
      writer.o0("createdAt_not_in")
      d_2.e(d_2.b(d_2.a(d_2.g))).b(writer, customScalarAdapters,
          value.createdAt_not_in)
    }
    if (value.createdAt_lt is I_2.c_2) {
      writer.o0("createdAt_lt")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.createdAt_lt)
    }
    if (value.createdAt_lte is I_2.c_2) {
      writer.o0("createdAt_lte")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.createdAt_lte)
    }
    if (value.createdAt_gt is I_2.c_2) {
      writer.o0("createdAt_gt")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.createdAt_gt)
    }
    if (value.createdAt_gte is I_2.c_2) {
      writer.o0("createdAt_gte")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.createdAt_gte)
    }
    if (value.updatedAt is I_2.c_2) {
      writer.o0("updatedAt")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.updatedAt)
    }
    if (value.updatedAt_not is I_2.c_2) {
      writer.o0("updatedAt_not")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.updatedAt_not)
    }
    if (value.updatedAt_in is I_2.c_2) {
      writer.o0("updatedAt_in")
      d_2.e(d_2.b(d_2.a(d_2.g))).b(writer, customScalarAdapters,
          value.updatedAt_in)
    }
    if (value.updatedAt_not_in is I_2.c_2) {
      writer.o0("updatedAt_not_in")
      d_2.e(d_2.b(d_2.a(d_2.g))).b(writer, customScalarAdapters,
          value.updatedAt_not_in)
    }
    if (value.updatedAt_lt is I_2.c_2) {
      writer.o0("updatedAt_lt")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.updatedAt_lt)
    }
    if (value.updatedAt_lte is I_2.c_2) {
      writer.o0("updatedAt_lte")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.updatedAt_lte)
    }
    if (value.updatedAt_gt is I_2.c_2) {
      writer.o0("updatedAt_gt")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.updatedAt_gt)
    }
    if (value.updatedAt_gte is I_2.c_2) {
      writer.o0("updatedAt_gte")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.updatedAt_gte)
    }
    if (value.publishedAt is I_2.c_2) {
      writer.o0("publishedAt")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.publishedAt)
    }
    if (value.publishedAt_not is I_2.c_2) {
      writer.o0("publishedAt_not")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.publishedAt_not)
    }
    if (value.publishedAt_in is I_2.c_2) {
      writer.o0("publishedAt_in")
      d_2.e(d_2.b(d_2.a(d_2.g))).b(writer, customScalarAdapters,
          value.publishedAt_in)
    }
    if (value.publishedAt_not_in is I_2.c_2) {
      writer.o0("publishedAt_not_in")
      d_2.e(d_2.b(d_2.a(d_2.g))).b(writer, customScalarAdapters,
          value.publishedAt_not_in)
    }
    if (value.publishedAt_lt is I_2.c_2) {
      writer.o0("publishedAt_lt")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.publishedAt_lt)
    }
    if (value.publishedAt_lte is I_2.c_2) {
      writer.o0("publishedAt_lte")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.publishedAt_lte)
    }
    if (value.publishedAt_gt is I_2.c_2) {
      writer.o0("publishedAt_gt")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.publishedAt_gt)
    }
    if (value.publishedAt_gte is I_2.c_2) {
      writer.o0("publishedAt_gte")
      d_2.e(d_2.m).b(writer,
          customScalarAdapters, value.publishedAt_gte)
    }
    if (value.title is I_2.c_2) {
      writer.o0("title")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.title)
    }
    if (value.title_not is I_2.c_2) {
      writer.o0("title_not")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.title_not)
    }
    if (value.title_in is I_2.c_2) {
      writer.o0("title_in")
      d_2.e(d_2.b(d_2.a(d_2.a))).b(writer, customScalarAdapters,
          value.title_in)
    }
    if (value.title_not_in is I_2.c_2) {
      writer.o0("title_not_in")
      d_2.e(d_2.b(d_2.a(d_2.a))).b(writer, customScalarAdapters,
          value.title_not_in)
    }
    if (value.title_contains is I_2.c_2) {
      writer.o0("title_contains")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.title_contains)
    }
    if (value.title_not_contains is I_2.c_2) {
      writer.o0("title_not_contains")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.title_not_contains)
    }
    if (value.title_starts_with is I_2.c_2) {
      writer.o0("title_starts_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.title_starts_with)
    }
    if (value.title_not_starts_with is I_2.c_2) {
      writer.o0("title_not_starts_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.title_not_starts_with)
    }
    if (value.title_ends_with is I_2.c_2) {
      writer.o0("title_ends_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.title_ends_with)
    }
    if (value.title_not_ends_with is I_2.c_2) {
      writer.o0("title_not_ends_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.title_not_ends_with)
    }
    if (value.categoryId is I_2.c_2) {
      writer.o0("categoryId")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.categoryId)
    }
    if (value.categoryId_not is I_2.c_2) {
      writer.o0("categoryId_not")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.categoryId_not)
    }
    if (value.categoryId_in is I_2.c_2) {
      writer.o0("categoryId_in")
      d_2.e(d_2.b(d_2.a(d_2.a))).b(writer, customScalarAdapters,
          value.categoryId_in)
    }
    if (value.categoryId_not_in is I_2.c_2) {
      writer.o0("categoryId_not_in")
      d_2.e(d_2.b(d_2.a(d_2.a))).b(writer, customScalarAdapters,
          value.categoryId_not_in)
    }
    if (value.categoryId_contains is I_2.c_2) {
      writer.o0("categoryId_contains")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.categoryId_contains)
    }
    if (value.categoryId_not_contains is I_2.c_2) {
      writer.o0("categoryId_not_contains")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.categoryId_not_contains)
    }
    if (value.categoryId_starts_with is I_2.c_2) {
      writer.o0("categoryId_starts_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.categoryId_starts_with)
    }
    if (value.categoryId_not_starts_with is I_2.c_2) {
      writer.o0("categoryId_not_starts_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.categoryId_not_starts_with)
    }
    if (value.categoryId_ends_with is I_2.c_2) {
      writer.o0("categoryId_ends_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.categoryId_ends_with)
    }
    if (value.categoryId_not_ends_with is I_2.c_2) {
      writer.o0("categoryId_not_ends_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.categoryId_not_ends_with)
    }
    // The faqArticles_every, _some and _none filters are written by
    // FaqArticleWhereInput_InputAdapter. Whatever that adapter emits or skips is what appears
    // under these keys, and a change to its fields changes this output too.
    if (value.faqArticles_every is I_2.c_2) {
      writer.o0("faqArticles_every")
      d_2.e(d_2.b(d_2.d(FaqArticleWhereInput_InputAdapter))).b(writer,
          customScalarAdapters, value.faqArticles_every)
    }
    if (value.faqArticles_some is I_2.c_2) {
      writer.o0("faqArticles_some")
      d_2.e(d_2.b(d_2.d(FaqArticleWhereInput_InputAdapter))).b(writer,
          customScalarAdapters, value.faqArticles_some)
    }
    if (value.faqArticles_none is I_2.c_2) {
      writer.o0("faqArticles_none")
      d_2.e(d_2.b(d_2.d(FaqArticleWhereInput_InputAdapter))).b(writer,
          customScalarAdapters, value.faqArticles_none)
    }
    // order and its comparisons go through d_2.k, but order_in and order_not_in take d_2.b items.
    // The list and scalar forms of this field use different item adapters.
    if (value.order is I_2.c_2) {
      writer.o0("order")
      d_2.e(d_2.k).b(writer,
          customScalarAdapters, value.order)
    }
    if (value.order_not is I_2.c_2) {
      writer.o0("order_not")
      d_2.e(d_2.k).b(writer,
          customScalarAdapters, value.order_not)
    }
    if (value.order_in is I_2.c_2) {
      writer.o0("order_in")
      d_2.e(d_2.b(d_2.a(d_2.b))).b(writer, customScalarAdapters,
          value.order_in)
    }
    if (value.order_not_in is I_2.c_2) {
      writer.o0("order_not_in")
      d_2.e(d_2.b(d_2.a(d_2.b))).b(writer, customScalarAdapters,
          value.order_not_in)
    }
    if (value.order_lt is I_2.c_2) {
      writer.o0("order_lt")
      d_2.e(d_2.k).b(writer,
          customScalarAdapters, value.order_lt)
    }
    if (value.order_lte is I_2.c_2) {
      writer.o0("order_lte")
      d_2.e(d_2.k).b(writer,
          customScalarAdapters, value.order_lte)
    }
    if (value.order_gt is I_2.c_2) {
      writer.o0("order_gt")
      d_2.e(d_2.k).b(writer,
          customScalarAdapters, value.order_gt)
    }
    if (value.order_gte is I_2.c_2) {
      writer.o0("order_gte")
      d_2.e(d_2.k).b(writer,
          customScalarAdapters, value.order_gte)
    }
    // os filters reuse OsSystem_ResponseAdapter on the writing side. The values sent for os,
    // os_not, os_in and os_not_in are exactly what that adapter writes for each OsSystem value.
    if (value.os is I_2.c_2) {
      writer.o0("os")
      d_2.e(d_2.b(OsSystem_ResponseAdapter)).b(writer,
          customScalarAdapters, value.os)
    }
    if (value.os_not is I_2.c_2) {
      writer.o0("os_not")
      d_2.e(d_2.b(OsSystem_ResponseAdapter)).b(writer,
          customScalarAdapters, value.os_not)
    }
    if (value.os_in is I_2.c_2) {
      writer.o0("os_in")
      d_2.e(d_2.b(d_2.a(OsSystem_ResponseAdapter))).b(writer, customScalarAdapters,
          value.os_in)
    }
    if (value.os_not_in is I_2.c_2) {
      writer.o0("os_not_in")
      d_2.e(d_2.b(d_2.a(OsSystem_ResponseAdapter))).b(writer, customScalarAdapters,
          value.os_not_in)
    }
    // language is written with the same string chain as title, not through
    // Language_ResponseAdapter. Switching this field to the Language type would require changing
    // all ten language blocks together.
    if (value.language is I_2.c_2) {
      writer.o0("language")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.language)
    }
    if (value.language_not is I_2.c_2) {
      writer.o0("language_not")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.language_not)
    }
    if (value.language_in is I_2.c_2) {
      writer.o0("language_in")
      d_2.e(d_2.b(d_2.a(d_2.a))).b(writer, customScalarAdapters,
          value.language_in)
    }
    if (value.language_not_in is I_2.c_2) {
      writer.o0("language_not_in")
      d_2.e(d_2.b(d_2.a(d_2.a))).b(writer, customScalarAdapters,
          value.language_not_in)
    }
    if (value.language_contains is I_2.c_2) {
      writer.o0("language_contains")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.language_contains)
    }
    if (value.language_not_contains is I_2.c_2) {
      writer.o0("language_not_contains")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.language_not_contains)
    }
    if (value.language_starts_with is I_2.c_2) {
      writer.o0("language_starts_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.language_starts_with)
    }
    if (value.language_not_starts_with is I_2.c_2) {
      writer.o0("language_not_starts_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.language_not_starts_with)
    }
    if (value.language_ends_with is I_2.c_2) {
      writer.o0("language_ends_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.language_ends_with)
    }
    if (value.language_not_ends_with is I_2.c_2) {
      writer.o0("language_not_ends_with")
      d_2.e(d_2.i).b(writer,
          customScalarAdapters, value.language_not_ends_with)
    }
  }
}
