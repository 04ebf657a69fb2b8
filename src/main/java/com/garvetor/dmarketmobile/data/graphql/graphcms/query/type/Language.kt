/*
 * Mirrors the schema's Language enum. Each constant keeps its schema name as rawValue, and
 * UNKNOWN__ stands in for names this code does not list.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.EnumType

enum class Language(val rawValue: String) {
	DE("DE"),

	EN("EN"),

	ES("ES"),

	FR("FR"),

	KO("KO"),

	PL("PL"),

	PT("PT"),

	RU("RU"),

	TR("TR"),

	ZH("ZH"),

	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * The schema description lists only the ten real values and leaves out UNKNOWN__.
		 */
		val type : EnumType = EnumType(
        name = "Language",
        values = listOf("DE",
        			"EN",
			"ES",
			"FR",
			"KO",
			"PL",
			"PT",
			"RU",
			"TR",
			"ZH"
        				)
      )

		/**
		 * Returns the same ten constants as the schema list, without UNKNOWN__.
		 */
		fun knownValues(): Array<Language> {
		  return arrayOf(
DE,
					EN,
					ES,
					FR,
					KO,
					PL,
					PT,
					RU,
					TR,
					ZH
		  )
		}

		/**
		 * Matching is exact and case-sensitive. For example, a lowercase "ru" matches nothing and
		 * falls back to UNKNOWN__. Because values() includes UNKNOWN__, the raw string "UNKNOWN__"
		 * also maps to UNKNOWN__.
		 */
		fun safeValueOf(rawValue: String): Language = values().find({
        it.rawValue == rawValue
      }) ?:
      UNKNOWN__
}
}
