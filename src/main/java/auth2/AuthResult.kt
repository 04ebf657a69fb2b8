/*
 * Parcelable sealed hierarchy of authentication outcomes: a plain sign-up marker, plus
 * confirmation results that carry nothing, a success flag or a hash string.
 */
package auth2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AuthResult : Parcelable {

    @Parcelize
    data object SignUp : AuthResult

    sealed interface ConfirmResult : AuthResult {

        @Parcelize
        data object DefaultConfirm : ConfirmResult

        @Parcelize
        data class EmailConfirm(val isSuccess: Boolean) : ConfirmResult

        @Parcelize
        data class IpConfirm(val resultHash: String) : ConfirmResult

    }
}
