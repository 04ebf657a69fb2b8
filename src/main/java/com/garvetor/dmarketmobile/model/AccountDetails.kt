/*
 * Sealed parcelable variants of account details: the RegionLocked object, Crypto and Custom each
 * wrapping a string, and Undefined holding a key with nullable data.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AccountDetails : Parcelable {
    @Parcelize
    data object RegionLocked : AccountDetails
    
    @Parcelize
    data class Crypto(val data: String) : AccountDetails

    @Parcelize
    data class Custom(val data: String) : AccountDetails

    @Parcelize
    data class Undefined(val key: String, val data: String?) : AccountDetails
}
