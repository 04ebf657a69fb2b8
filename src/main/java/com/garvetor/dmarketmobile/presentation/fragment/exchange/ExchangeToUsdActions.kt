/*
 * Builds the navigation action from the exchange screen to the USD action screen, packing the
 * screen type into the arguments bundle under screen_type.
 */
package com.garvetor.dmarketmobile.presentation.fragment.exchange

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import java.io.Serializable

sealed class ExchangeToUsdActions {
    private data class ActionExchangeToUsdAction(val screenType: UsdActionScreenType) : NavDirections {
        override val actionId: Int = R.id.actionExchangeToUsdAction

        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // The check is on the declared type, not on the value: Parcelable wins,
                    // Serializable is the fallback, and a type that is neither throws when the
                    // arguments are read.
                    Parcelable::class.java.isAssignableFrom(UsdActionScreenType::class.java) -> putParcelable("screen_type", screenType as Parcelable)
                    Serializable::class.java.isAssignableFrom(UsdActionScreenType::class.java) -> putSerializable("screen_type", screenType as Serializable)
                    else -> throw UnsupportedOperationException(UsdActionScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {
        fun createAction(screenType: UsdActionScreenType): NavDirections = ActionExchangeToUsdAction(screenType)
    }
}
