/*
 * Dialog fragment base that inflates the given content layout and builds a sheet dialog chosen by
 * gravity: a Material BottomSheetDialog for BOTTOM, a TopSheetDialog for TOP.
 */
package com.garvetor.dmarketmobile.presentation.view.coordinatorlayout

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class SolteDorDialogFragment(
    private val contentLayoutId: Int,
    private val dialogGravity: Gravity
) : AppCompatDialogFragment(contentLayoutId) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return when (getGravity()) {
            Gravity.BOTTOM -> BottomSheetDialog(requireContext())

            Gravity.TOP -> TopSheetDialog(requireContext())
        }
    }

    /**
     * Subclasses may override this to pick the sheet at dialog creation time instead of using the
     * constructor value.
     */
    open fun getGravity(): Gravity = dialogGravity

    /**
     * Parcelable so a gravity can be put in a Bundle; it is written as its enum name and read back
     * with valueOf, so renaming a constant breaks reading values written before.
     */
    enum class Gravity : Parcelable {
        TOP,
        BOTTOM;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(this.name)

        companion object CREATOR : Parcelable.Creator<Gravity> {
            override fun createFromParcel(parcel: Parcel) = Gravity.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<Gravity?> = arrayOfNulls(size)
        }
    }
}
