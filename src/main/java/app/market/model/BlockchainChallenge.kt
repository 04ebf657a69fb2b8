/*
 * Holds an id and nonce pair, writes both strings to an Android Parcel and reads them back, and
 * compares and hashes instances by both strings together.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class BlockchainChallenge(
    val id: String,
    val nonce: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BlockchainChallenge> {
        override fun createFromParcel(parcel: Parcel): BlockchainChallenge {
            // Reads id before nonce, the order writeToParcel writes them in. A null string in
            // either slot makes !! throw instead of building an instance.
            return BlockchainChallenge(
                id = parcel.readString()!!,
                nonce = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BlockchainChallenge?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nonce)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockchainChallenge) return false

        if (id != other.id) return false
        if (nonce != other.nonce) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies the id hash by 31 before adding the nonce hash, so swapping the two strings
        // usually changes the result.
        return id.hashCode() * 31 + nonce.hashCode()
    }

    override fun toString(): String {
        return "BlockchainChallenge(id=$id, nonce=$nonce)"
    }
}
