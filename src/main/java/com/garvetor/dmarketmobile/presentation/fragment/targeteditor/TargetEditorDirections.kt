/*
 * Builds the navigation actions that lead from the target editor to its search, property and price
 * screens. Each companion factory wraps its arguments in a private data class implementing
 * NavDirections. That class pairs a fixed action id from ResourceIds with a Bundle that is built
 * anew each time arguments is read. Model objects go into the Bundle as Parcelable or
 * Serializable, depending on which interface their class implements; if it implements neither,
 * reading arguments throws UnsupportedOperationException. Values are stored under fixed string
 * keys, and a Bundle returns each one only under the identical key string.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targeteditor

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.TargetConstructorControl
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import java.io.Serializable
import androidx.navigation.NavDirections
import app.resources3.ResourceIds

/**
 * Only the companion factories create actions; the action classes are private, so callers see them
 * only as NavDirections.
 */
abstract class TargetEditorDirections {

    /**
     * Carries an optional target id; being a data class, two actions with the same id compare
     * equal.
     */
    private data class TargetSearchAction(private val targetId: String?) : NavDirections {
        override val actionId: Int = ResourceIds.actionTargetEditorToTargetSearch
        /**
         * A fresh Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads; a null targetId is stored as null under "target_id" rather than left out.
         */
        override val arguments: Bundle get() = Bundle().also { it.putString("target_id", targetId) }

        // String form uses the navigation action's name
        override fun toString(): String = "ActionTargetEditorToTargetSearch(targetId=$targetId)"
    }

    /**
     * Carries the control being edited, an optional related control, the selected value of each,
     * and whether the value can be aggregated.
     */
    private data class TargetPropertyAction(
        private val targetConstructorControl: TargetConstructorControl,
        private val relativeViewTargetConstructorControl: TargetConstructorControl?,
        private val initialSelectedValue: String,
        private val relativeViewSelectedValue: String?,
        private val isValueAggregatable: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionTargetEditorToTargetProperty
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                val targetConstructorControlValue = targetConstructorControl
                // Parcelable is checked first, so a class implementing both interfaces is stored
                // as Parcelable. The check looks at the declared class, not the runtime object.
                if (Parcelable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
                    bundle.putParcelable("target_constructor_control", targetConstructorControlValue as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
                    bundle.putSerializable("target_constructor_control", targetConstructorControlValue as Serializable)
                } else {
                    // This is thrown from the arguments getter, so the failure shows only when the
                    // arguments are read, not when the action is created.
                    throw UnsupportedOperationException(
                        TargetConstructorControl::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                val relativeViewTargetConstructorControlValue = relativeViewTargetConstructorControl
                // The nullable cast on the next line lets a null related control pass through, and
                // it is stored as null under its key.
                if (Parcelable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
                    bundle.putParcelable("relative_view_target_constructor_control", relativeViewTargetConstructorControlValue as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
                    bundle.putSerializable("relative_view_target_constructor_control", relativeViewTargetConstructorControlValue as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        TargetConstructorControl::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                bundle.putString("initial_selected_value", initialSelectedValue)
                bundle.putString("relative_view_selected_value", relativeViewSelectedValue)
                bundle.putBoolean("is_value_aggregatable", isValueAggregatable)
            }

        override fun toString(): String =
            "ActionTargetEditorToTargetProperty(targetConstructorControl=" + targetConstructorControl +
                ", relativeViewTargetConstructorControl=" + relativeViewTargetConstructorControl +
                ", initialSelectedValue=" + initialSelectedValue +
                ", relativeViewSelectedValue=" + relativeViewSelectedValue +
                ", isValueAggregatable=" + isValueAggregatable + ")"
    }

    /**
     * Carries what the price screen is given: the game id, the item title, an optional currency, a
     * starting amount and the appraisal details.
     */
    private data class TargetPriceAction(
        private val gameId: String,
        private val itemTitle: String,
        private val currencyType: CurrencyType?,
        private val initialPriceAmount: Long,
        private val appraiseTargetDetails: AppraiseTargetDetails
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionTargetEditorToTargetPrice
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                bundle.putString("game_id", gameId)
                bundle.putString("item_title", itemTitle)
                val currencyTypeValue = currencyType
                // Uses the same Parcelable-before-Serializable order as the property action; a
                // null currencyType passes through the nullable cast and is stored as null.
                if (Parcelable::class.java.isAssignableFrom(CurrencyType::class.java)) {
                    bundle.putParcelable("currency_type", currencyTypeValue as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CurrencyType::class.java)) {
                    bundle.putSerializable("currency_type", currencyTypeValue as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        CurrencyType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The amount is stored as a long with no range check, so zero or negative values
                // pass unchanged.
                bundle.putLong("initial_price_amount", initialPriceAmount)
                val appraiseTargetDetailsValue = appraiseTargetDetails
                // appraiseTargetDetails is non-null, so the cast here is non-nullable, unlike the
                // currency cast above.
                if (Parcelable::class.java.isAssignableFrom(AppraiseTargetDetails::class.java)) {
                    bundle.putParcelable("appraise_target_details", appraiseTargetDetailsValue as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppraiseTargetDetails::class.java)) {
                    bundle.putSerializable("appraise_target_details", appraiseTargetDetailsValue as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AppraiseTargetDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        override fun toString(): String =
            "ActionTargetEditorToTargetPrice(gameId=" + gameId + ", itemTitle=" + itemTitle +
                ", currencyType=" + currencyType + ", initialPriceAmount=" + initialPriceAmount +
                ", appraiseTargetDetails=" + appraiseTargetDetails + ")"
    }

    /**
     * Each factory returns the NavDirections interface, so the concrete action types stay private
     * to this class.
     */
    companion object {
        fun toTargetSearch(targetId: String?): NavDirections = TargetSearchAction(
            targetId
        )

        fun toTargetProperty(
            targetConstructorControl: TargetConstructorControl,
            relativeViewTargetConstructorControl: TargetConstructorControl?,
            initialSelectedValue: String,
            relativeViewSelectedValue: String?,
            isValueAggregatable: Boolean
        ): NavDirections = TargetPropertyAction(targetConstructorControl,
            relativeViewTargetConstructorControl, initialSelectedValue, relativeViewSelectedValue, isValueAggregatable)

        fun toTargetPrice(
            gameId: String,
            itemTitle: String,
            currencyType: CurrencyType?,
            initialPriceAmount: Long,
            appraiseTargetDetails: AppraiseTargetDetails
        ): NavDirections = TargetPriceAction(gameId, itemTitle, currencyType, initialPriceAmount, appraiseTargetDetails)
    }
}
