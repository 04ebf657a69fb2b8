/*
 * Holds what a snackbar shows: id, message type, message resource with optional span strings,
 * optional icons, an optional action and a swipe-to-close flag. Equality and hashing cover every
 * field, comparing the span array by content. Parcelable support writes and reads the fields in
 * one fixed order, with a presence flag before each nullable value.
 */
package app.analytics.events

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays
import kotlin.jvm.JvmField

/**
 * The data shown by a snackbar.
 *
 * @property messageResourceId a resource id for the snackbar message.
 * @property messageSpans values used together with the message resource
 * @property iconResourceId a resource for the icon to display in the snackbar.
 */
class SnackbarData(
        val id: String,
        val type: MessageType,
        val messageResourceId: Int,
        val messageSpans: Array<String>? = null,
        val iconBackgroundResourceId: Int? = null,
        val iconResourceId: Int? = null,
        val snackbarAction: SnackbarAction? = SnackbarAction.CLOSE,
        val closeOnSwipe: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?) =
            when {
                this === other -> true
                other?.javaClass != javaClass -> false
                id != (other as SnackbarData).id -> false
                type != other.type -> false
                messageResourceId != other.messageResourceId -> false
                // Compares span arrays by content, not by reference, so two non-null arrays with
                // equal strings in equal order match; a null array matches only another null
                // array, which the next branch checks.
                messageSpans != null &&
                        (other.messageSpans == null || !Arrays.equals(messageSpans, other.messageSpans)) -> false
                messageSpans == null && other.messageSpans != null -> false
                iconBackgroundResourceId != other.iconBackgroundResourceId -> false
                iconResourceId != other.iconResourceId -> false
                snackbarAction != other.snackbarAction -> false
                closeOnSwipe != other.closeOnSwipe -> false
                else -> true
            }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + messageResourceId
        // Hashes the span array by content so it agrees with equals; a null array contributes 0.
        result = 31 * result + if (messageSpans != null) Arrays.hashCode(messageSpans!!) else 0
        result = 31 * result + (iconBackgroundResourceId ?: 0)
        result = 31 * result + (iconResourceId ?: 0)
        result = 31 * result + (snackbarAction?.hashCode() ?: 0)
        result = 31 * result + closeOnSwipe.hashCode()
        return result
    }

    override fun toString() =
            "SnackbarData(id=$id, type=$type, messageResourceId=$messageResourceId, " +
                    "messageSpans=${Arrays.toString(messageSpans)}, " +
                    "iconBackgroundResourceId=$iconBackgroundResourceId, " +
                    "iconResourceId=$iconResourceId, snackbarAction=$snackbarAction, " +
                    "closeOnSwipe=$closeOnSwipe)"

    /**
     * A Parcel carries no field names, so the write order here must match the read order in
     * CREATOR exactly; adding or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        dest.writeInt(messageResourceId)
        dest.writeStringArray(messageSpans)
        // Each nullable Int is written as a flag, 0 for null, or 1 followed by the value; for
        // example iconResourceId = 5 becomes 1 then 5, and null becomes a single 0.
        if (iconBackgroundResourceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconBackgroundResourceId)
        }
        if (iconResourceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconResourceId)
        }
        if (snackbarAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The action writes its fields inline in this same parcel, so the reader must call
            // SnackbarAction.CREATOR at the matching position.
            snackbarAction.writeToParcel(dest, flags)
        }
        dest.writeInt(if (closeOnSwipe) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SnackbarData> {
            // Arguments are evaluated in the order written, so each flag is read before its value.
            // The !! calls throw on a null id or type string, and valueOf throws if the name
            // matches no MessageType constant.
            override fun createFromParcel(source: Parcel) =
                    SnackbarData(
                            id = source.readString()!!,
                            type = MessageType.valueOf(source.readString()!!),
                            messageResourceId = source.readInt(),
                            messageSpans = source.createStringArray(),
                            iconBackgroundResourceId =
                                    if (source.readInt() == 0) null else source.readInt(),
                            iconResourceId = if (source.readInt() == 0) null else source.readInt(),
                            snackbarAction = if (source.readInt() == 0) {
                                null
                            } else {
                                SnackbarAction.CREATOR.createFromParcel(source)
                            },
                            closeOnSwipe = source.readInt() != 0
                    )

            override fun newArray(size: Int): Array<SnackbarData?> = arrayOfNulls(size)
        }
    }
}
