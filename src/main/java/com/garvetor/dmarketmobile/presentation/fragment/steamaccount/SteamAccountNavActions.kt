/*
 * Builds the navigation directions from the Steam account screen to the external login and
 * RalvaVia screens, each carrying one argument. The companion hides the concrete direction classes
 * behind NavDirections. Each class packs its argument into a new Bundle whenever arguments is
 * read.
 */
package com.garvetor.dmarketmobile.presentation.fragment.steamaccount

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import java.io.Serializable
import androidx.navigation.NavDirections

sealed class SteamAccountNavActions {

    companion object {

        fun toExternalLogin(type: ExternalLoginScreenType): NavDirections {
            return SteamAccountToExternalLoginAction(type)
        }

        fun toRalvaVia(screenType: RalvaViaScreenParams): NavDirections {
            return SteamAccountToRalvaViaAction(screenType)
        }
    }

    /**
     * Equality and hashCode come from type, so two directions built from equal screen types are
     * interchangeable.
     */
    private data class SteamAccountToExternalLoginAction(private val type: ExternalLoginScreenType) : NavDirections {
        override val actionId: Int get() = R.id.action_steamAccountFragment_to_externalLoginFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // Stored under "type". The declared class ExternalLoginScreenType decides
                    // between Parcelable and Serializable, and the target screen must read the key
                    // with the matching getter.
                    Parcelable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java) -> result.putParcelable("type", type as Parcelable)
                    Serializable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java) -> result.putSerializable("type", type as Serializable)
                    else -> throw UnsupportedOperationException(ExternalLoginScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionSteamAccountToExternalLogin(type=$type)"
    }

    private data class SteamAccountToRalvaViaAction(private val screenType: RalvaViaScreenParams) : NavDirections {
        override val actionId: Int get() = R.id.action_steamAccountFragment_to_ralvaViaFragment
        /**
         * Recomputed on each read rather than cached. A declared type that is neither Parcelable
         * nor Serializable makes every read throw UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // Uses the key "screen_type", the same as the sell screen's RalvaVia
                    // direction, so both routes deliver the argument the same way.
                    Parcelable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java) -> result.putParcelable("screen_type", screenType as Parcelable)
                    Serializable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java) -> result.putSerializable("screen_type", screenType as Serializable)
                    else -> throw UnsupportedOperationException(RalvaViaScreenParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionSteamAccountToRalvaVia(screenType=$screenType)"
    }
}
