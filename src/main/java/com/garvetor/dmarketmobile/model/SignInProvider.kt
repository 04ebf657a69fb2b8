/*
 * Lists the supported sign-in providers, each with an id, the query parameter names used to read
 * its authorization result and errors, and a display name resource. A constant is parcelled as its
 * enum name only and restored through valueOf. findById looks up a provider by its id string.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.resources3.ResourceIds2

enum class SignInProvider(
    val id: String,
    val authorizationResultTypeQueryParameterName: String,
    val resultHashQueryParameterName: String,
    val errorQueryParameterNames: Array<String>,
    val nameResourceId: Int
) : Parcelable {

    STEAM(
        "steam",
        "authResult",
        "resultHash",
        errorQueryParameterNames = arrayOf(
            "error",
            "attachErrorCode",
            "steamAttachErrorCode"
        ),
        ResourceIds2.steamProviderName
    ),
    LIFE_BEYOND(
        "life_beyond",
        "authResult",
        "resultHash",
        errorQueryParameterNames = arrayOf(
            "error",
            "attachErrorCode"
        ),
        ResourceIds2.brileBexProviderName
    ),
    TWITCH(
        "twitch",
        "authResult",
        "resultHash",
        errorQueryParameterNames = arrayOf(
            "error",
            "attachErrorCode"
        ),
        ResourceIds2.twitchProviderName
    ),
    TWITTER(
        "twitter",
        "authResult",
        "resultHash",
        errorQueryParameterNames = arrayOf(
            "error",
            "attachErrorCode"
        ),
        ResourceIds2.twitterProviderName
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, so the other properties come from the enum itself
        // when the value is read back.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInProvider> = object : Parcelable.Creator<SignInProvider> {
            override fun createFromParcel(parcel: Parcel): SignInProvider {
                // valueOf throws IllegalArgumentException if the stored name matches no current
                // constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SignInProvider?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Matching uses the lowercase id, not the enum name, and is case-sensitive. For example,
         * "life_beyond" gives LIFE_BEYOND, while "LIFE_BEYOND" or an unknown id gives null.
         */
        fun findById(signInProvideId: String): SignInProvider? {
            return SignInProvider.entries.find { it.id == signInProvideId }
        }
    }
}
