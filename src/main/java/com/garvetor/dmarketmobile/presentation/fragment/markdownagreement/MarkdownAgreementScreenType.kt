/*
 * Lists the two agreement screens and makes them Parcelable by writing and reading each constant's
 * name.
 */
package com.garvetor.dmarketmobile.presentation.fragment.markdownagreement

import android.os.Parcel
import android.os.Parcelable

enum class MarkdownAgreementScreenType : Parcelable {

    TERMS_OF_USE, PRIVACY_POLICY;

    override fun describeContents(): Int = 0

    /**
     * Only the name is written, so renaming a constant breaks restoring any parcel written before
     * the rename.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkdownAgreementScreenType> = ScreenTypeCreator()
    }

    class ScreenTypeCreator : Parcelable.Creator<MarkdownAgreementScreenType> {

        /**
         * A null string fails at the !!, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<MarkdownAgreementScreenType>(size)
    }
}
