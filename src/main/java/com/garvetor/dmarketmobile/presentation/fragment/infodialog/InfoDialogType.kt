/*
 * Lists the kinds of info dialog, each carrying the string resource ids for a title, HTML content
 * and exit button. It is Parcelable so it can travel as a navigation argument, stored as its
 * constant name.
 */
package com.garvetor.dmarketmobile.presentation.fragment.infodialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.resources3.StringIds

enum class InfoDialogType(
    @StringRes val titleResId: Int,
    @StringRes val contentResId: Int,
    @StringRes val exitButtonResId: Int
) : Parcelable {
    TRADE_LOCK(
        titleResId = StringIds.INFO_TITLE,
        contentResId = StringIds.INFO_CONTENT,
        exitButtonResId = StringIds.INFO_EXIT_BUTTON
    ),
    /**
     * Both constants hold the same three resource ids, so the dialog looks identical for either
     * type.
     */
    P2P_DELIVERY(
        titleResId = StringIds.INFO_TITLE,
        contentResId = StringIds.INFO_CONTENT,
        exitButtonResId = StringIds.INFO_EXIT_BUTTON
    );

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only the name is written, and createFromParcel reads back exactly that one string.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<InfoDialogType> {
        override fun createFromParcel(parcel: Parcel): InfoDialogType {
            // Throws if the string is null or matches no constant name.
            return InfoDialogType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): kotlin.Array<InfoDialogType?> = arrayOfNulls(size)
    }
}
