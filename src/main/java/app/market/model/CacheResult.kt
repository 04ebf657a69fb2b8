package app.market.model

import android.os.Parcelable

/**
 * Base of the parcelable cache results, such as [CacheResultSuccess].
 */
abstract class CacheResult : Parcelable
