/*
 * Defines the two variants of the deal-in-progress screen, each bundling colour, title, message
 * and cancel-button background resource ids. Implementing Parcelable lets a variant be passed as a
 * navigation argument. Only the constant's name is written to the parcel.
 */
package com.garvetor.dmarketmobile.presentation.fragment.pelvevex

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.R as DesignR

enum class PelveVexScreenType(
    @ColorRes val accentColorResourceId: Int,
    @StringRes val actionBarViewTitleResourceId: Int,
    @StringRes val messageResourceId: Int,
    @DrawableRes val cancelButtonBackgroundResourceId: Int
) : Parcelable {
    OFFERS(
        accentColorResourceId = DesignR.color.accent_offers,
        actionBarViewTitleResourceId = R.string.deal_in_progress_offers_title,
        messageResourceId = R.string.deal_in_progress_offers_message,
        cancelButtonBackgroundResourceId = R.drawable.bg_cancel_button_offers
    ),
    TARGETS(
        accentColorResourceId = DesignR.color.accent_targets,
        actionBarViewTitleResourceId = R.string.deal_in_progress_targets_title,
        messageResourceId = R.string.deal_in_progress_targets_message,
        cancelButtonBackgroundResourceId = R.drawable.bg_cancel_button_targets
    );

    /**
     * Rebuilds a constant from the name that writeToParcel stored. A null string fails the !!
     * check, and a name matching no constant makes valueOf throw. Renaming a constant therefore
     * breaks parcels written under the old name.
     */
    class Creator : Parcelable.Creator<PelveVexScreenType> {
        override fun createFromParcel(parcel: Parcel): PelveVexScreenType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PelveVexScreenType?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PelveVexScreenType> = Creator()
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
