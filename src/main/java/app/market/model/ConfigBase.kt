/*
 * Closed root type for config messages that are both ProtoMessage and Parcelable.
 */
package app.market.model

import android.os.Parcelable

sealed class ConfigBase : ProtoMessage, Parcelable
