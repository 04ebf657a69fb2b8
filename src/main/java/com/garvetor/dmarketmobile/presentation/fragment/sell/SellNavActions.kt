/*
 * Builds the navigation directions that leave the sell screen: one fixed action to the bottom
 * navigation screen and two actions that each carry one screen argument. Callers get only
 * NavDirections from the companion, never the private classes. Each direction builds a fresh
 * Bundle from its argument every time arguments is read, and the argument's declared type decides
 * whether it is stored as Parcelable or Serializable.
 */
package com.garvetor.dmarketmobile.presentation.fragment.sell

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.market.P2POnboardingMarketScreenType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

sealed class SellNavActions {

    companion object {

        /**
         * This is a getter, so each read creates a new direction object with no arguments.
         */
        val defaultAction: NavDirections
            get() = ActionOnlyNavDirections(R.id.action_sellFragment_to_sellBottomNavigationFragment)

        fun toP2pMarketOnboarding(type: P2POnboardingMarketScreenType): NavDirections {
            return SellToP2pMarketOnboardingAction(type)
        }

        fun toRalvaVia(screenType: RalvaViaScreenParams): NavDirections {
            return SellToRalvaViaAction(screenType)
        }
    }

    /**
     * As a data class, two directions with equal params compare equal. The param is kept as given
     * and is written into a Bundle only when arguments is read.
     */
    private data class SellToRalvaViaAction(private val screenType: RalvaViaScreenParams) : NavDirections {
        override val actionId: Int get() = R.id.action_sellFragment_to_ralvaViaFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // Parcelable is checked first, so a type that is both Parcelable and
                    // Serializable is stored as Parcelable. The target screen must read the key
                    // "screen_type".
                    Parcelable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java) -> result.putParcelable("screen_type", screenType as Parcelable)
                    Serializable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java) -> result.putSerializable("screen_type", screenType as Serializable)
                    else -> throw UnsupportedOperationException(RalvaViaScreenParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionSellToRalvaVia(screenType=$screenType)"
    }

    private data class SellToP2pMarketOnboardingAction(private val type: P2POnboardingMarketScreenType) : NavDirections {
        override val actionId: Int get() = R.id.action_sellFragment_to_P2POnboardingMarketFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // The same rule applies here under the key "type". The declared class, not the
                    // runtime object, picks the branch, and a type that is neither Parcelable nor
                    // Serializable makes every read of arguments throw.
                    Parcelable::class.java.isAssignableFrom(P2POnboardingMarketScreenType::class.java) -> result.putParcelable("type", type as Parcelable)
                    Serializable::class.java.isAssignableFrom(P2POnboardingMarketScreenType::class.java) -> result.putSerializable("type", type as Serializable)
                    else -> throw UnsupportedOperationException(P2POnboardingMarketScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionSellToP2pMarketOnboarding(type=$type)"
    }
}
