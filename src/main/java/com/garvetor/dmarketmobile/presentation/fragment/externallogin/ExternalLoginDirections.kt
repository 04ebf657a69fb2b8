/*
 * Builds the navigation actions that lead from the external-login screen to the email,
 * email-verification and two-factor verification destinations. Callers use the companion's factory
 * functions, which wrap their arguments in private NavDirections implementations. The navigation
 * controller then reads actionId and builds the arguments Bundle on demand. When building that
 * Bundle, each action checks the declared argument type at runtime to choose putParcelable or
 * putSerializable, and throws if neither applies. Value-based equals and hashCode let two actions
 * with the same arguments compare equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.externallogin

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import java.io.Serializable
import androidx.navigation.NavDirections

internal class ExternalLoginDirections {
    public companion object {
        /**
         * The return type is the NavDirections interface, so callers never depend on the private
         * action classes.
         */
        public fun toEmail(type: EmailScreenType): NavDirections = ToEmailAction(type)

        public fun toEmailVerification(type: EmailVerificationScreenType, email: String):
            NavDirections = ToEmailVerificationAction(type, email)

        public fun toTwoFaVerification(
            signInProvider: SignInProvider?,
            email: String?,
            resultHash: String,
        ): NavDirections = ToTwoFaVerificationAction(signInProvider, email, resultHash)
    }

    private class ToEmailAction(private val type: EmailScreenType) : NavDirections {
        /**
         * Fixed for every instance of this class; only the bundle contents vary.
         */
        override public val actionId: Int = ResourceIds.actionExternalLoginToEmail

        override public val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so changing a returned bundle has no
                // effect on later reads.
                val result = Bundle()
                // The check is on the declared class, not on the instance, so every value takes
                // the same branch; an enum type is Serializable through java.lang.Enum and lands
                // in the second branch unless it also implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(EmailScreenType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailScreenType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // Thrown only when the type is neither Parcelable nor Serializable, and only
                    // on the first read of arguments, not when the action is constructed.
                    throw UnsupportedOperationException(EmailScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToEmailAction) return false
            // Equality depends only on type, because actionId is the same for every instance of
            // this class.
            if (this.type != other.type) return false
            return true
        }

        override public fun hashCode(): Int {
            var result = type.hashCode()
            return result
        }

        override public fun toString(): String = "ActionExternalLoginToEmail(" + "type=${type})"
    }

    private class ToEmailVerificationAction(
        private val type: EmailVerificationScreenType,
        private val email: String,
    ) : NavDirections {
        override public val actionId: Int = ResourceIds.actionExternalLoginToEmailVerification

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(EmailVerificationScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The email goes into the same bundle as a plain string under the key email, next
                // to type.
                result.putString("email", this.email)
                return result
            }

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToEmailVerificationAction) return false
            if (this.type != other.type) return false
            if (this.email != other.email) return false
            return true
        }

        override public fun hashCode(): Int {
            var result = type.hashCode()
            // Fields are combined in declaration order with the multiplier 31; for example, a type
            // hash of 1 and an email hash of 2 give 31*1+2 = 33.
            result = 31 * result + email.hashCode()
            return result
        }

        override public fun toString(): String =
            "ActionExternalLoginToEmailVerification(" + "type=${type}, " + "email=${email})"
    }

    private class ToTwoFaVerificationAction(
        private val signInProvider: SignInProvider?,
        private val email: String?,
        private val resultHash: String,
    ) : NavDirections {
        override public val actionId: Int = ResourceIds.actionExternalLoginToTwoFAVerification

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SignInProvider::class.java)) {
                    // The nullable cast lets a null provider through, so the key is still written
                    // with a null value instead of the cast failing.
                    result.putParcelable("signInProvider", this.signInProvider as
                        Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SignInProvider::class.java)) {
                    result.putSerializable("signInProvider", this.signInProvider as
                        Serializable?)
                } else {
                    throw UnsupportedOperationException(SignInProvider::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The email may be null and is written as is; resultHash is never null and is
                // stored under result_hash, a key spelled differently from the property.
                result.putString("email", this.email)
                result.putString("result_hash", this.resultHash)
                return result
            }

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToTwoFaVerificationAction) return false
            // Kotlin's != is null-safe, so two actions that both have no provider or no email
            // still compare equal on that field.
            if (this.signInProvider != other.signInProvider) return false
            if (this.email != other.email) return false
            if (this.resultHash != other.resultHash) return false
            return true
        }

        override public fun hashCode(): Int {
            // Null fields count as 0, so with no provider and no email the result is
            // 31*(31*0+0)+resultHash.hashCode(), which is just resultHash.hashCode().
            var result = signInProvider?.hashCode() ?: 0
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + resultHash.hashCode()
            return result
        }

        override public fun toString(): String =
            "ActionExternalLoginToTwoFAVerification(" + "signInProvider=${signInProvider}, " +
                "email=${email}, " + "resultHash=${resultHash})"
    }
}
