/*
 * Builds the NavDirections that move from the target result screen to the USD action screen,
 * carrying one UsdActionScreenType. Callers get instances only through createAction, because the
 * directions class is private.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import java.io.Serializable
import app.resources3.ResourceIds

sealed class UsdActionNavigation {
    private class UsdActionDirections(private val screenType: UsdActionScreenType) : NavDirections {
        override val actionId = ResourceIds.actionTargetResultToUsdAction

        /**
         * Builds a new Bundle on every access.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared type, so it gives the same answer for every
                // instance. Parcelable types go in under "screen_type"; any other type must be
                // Serializable, or reading the arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
                    result.putParcelable("screen_type", this.screenType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(
                            UsdActionScreenType::class.java
                        )
                    )
                        throw UnsupportedOperationException(
                            UsdActionScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    result.putSerializable("screen_type", this.screenType as Serializable)
                }

                return result
            }

        /**
         * Equality and hashCode both depend only on screenType, so two directions with equal
         * screen types are interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UsdActionDirections) return false

            if (screenType != other.screenType) return false

            return true
        }

        override fun hashCode(): Int {
            return screenType.hashCode()
        }

        override fun toString(): String {
            return "ActionTargetResultToUsdAction(screenType=$screenType)"
        }
    }

    companion object UsdActionDirectionsFactory {
        fun createAction(screenType: UsdActionScreenType): NavDirections {
            return UsdActionDirections(screenType)
        }
    }
}
