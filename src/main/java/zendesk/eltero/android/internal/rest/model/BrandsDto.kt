/*
 * Serializable holder for the list of brands that BrandsApi returns.
 */
package zendesk.eltero.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class BrandsDto(val brands: List<BrandDto>)
