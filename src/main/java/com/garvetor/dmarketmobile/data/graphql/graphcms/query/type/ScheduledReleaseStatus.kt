/*
 * Maps scheduled release status strings from the server to enum constants. UNKNOWN__ catches any
 * value this client does not list.
 */
package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.EnumType

/**
 * The scheduled release status
 */
enum class ScheduledReleaseStatus(
  val rawValue: String,
) {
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
      "ScheduledReleaseStatus",
      listOf("COMPLETED", "FAILED", "IN_PROGRESS", "PENDING")
    )

    fun knownValues(): Array<ScheduledReleaseStatus> = arrayOf(
      COMPLETED,
      FAILED,
      IN_PROGRESS,
      PENDING
    )

    /**
     * Scans values() in order; any unlisted string, for example "ARCHIVED", returns UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
