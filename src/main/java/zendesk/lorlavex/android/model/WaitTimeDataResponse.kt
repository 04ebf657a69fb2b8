/*
 * Serializable wrapper whose waitTimeData property maps to the serialized name data.
 */
package zendesk.lorlavex.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WaitTimeDataResponse(@SerialName("data") val waitTimeData: WaitTimeData)
