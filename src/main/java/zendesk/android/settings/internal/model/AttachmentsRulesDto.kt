/*
 * Carries one Boolean that kotlinx.serialization reads from the JSON key multi_attachments.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AttachmentsRulesDto(
    @SerialName("multi_attachments") val multiAttachments: Boolean,
)
