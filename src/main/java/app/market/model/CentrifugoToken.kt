/*
 * Holds a token string with a private expiry value and moves both through an Android Parcel. The
 * writer and the CREATOR must keep the same field order, the long first and then the string.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class CentrifugoToken(
    private val expireAt: Long,
    val token: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Two tokens are equal only when both the expiry and the token match, and hashCode combines
     * the same two fields so equal tokens hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CentrifugoToken) return false

        if (expireAt != other.expireAt) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expireAt.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "CentrifugoToken(" +
            "expireAt=$expireAt, " +
            "token=$token" +
            ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(expireAt)
        dest.writeString(token)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CentrifugoToken> {

            // Reads the fields in the order writeToParcel wrote them, and the !! throws if the
            // parcel holds a null string in the token slot.
            override fun createFromParcel(parcel: Parcel): CentrifugoToken {
                return CentrifugoToken(
                    expireAt = parcel.readLong(),
                    token = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CentrifugoToken?> = arrayOfNulls(size)
        }
    }
}
