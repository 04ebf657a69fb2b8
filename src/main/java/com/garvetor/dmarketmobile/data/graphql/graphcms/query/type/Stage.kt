/*
 * Enum for the DRAFT and PUBLISHED content stages used by the where-stage filter inputs, with
 * UNKNOWN__ as the fallback.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.EnumType

enum class Stage(
  val rawValue: String,
) {
  DRAFT("DRAFT"),
  PUBLISHED("PUBLISHED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "Stage",
      listOf("DRAFT", "PUBLISHED")
    )

    fun knownValues(): Array<Stage> = arrayOf(
      DRAFT,
      PUBLISHED
    )

    /**
     * Unmatched strings yield UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
