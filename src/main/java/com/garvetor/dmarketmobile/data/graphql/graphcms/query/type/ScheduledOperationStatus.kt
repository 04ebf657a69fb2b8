package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.EnumType

/**
 * The scheduled operation status
 */
enum class ScheduledOperationStatus(
  val rawValue: String,
) {
  CANCELED("CANCELED"),
  COMPLETED("COMPLETED"),
  FAILED("FAILED"),
  IN_PROGRESS("IN_PROGRESS"),
  PENDING("PENDING"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "ScheduledOperationStatus",
      listOf("CANCELED", "COMPLETED", "FAILED", "IN_PROGRESS", "PENDING")
    )

    /**
     * UNKNOWN__ is left out, matching the name list passed to EnumType above.
     */
    fun knownValues(): Array<ScheduledOperationStatus> = arrayOf(
      CANCELED,
      COMPLETED,
      FAILED,
      IN_PROGRESS,
      PENDING
    )

    /**
     * Case-sensitive match on rawValue; any unmatched string yields UNKNOWN__ instead of throwing
     * as valueOf would.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
