/*
 * Builds the navigation action from the account screen to DravoVan, with the screen type as its
 * only argument. The outer class cannot be instantiated, so callers go through the companion's
 * toDravoVan factory, which hides the private ActionToDravoVan. The action packs its argument into
 * a new Bundle each time arguments is read. It compares and hashes by screenType alone, so two
 * actions with the same type are equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.metamaskaccount

import androidx.navigation.NavDirections

import app.resources3.ResourceIds

import android.os.Bundle
import android.os.Parcelable

import com.garvetor.dmarketmobile.presentation.fragment.dravovan.DravoVanScreenType

import java.io.Serializable

internal abstract class MetamaskAccountFragmentDirections private constructor() {

    private class ActionToDravoVan(
        val screenType: DravoVanScreenType
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_metamaskAccount_to_dravoVan

        @Suppress("CheckResult")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type that implements both is
                // stored with putParcelable. Either way the key is screen_type.
                if (Parcelable::class.java.isAssignableFrom(DravoVanScreenType::class.java)) {
                    result.putParcelable("screen_type", this.screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DravoVanScreenType::class.java)) {
                    result.putSerializable("screen_type", this.screenType as Serializable)
                } else {
                    // Reached only when DravoVanScreenType implements neither interface, and then
                    // every read of arguments throws.
                    throw UnsupportedOperationException(
                        DravoVanScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDravoVan) return false

            if (screenType != other.screenType) return false

            return true
        }

        override fun hashCode(): Int {
            return screenType.hashCode()
        }

        override fun toString(): String {
            return "ActionMetamaskAccountToDravoVan(screenType=$screenType)"
        }
    }

    companion object {
        fun toDravoVan(screenType: DravoVanScreenType): NavDirections =
            ActionToDravoVan(screenType)
    }
}
