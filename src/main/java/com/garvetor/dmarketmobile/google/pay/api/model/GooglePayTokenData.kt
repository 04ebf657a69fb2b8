/*
 * Carries a Google Pay token's signature, protocol version and signed message as one
 * kotlinx-serializable value.
 */
package com.garvetor.dmarketmobile.google.pay.api.model

import kotlinx.serialization.Serializable

@Serializable
data class GooglePayTokenData(val signature: String,
                              val protocolVersion: String,
                              val signedMessage: String) {
    companion object
}
