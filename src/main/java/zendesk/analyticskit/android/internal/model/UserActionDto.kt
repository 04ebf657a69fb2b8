/*
 * A kotlinx.serialization data holder of three strings (category, action, label) and a nested
 * ValueDto, which is serialized inside it.
 */
package zendesk.analyticskit.android.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UserActionDto(
    val category: String,
    val action: String,
    val label: String,
    val value: ValueDto
) {
    companion object
}
