/*
 * Serializable URL template that is filled by substituting a parameter for its placeholder text.
 */
package com.garvetor.dmarketmobile.remote.config.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SimpleUrlTemplate(
    val urlTemplate: String,
    val placeholder: String,
) {
    fun getUrlFromTemplate(param: String): String {
        // Every occurrence is replaced; a template without the placeholder comes back unchanged.
        return urlTemplate.replace(placeholder, param)
    }
}
