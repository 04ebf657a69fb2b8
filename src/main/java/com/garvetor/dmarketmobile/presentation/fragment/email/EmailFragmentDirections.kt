/*
 * Builds the NavDirections that leave the email screen. Each companion factory wraps its values in
 * a private action class that pairs a fixed action id with a Bundle, and that Bundle is rebuilt on
 * every read of arguments. Screen types are stored as Parcelable when their class implements it,
 * otherwise as Serializable, and otherwise reading arguments throws. equals and hashCode compare
 * the carried values, so two directions built from the same inputs are equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.email

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import java.io.Serializable
import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections

/**
 * The class is abstract and cannot be instantiated, so every entry point is in the companion.
 */
abstract class EmailFragmentDirections {

    companion object {

        fun toEmailVerification(
            type: EmailVerificationScreenType,
            email: String
        ): NavDirections {
            return ActionEmailToEmailVerification(
                type,
                email
            )
        }


        /**
         * No values travel with this move, so ActionOnlyNavDirections is enough and its arguments
         * Bundle is empty.
         */
        fun toNoArgs(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_email_no_args)
        }


        fun toMarkdownAgreement(
            type: MarkdownAgreementScreenType
        ): NavDirections {
            return ActionEmailToMarkdownAgreement(
                type
            )
        }


        fun toPassword(
            email: String,
            subscribeToNewsletters: Boolean
        ): NavDirections {
            return ActionEmailToPassword(
                email,
                subscribeToNewsletters
            )
        }

    }

    /**
     * Carries the verification screen type and the address under the keys "type" and "email", and
     * the destination must read them back by those exact names.
     */
    private class ActionEmailToEmailVerification(
        private val type: EmailVerificationScreenType,
        private val email: String
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_email_to_email_verification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the class, not the value. EmailVerificationScreenType
                // implements Parcelable, so the first branch is taken and neither the Serializable
                // branch nor the throw is reached.
                if (Parcelable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    result.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    result.putSerializable("type", type as Serializable)
                } else {
                    throw UnsupportedOperationException("${EmailVerificationScreenType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("email", email)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEmailToEmailVerification) return false

            if (type != other.type) return false
            if (email != other.email) return false

            return true
        }

        /**
         * Combines the values as 31 * type hash + email hash. For example, a type hash of 2 and an
         * email hash of 5 give 31 * 2 + 5 = 67.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (email.hashCode())
            return result
        }

        override fun toString(): String {
            return "ActionEmailToEmailVerification(type=$type, email=$email)"
        }
    }

    private class ActionEmailToMarkdownAgreement(
        private val type: MarkdownAgreementScreenType
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_email_to_markdown_agreement

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends on how MarkdownAgreementScreenType is declared. If it is
                // neither Parcelable nor Serializable, the factory still succeeds but every read
                // of arguments throws.
                if (Parcelable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java)
                ) {
                    result.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java)) {
                    result.putSerializable("type", type as Serializable)
                } else {
                    throw UnsupportedOperationException("${MarkdownAgreementScreenType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEmailToMarkdownAgreement) return false

            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "ActionEmailToMarkdownAgreement(type=$type)"
        }
    }

    /**
     * Both values are a String and a primitive, so no type check is needed. The flag is stored
     * under "subscribe_to_newsletters", which differs from the property name.
     */
    private class ActionEmailToPassword(
        private val email: String,
        private val subscribeToNewsletters: Boolean
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_email_to_password

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", email)
                result.putBoolean("subscribe_to_newsletters", subscribeToNewsletters)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEmailToPassword) return false

            if (email != other.email) return false
            if (subscribeToNewsletters != other.subscribeToNewsletters) return false

            return true
        }

        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false, so an email hash of 10 with
         * true gives 31 * 10 + 1231 = 1541.
         */
        override fun hashCode(): Int {
            var result = email.hashCode()
            result = 31 * result + (subscribeToNewsletters.hashCode())
            return result
        }

        override fun toString(): String {
            return "ActionEmailToPassword(email=$email, subscribeToNewsletters=$subscribeToNewsletters)"
        }
    }
}
