/*
 * Builds the navigation directions that leave the two-factor verification screen, one for home and
 * one for email verification. Each direction is a private NavDirections data class with a fixed
 * action id, and the companion's factory functions are the only way to create one. Reading
 * arguments packs the fields into a new Bundle each time, so a caller can hand the returned object
 * straight to a NavController.
 */
package com.garvetor.dmarketmobile.presentation.fragment.twofaverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import java.io.Serializable

/**
 * The constructor is private and nothing creates an instance, so the class serves only as a holder
 * for the companion factories.
 */
class TwoFAVerificationDirections private constructor() {
    /**
     * All five home arguments are optional and default to null, and as a data class two directions
     * with equal arguments compare equal.
     */
    private data class ActionTwoFAVerificationToHome(
        val navigationDestination: String? = null,
        val gameId: String? = null,
        val title: String? = null,
        val listOptions: ListOptions? = null,
        val historyOptions: HistoryOptions? = null,
    ): NavDirections {
        override val actionId: Int = ResourceIds.actionTwoFAVerificationToHome

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Null strings are still stored, so the destination finds each key present with a
                // null value rather than missing.
                result.putString("navigation_destination", this.navigationDestination)
                result.putString("game_id", this.gameId)
                result.putString("title", this.title)
                // The check runs against the declared class, not the value, and Parcelable wins
                // when a type implements both interfaces; if ListOptions implements neither, no
                // list_options entry is written at all.
                if (Parcelable::class.java.isAssignableFrom(ListOptions::class.java)) {
                    result.putParcelable("list_options", this.listOptions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ListOptions::class.java)) {
                    result.putSerializable("list_options", this.listOptions as Serializable?)
                }
                // Same rule as list_options: Parcelable first, then Serializable, otherwise the
                // key is left out.
                if (Parcelable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
                    result.putParcelable("history_options", this.historyOptions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
                    result.putSerializable("history_options", this.historyOptions as Serializable?)
                }
                return result
            }
    }

    /**
     * Both email-verification arguments are non-null and have no defaults, so callers must always
     * supply them.
     */
    private data class ActionTwoFAVerificationToEmailVerification(
        val type: EmailVerificationScreenType,
        val email: String,
    ): NavDirections {
        override val actionId: Int = ResourceIds.actionTwoFAVerificationToEmailVerification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the home direction, a type that is neither Parcelable nor Serializable
                // throws when arguments is read; an enum that does not implement Parcelable takes
                // the Serializable branch, because every enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException("${EmailVerificationScreenType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("email", this.email)
                return result
            }
    }

    companion object Companion {
        public fun homeAction(
            navigationDestination: String? = null,
            gameId: String? = null,
            title: String? = null,
            listOptions: ListOptions? = null,
            historyOptions: HistoryOptions? = null,
        ): NavDirections {
            // For example, homeAction(navigationDestination = "x") yields a Bundle holding
            // navigation_destination = "x", with game_id and title stored as null.
            return ActionTwoFAVerificationToHome(navigationDestination, gameId, title, listOptions,
                    historyOptions)
        }

        public fun emailVerificationAction(type: EmailVerificationScreenType, email: String):
                NavDirections {
            return ActionTwoFAVerificationToEmailVerification(type, email)
        }
    }
}
