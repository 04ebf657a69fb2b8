/*
 * Configuration for a dialog, covering an optional icon, title, message, two buttons and text
 * gravity, parcelled field by field. Icon and buttons are written inline behind a 0/1 presence
 * marker, while title and message go through writeParcelable, which handles null itself. The
 * creator must read in exactly the write order, since Parcel stores no field names.
 */
package dialog.model

import android.os.Parcel
import android.os.Parcelable
import app.filter.label.TextState

data class SolteDorDialogConfig(
    val topIcon: Icon? = null,
    val title: TextState? = null,
    val message: TextState? = null,
    val primaryButton: Button? = null,
    val secondaryButton: Button? = null,
    // relative-direction gravity filling horizontally
    val textGravity: Int = 8388615
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written without a class name, so the reader calls Icon.CREATOR directly instead of
            // readParcelable.
            topIcon.writeToParcel(parcel, flags)
        }

        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(message, flags)

        if (primaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryButton.writeToParcel(parcel, flags)
        }

        if (secondaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryButton.writeToParcel(parcel, flags)
        }

        parcel.writeInt(textGravity)
    }

    companion object {
        @JvmField
        val CREATOR = SheetDialogConfigCreator()
    }

    class SheetDialogConfigCreator : Parcelable.Creator<SolteDorDialogConfig> {
        /**
         * Reads follow argument order: icon marker and icon, title, message, each button marker
         * and button, then gravity.
         */
        override fun createFromParcel(parcel: Parcel) = SolteDorDialogConfig(
            if (parcel.readInt() == 0) null else Icon.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(SolteDorDialogConfig::class.java.classLoader),
            parcel.readParcelable(SolteDorDialogConfig::class.java.classLoader),
            if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<SolteDorDialogConfig?> = arrayOfNulls(size)
    }
}
