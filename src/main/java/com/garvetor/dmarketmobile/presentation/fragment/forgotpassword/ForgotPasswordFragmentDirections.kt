/*
 * Builds the navigation action from the password-reset screen to email verification. It packs the
 * screen type and the email into the Bundle that the navigation library passes to the destination.
 * Callers use the companion factory, which returns the private data class as NavDirections.
 */
package com.garvetor.dmarketmobile.presentation.fragment.forgotpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import java.io.Serializable
import app.resources3.ResourceIds

abstract class ForgotPasswordFragmentDirections {

    private data class ActionForgotPasswordToEmailVerification(
        val type: EmailVerificationScreenType,
        val email: String,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_forgot_password_to_email_verification

        /**
         * Each read builds a new Bundle from the stored type and email.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The type is stored under "type" as a Parcelable when its class implements
                // Parcelable, and otherwise as a Serializable. A Kotlin enum is Serializable, so
                // an enum type takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    putSerializable("type", type as Serializable)
                } else {
                    // Only reached when the type class is neither, and it is thrown when the
                    // arguments are read, not when the action is created.
                    throw UnsupportedOperationException(
                        EmailVerificationScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The email goes in under "email", next to "type", so the destination reads both
                // by these keys.
                putString("email", email)
            }
    }

    companion object {

        fun actionForgotPasswordToEmailVerification(
            type: EmailVerificationScreenType,
            email: String,
        ): NavDirections = ActionForgotPasswordToEmailVerification(type, email)
    }
}
