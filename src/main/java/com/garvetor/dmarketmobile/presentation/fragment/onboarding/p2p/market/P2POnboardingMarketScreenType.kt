/*
 * Names the buy and sell variants of the market onboarding screen, passed as a navigation
 * argument. Each value is written to a Parcel as its constant name and restored from that name.
 */
package com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.market

import android.os.Parcel
import android.os.Parcelable

enum class P2POnboardingMarketScreenType : Parcelable {
    BUY,
    SELL;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<P2POnboardingMarketScreenType> {
            override fun createFromParcel(parcel: Parcel): P2POnboardingMarketScreenType {
                // A null string fails the non-null assertion, and a name that matches no constant
                // makes valueOf throw.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<P2POnboardingMarketScreenType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
