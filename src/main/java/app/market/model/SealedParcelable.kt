/*
 * Common sealed base for types that are both ProtoMessage and Parcelable.
 */
package app.market.model

import android.os.Parcelable

sealed class SealedParcelable : ProtoMessage, Parcelable
