/*
 * Carries a screen's text resource ids and feature switches across a Parcel. writeToParcel and
 * ParamsCreator.createFromParcel must walk the fields in the same order. Each nullable Int is
 * written as a 0/1 presence flag, followed by the value only when it is present. Each Boolean is
 * written as an Int, 1 or 0. CREATOR exposes the creator under the static field name the
 * Parcelable contract requires.
 */
package com.garvetor.dmarketmobile.presentation.fragment.ralvavia

import android.os.Parcel
import android.os.Parcelable

data class RalvaViaScreenParams(
    val actionBarTitleIdRes: Int,
    val contentTitleIdRes: Int?,
    val contentMessageIdRes: Int?,
    val actionButtonTitleIdRes: Int,
    val isSteamApiKeyEnterEnabled: Boolean,
    val isSteamTradeUrlEnterEnabled: Boolean,
    val isTouCheckBoxEnabled: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(actionBarTitleIdRes)
        // A null id writes only the flag 0, so the reader must check the flag before reading a
        // value. For example, contentTitleIdRes = null writes one Int, not two.
        if (contentTitleIdRes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(contentTitleIdRes)
        }
        if (contentMessageIdRes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(contentMessageIdRes)
        }
        writeInt(actionButtonTitleIdRes)
        writeInt(if (isSteamApiKeyEnterEnabled) 1 else 0)
        writeInt(if (isSteamTradeUrlEnterEnabled) 1 else 0)
        writeInt(if (isTouCheckBoxEnabled) 1 else 0)
    }

    class ParamsCreator : Parcelable.Creator<RalvaViaScreenParams> {

        override fun createFromParcel(parcel: Parcel): RalvaViaScreenParams = with(parcel) {
            // Named arguments are evaluated in the order written, which here matches the write
            // order. Reordering them would shift every later read.
            RalvaViaScreenParams(
                actionBarTitleIdRes = readInt(),
                contentTitleIdRes = if (readInt() == 0) null else readInt(),
                contentMessageIdRes = if (readInt() == 0) null else readInt(),
                actionButtonTitleIdRes = readInt(),
                isSteamApiKeyEnterEnabled = readInt() != 0,
                isSteamTradeUrlEnterEnabled = readInt() != 0,
                isTouCheckBoxEnabled = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RalvaViaScreenParams?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RalvaViaScreenParams> = ParamsCreator()

    }

}
