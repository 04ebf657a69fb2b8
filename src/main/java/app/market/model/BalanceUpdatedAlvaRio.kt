/*
 * Carries one account id as a ConfigBase value that can travel in an Android Parcel; writeToParcel
 * and CREATOR.createFromParcel must stay mirror images.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class BalanceUpdatedAlvaRio(
    val accountId: String
) : ConfigBase() {
    /**
     * Equality and hashing use only accountId and never call the ConfigBase versions, so two
     * instances for the same account are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceUpdatedAlvaRio) return false

        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String {
        return "BalanceUpdatedAlvaRio(accountId=$accountId)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
    }

    companion object CREATOR : Parcelable.Creator<BalanceUpdatedAlvaRio> {
        /**
         * The !! throws if a null string is read here, which writeToParcel never writes because
         * accountId is non-null.
         */
        override fun createFromParcel(parcel: Parcel): BalanceUpdatedAlvaRio {
            return BalanceUpdatedAlvaRio(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BalanceUpdatedAlvaRio?> {
            return arrayOfNulls(size)
        }
    }
}
