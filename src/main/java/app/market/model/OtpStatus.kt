/*
 * Parcelable OTP state in which Disabled carries a secret string. Parcelize generates the parcel
 * code for both cases.
 */
package app.market.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OtpStatus : Parcelable {

    @Parcelize
    object Enabled : OtpStatus()

    @Parcelize
    data class Disabled(val secret: String) : OtpStatus()
}
