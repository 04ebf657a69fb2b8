package app.email.link

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Type of the email link screen
 */
@Parcelize
enum class EmailLinkType : Parcelable {
    /**
     * Email verification
     */
    ADD_EMAIL,

    /**
     * Email verification for sign up
     */
    SIGN_UP,

    /**
     * Email verification for password reset
     */
    PASSWORD_RESET,

    /**
     * Email confirmation of a login
     */
    CONFIRM_YOUR_LOGIN
}
