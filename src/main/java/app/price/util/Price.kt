/*
 * Parcelable pair of Long amounts, dmc and usd, for passing through bundles.
 */
package app.price.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Price(
    val dmc: Long,
    val usd: Long,
) : Parcelable
