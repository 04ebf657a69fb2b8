/*
 * Bundles a user's KYC picture (address and identity states, TIN state, US-person choice and
 * W-8/W-9 form states) into one Parcelable with a shared default. The Parcel constructor must read
 * nested states and the two booleans in the order writeToParcel writes them. Each nested state is
 * written inline, so its CREATOR is called directly.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.UserTinState
import app.market.model.UserW8FormState
import app.market.model.UserW9FormState

data class UserKycState(
    val addressStatus: KycState,
    val identityStatus: KycState,
    val tinState: UserTinState,
    val hasMadeUSPersonDecision: Boolean,
    val isUSPerson: Boolean,
    val w8FormState: UserW8FormState,
    val w9FormState: UserW9FormState
) : Parcelable {

    constructor(parcel: Parcel) : this(
        KycState.CREATOR.createFromParcel(parcel),
        KycState.CREATOR.createFromParcel(parcel),
        UserTinState.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        UserW8FormState.CREATOR.createFromParcel(parcel),
        UserW9FormState.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        addressStatus.writeToParcel(parcel, flags)
        identityStatus.writeToParcel(parcel, flags)
        tinState.writeToParcel(parcel, flags)
        parcel.writeInt(if (hasMadeUSPersonDecision) 1 else 0)
        parcel.writeInt(if (isUSPerson) 1 else 0)
        w8FormState.writeToParcel(parcel, flags)
        w9FormState.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserKycState> {
        override fun createFromParcel(parcel: Parcel): UserKycState {
            return UserKycState(parcel)
        }

        override fun newArray(size: Int): Array<UserKycState?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns the same instance on every call, with every KYC status NOT_DEFINED and every
         * flag false.
         */
        fun getDefault(): UserKycState {
            return DEFAULT
        }

        /**
         * Built when the companion initializes, so it exists before getDefault can run even though
         * it is declared after it.
         */
        private val DEFAULT: UserKycState = UserKycState(
            addressStatus = KycState.NOT_DEFINED,
            identityStatus = KycState.NOT_DEFINED,
            tinState = UserTinState(false, false),
            hasMadeUSPersonDecision = false,
            isUSPerson = false,
            w8FormState = UserW8FormState(false, false, KycState.NOT_DEFINED),
            w9FormState = UserW9FormState(false, false, KycState.NOT_DEFINED)
        )
    }
}
