/*
 * Enum of user kinds sent by the server. type registers the four known names, and knownValues
 * lists the same four constants without UNKNOWN__.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.EnumType

enum class UserKind(
  val rawValue: String,
) {
  MEMBER("MEMBER"),
  PAT("PAT"),
  PUBLIC("PUBLIC"),
  WEBHOOK("WEBHOOK"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "UserKind",
      listOf("MEMBER", "PAT", "PUBLIC", "WEBHOOK")
    )

    fun knownValues(): Array<UserKind> = arrayOf(
      MEMBER,
      PAT,
      PUBLIC,
      WEBHOOK
    )

    /**
     * Compares rawValue against every constant; no match gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
