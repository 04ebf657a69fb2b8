/*
 * Parcelable enum with two choices, SINGLE or ALL, so it can travel in Android bundles.
 */
package com.garvetor.dmarketmobile.presentation.util.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ItemSelectionType : Parcelable {
    SINGLE,
    ALL
}
