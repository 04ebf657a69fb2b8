/*
 * Parcelable screen variants passed as fragment arguments; Enable also carries a secret string.
 */
package app.twofa2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TwoFaScreenType : Parcelable {

    @Parcelize
    object DefaultScreen : TwoFaScreenType()

    @Parcelize
    data class Enable(
        val secret: String
    ) : TwoFaScreenType()

}
