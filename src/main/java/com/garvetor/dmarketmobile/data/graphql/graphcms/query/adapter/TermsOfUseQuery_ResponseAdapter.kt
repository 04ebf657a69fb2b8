package com.garvetor.dmarketmobile.data.graphql.graphcms.query.adapter

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.TermsOfUseQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContentImpl_ResponseAdapter
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.s_2
import h3.f_2
import h3.g_2

/**
 * Each list item carries a __typename plus the shared TermsOfUseContent fragment.
 */
object TermsOfUseQuery_ResponseAdapter {
  object Data : b_2<TermsOfUseQuery.Data> {
    /**
     * List position is the fromJson branch number: 0 is current, 1 is en, so reordering this means
     * reordering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("current", "en")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): TermsOfUseQuery.Data {
      var _current: List<TermsOfUseQuery.Current>? = null
      var _en: List<TermsOfUseQuery.En>? = null
      // Ends on the first value other than 0 or 1; a repeated branch overwrites the earlier list.
      while (true) {
        when (reader.h1(RESPONSE_NAMES)) {
          0 -> _current = d_2.a(d_2.c(Current, true)).fromJson(reader, customScalarAdapters)
          1 -> _en = d_2.a(d_2.c(En, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both lists are required: either one never read throws NullPointerException here.
      return TermsOfUseQuery.Data(
        current = _current!!,
        en = _en!!
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: s_2,
      `value`: TermsOfUseQuery.Data,
    ) {
      writer.o0("current")
      d_2.a(d_2.c(Current, true)).b(writer, customScalarAdapters, value.current)
      writer.o0("en")
      d_2.a(d_2.c(En, true)).b(writer, customScalarAdapters, value.en)
    }
  }

  object Current : b_2<TermsOfUseQuery.Current> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): TermsOfUseQuery.Current {
      var __typename: String? = null
      while (true) {
        when (reader.h1(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.k()
      // The fragment is read from the same reader once the typename loop ends.
      val termsOfUseContent: TermsOfUseContent = TermsOfUseContentImpl_ResponseAdapter.TermsOfUseContent.fromJson(reader, customScalarAdapters)
      return TermsOfUseQuery.Current(
        __typename = __typename!!,
        termsOfUseContent = termsOfUseContent
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: s_2,
      `value`: TermsOfUseQuery.Current,
    ) {
      writer.o0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No key is written before the fragment, so its output follows __typename directly.
      TermsOfUseContentImpl_ResponseAdapter.TermsOfUseContent.toJson(writer, customScalarAdapters, value.termsOfUseContent)
    }
  }

  object En : b_2<TermsOfUseQuery.En> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): TermsOfUseQuery.En {
      var __typename: String? = null
      while (true) {
        when (reader.h1(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.k()
      val termsOfUseContent: TermsOfUseContent = TermsOfUseContentImpl_ResponseAdapter.TermsOfUseContent.fromJson(reader, customScalarAdapters)
      return TermsOfUseQuery.En(
        __typename = __typename!!,
        termsOfUseContent = termsOfUseContent
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: s_2,
      `value`: TermsOfUseQuery.En,
    ) {
      writer.o0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      TermsOfUseContentImpl_ResponseAdapter.TermsOfUseContent.toJson(writer, customScalarAdapters, value.termsOfUseContent)
    }
  }
}
