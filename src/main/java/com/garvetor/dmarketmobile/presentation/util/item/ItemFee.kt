/*
 * Bundles a Fee with its PriceType and an instant flag into one Parcelable value.
 */
package com.garvetor.dmarketmobile.presentation.util.item

import android.os.Parcelable
import app.market.model.Fee
import app.market.model.PriceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemFee(
    val isInstant: Boolean,
    val type: PriceType,
    val fee: Fee,
) : Parcelable
