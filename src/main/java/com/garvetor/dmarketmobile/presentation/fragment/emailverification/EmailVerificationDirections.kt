/*
 * Builds the NavDirections that leave the email verification screen. Moves to the email screen and
 * the logged-out prompt go through private action classes that pack a screen type into a Bundle on
 * each read of arguments. The no-argument move uses a bare action id, and the move with list and
 * history options is handed unchanged to MainNavDirections.toMain. equals and hashCode compare the
 * carried screen type, and a null screen type counts as a value of its own.
 */
package com.garvetor.dmarketmobile.presentation.fragment.emailverification

import android.os.Bundle
import android.os.Parcelable
import app.resources3.MainNavDirections
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class EmailVerificationDirections {

    companion object {

        /**
         * Every parameter defaults to null, so callers name only what they need, as the fragment
         * does with destination alone.
         */
        fun toEmailWithOptions(
            destination: String? = null,
            argument1: String? = null,
            argument2: String? = null,
            listOptions: ListOptions? = null,
            historyOptions: HistoryOptions? = null
        ): NavDirections {
            return MainNavDirections.toMain(
                destination,
                argument1,
                argument2,
                listOptions,
                historyOptions
            )
        }


        fun toEmail(
            type: EmailScreenType
        ): NavDirections {
            return ActionEmailVerificationToEmail(
                type
            )
        }


        fun toLoggedOutPrompt(
            type: LoggedOutPromptScreenType?
        ): NavDirections {
            return ActionEmailVerificationToLoggedOutPrompt(
                type
            )
        }


        fun toNoArgs(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_email_verification_no_args)
        }

    }

    private class ActionEmailVerificationToEmail(
        private val type: EmailScreenType
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_email_verification_to_email

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // EmailScreenType must be Parcelable or Serializable at class level. Otherwise the
                // factory succeeds but reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(EmailScreenType::class.java)) {
                    result.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailScreenType::class.java)) {
                    result.putSerializable("type", type as Serializable)
                } else {
                    throw UnsupportedOperationException(EmailScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEmailVerificationToEmail) return false

            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "ActionEmailVerificationToEmail(type=$type)"
        }
    }

    /**
     * Unlike the other actions, the value here is nullable and is stored under the key
     * "screenType" rather than "type".
     */
    private class ActionEmailVerificationToLoggedOutPrompt(
        private val screenType: LoggedOutPromptScreenType?
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_email_verification_to_logged_out_prompt

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null screenType passes the nullable cast and is stored as a null entry under
                // the key. If the class is neither Parcelable nor Serializable nothing is thrown,
                // and the Bundle simply comes back without the key.
                if (Parcelable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)) {
                    result.putParcelable("screenType", screenType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)) {
                    result.putSerializable("screenType", screenType as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEmailVerificationToLoggedOutPrompt) return false

            if (screenType != other.screenType) return false

            return true
        }

        override fun hashCode(): Int {
            // A null screen type hashes to 0, which stays consistent with equals, where two nulls
            // compare equal.
            return screenType?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionEmailVerificationToLoggedOutPrompt(screenType=$screenType)"
        }
    }
}
