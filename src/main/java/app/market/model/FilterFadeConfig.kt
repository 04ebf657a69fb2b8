/*
 * Parcelable pair of from and to strings for a filter fade.
 */
package app.market.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFadeConfig(
    val from: String,
    val to: String
) : Parcelable
