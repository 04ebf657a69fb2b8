/*
 * Mirrors the schema's OsSystem enum with a raw-string value per constant, plus UNKNOWN__ as the
 * fallback.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.EnumType

enum class OsSystem(val rawValue: String) {
	ANDROID("ANDROID"),

	IOS("IOS"),

	WEB("WEB"),

	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * Only ANDROID, IOS and WEB are declared to the schema; UNKNOWN__ exists only in Kotlin.
		 */
		val type : EnumType = EnumType(
        name = "OsSystem",
        values = listOf("ANDROID",
        			"IOS",
			"WEB"
        				)
      )

		fun knownValues(): Array<OsSystem> {
		  return arrayOf(
ANDROID,
					IOS,
					WEB
		  )
		}

		/**
		 * Performs an exact, case-sensitive search over all four constants. For example, "IOS"
		 * returns IOS, while "ios" or any other unmatched string returns UNKNOWN__.
		 */
		fun safeValueOf(rawValue: String): OsSystem = values().find({
        it.rawValue == rawValue
      }) ?:
      UNKNOWN__
}
}
