/*
 * Groups a user's KYC applications and data requests, both lists of UserKycApplication, and
 * parcels them as two length-prefixed sequences. The creator reads them back in the same order:
 * applications first, then data requests.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.UserKycApplication

data class UserKycVerificationHistory(
    val applications : List<UserKycApplication>,
    val dataRequests : List<UserKycApplication>
) : Parcelable {

    class UserKycVerificationHistoryCreator : Parcelable.Creator<UserKycVerificationHistory> {

        override fun createFromParcel(parcel: Parcel): UserKycVerificationHistory {
            return UserKycVerificationHistory(
                applications = buildList {
                    // Each count read here bounds how many entries are decoded from the same
                    // parcel; if writer and reader disagreed on order, data requests would land in
                    // applications.
                    repeat(parcel.readInt()) {
                        add(UserKycApplication.CREATOR.createFromParcel(parcel))
                    }
                },
                dataRequests = buildList {
                    repeat(parcel.readInt()) {
                        add(UserKycApplication.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<UserKycVerificationHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Empty lists are written as a zero count, and the creator then yields an empty list.
        dest.writeInt(applications.size)
        applications.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(dataRequests.size)
        dataRequests.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserKycVerificationHistory> = UserKycVerificationHistoryCreator()
    }

}
