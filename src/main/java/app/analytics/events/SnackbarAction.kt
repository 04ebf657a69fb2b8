/*
 * Defines a snackbar action as an id plus a resource id, with value equality and Parcelable
 * support so it can travel in a Parcel, either alone or nested inside SnackbarData's parcel. Two
 * shared instances are predefined.
 */
package app.analytics.events

import android.os.Parcel
import android.os.Parcelable
import app.resources3.DrawableRes
import kotlin.jvm.JvmField

/**
 * The action on a snackbar.
 *
 * @property id the identifier of the action
 * @property actionResourceId is a resource id for an action
 */
class SnackbarAction(
        val id: String, val actionResourceId: Int
): Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?) =
            when {
                this === other -> true
                other !is SnackbarAction -> false
                id != other.id -> false
                actionResourceId != other.actionResourceId -> false
                else -> true
            }

    /**
     * Combines both fields, so actions that are equal under equals, which compares id and
     * actionResourceId, get the same hash.
     */
    override fun hashCode() = 31 * id.hashCode() + actionResourceId.hashCode()

    override fun toString() =
            "SnackbarAction(id=$id, actionResourceId=$actionResourceId)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(actionResourceId)
    }

    companion object {
        @JvmStatic
        val CLOSE = SnackbarAction("close", DrawableRes.close)

        @JvmStatic
        val RETRY = SnackbarAction("retry", DrawableRes.retry)

        @JvmField
        val CREATOR = object : Parcelable.Creator<SnackbarAction> {
            // Reads the fields in the order writeToParcel writes them, id then actionResourceId;
            // the !! throws if the id string comes back null.
            override fun createFromParcel(source: Parcel) =
                    SnackbarAction(
                            id = source.readString()!!,
                            actionResourceId = source.readInt()
                    )

            override fun newArray(size: Int): Array<SnackbarAction?> = arrayOfNulls(size)
        }
    }
}
