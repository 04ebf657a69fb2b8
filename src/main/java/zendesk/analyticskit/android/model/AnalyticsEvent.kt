/*
 * Serializable analytics event record; no field has a default, so kotlinx decoding fails whenever
 * any field is missing.
 */
package zendesk.analyticskit.android.model

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsEvent(
    val buid: String,
    val uuid: String,
    val version: String,
    val channel: String,
    val timestamp: String,
    val language: String,
    val userAction: UserAction
)
