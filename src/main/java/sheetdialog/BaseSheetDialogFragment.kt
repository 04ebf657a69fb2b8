/*
 * This is a base class for dialog fragments whose dialog type follows dialogGravity. TOP creates a
 * SolteDorDialog and BOTTOM creates a Material BottomSheetDialog, both from the fragment's
 * context, and themeResId goes to the superclass. DialogGravity is Parcelable so that it can be
 * stored in a Bundle.
 */
package sheetdialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.garvetor.dmarketmobile.vertical_sheet_dialog.SolteDorDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseSheetDialogFragment(
    private val themeResId: Int,
    open val dialogGravity: DialogGravity,
) : AppCompatDialogFragment(themeResId) {
    enum class DialogGravity : Parcelable {
        TOP, BOTTOM;

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant name is written, so renaming a constant stops earlier parcels from
         * being read back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<DialogGravity> = DialogGravityCreator()
        }

        class DialogGravityCreator : Parcelable.Creator<DialogGravity> {
            override fun createFromParcel(parcel: Parcel): DialogGravity {
                // valueOf throws if the string is null or names no constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DialogGravity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: AppCompatDialog = when (dialogGravity) {
            DialogGravity.TOP -> SolteDorDialog(requireContext())
            DialogGravity.BOTTOM -> BottomSheetDialog(requireContext())
        }
        return dialog
    }
}
