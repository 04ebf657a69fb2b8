/*
 * Lists the transaction tabs, each with its title string resource and whether it has filters. It
 * is made Parcelable by writing only the constant's name.
 */
package com.garvetor.dmarketmobile.presentation.fragment.transactions

import app.Strings
import android.os.Parcel
import android.os.Parcelable

enum class TransactionsScreen(
    val titleResourceId: Int,
    val hasFilters: Boolean
) : Parcelable {
    HISTORY(Strings.historyTitle, true),
    P2P_TRANSACTIONS(Strings.p2pTransactionsTitle, false),
    VERIFICATION(Strings.verificationTitle, false);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TransactionsScreen> {
        override fun createFromParcel(parcel: Parcel): TransactionsScreen {
            // Throws if the string is null or is not the name of one of the three constants.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransactionsScreen?> {
            return arrayOfNulls(size)
        }
    }
}
