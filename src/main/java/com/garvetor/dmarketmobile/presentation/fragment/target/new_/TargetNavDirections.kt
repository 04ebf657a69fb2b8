/*
 * Builds the navigation actions that lead from the target screen to three destinations: a result
 * screen, a property dialog and a search screen. Callers use the companion factory functions, each
 * of which wraps its arguments in a private NavDirections implementation. Each implementation
 * pairs a fixed action id from ResourceIds with an arguments getter that builds a fresh Bundle on
 * every read. Equality and hashing go by the carried values, so two actions built from equal
 * arguments compare equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target.new_

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.TargetConstructorControl
import com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultScreenType
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The class declares nothing of its own outside the companion, so callers reach the actions only
 * through the factory functions.
 */
abstract class TargetNavDirections {

	companion object {
		fun targetToTargetResult(type: TargetResultScreenType): NavDirections = TargetResultAction(type)

		/**
		 * Both relative-view values may be null, while the main control and the initial value are
		 * required.
		 */
		fun targetToTargetPropertyDialog(
			targetConstructorControl: TargetConstructorControl,
			relativeViewTargetConstructorControl: TargetConstructorControl?,
			initialSelectedValue: String,
			relativeViewSelectedValue: String?,
			isValueAggregatable: Boolean
		): NavDirections = TargetPropertyDialogAction(
			targetConstructorControl,
			relativeViewTargetConstructorControl,
			initialSelectedValue,
			relativeViewSelectedValue,
			isValueAggregatable
		)

		/**
		 * A null targetId is accepted here and ends up stored as a null string in the Bundle.
		 */
		fun targetToTargetSearch(targetId: String?): NavDirections = TargetSearchAction(targetId)
	}

	private class TargetPropertyDialogAction(
		private val targetConstructorControl: TargetConstructorControl,
		private val relativeViewTargetConstructorControl: TargetConstructorControl?,
		private val initialSelectedValue: String,
		private val relativeViewSelectedValue: String?,
		private val isValueAggregatable: Boolean
	) : NavDirections {
		/**
		 * Each action class binds exactly one action id, so the destination depends only on which
		 * factory built the action.
		 */
		override val actionId: Int = ResourceIds.actionTargetToTargetPropertyDialog

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The check tests the declared class, not the runtime object, so every call takes
				// the same branch. If TargetConstructorControl is neither Parcelable nor
				// Serializable, every read of arguments throws.
				if (Parcelable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
					result.putParcelable("target_constructor_control", targetConstructorControl as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
					result.putSerializable("target_constructor_control", targetConstructorControl as Serializable)
				} else {
					throw UnsupportedOperationException(
						TargetConstructorControl::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
					)
				}
				if (Parcelable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
					// The nullable cast lets a null relative control be stored as a null value
					// instead of failing the cast.
					result.putParcelable("relative_view_target_constructor_control", relativeViewTargetConstructorControl as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
					result.putSerializable("relative_view_target_constructor_control", relativeViewTargetConstructorControl as Serializable?)
				} else {
					throw UnsupportedOperationException(
						TargetConstructorControl::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
					)
				}
				// These literal keys must match the names the receiving destination reads.
				result.putString("initial_selected_value", initialSelectedValue)
				result.putString("relative_view_selected_value", relativeViewSelectedValue)
				result.putBoolean("is_value_aggregatable", isValueAggregatable)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is TargetPropertyDialogAction) return false
			// All five fields take part, so actions that differ only in isValueAggregatable are
			// not equal.
			return targetConstructorControl == other.targetConstructorControl &&
				relativeViewTargetConstructorControl == other.relativeViewTargetConstructorControl &&
				initialSelectedValue == other.initialSelectedValue &&
				relativeViewSelectedValue == other.relativeViewSelectedValue &&
				isValueAggregatable == other.isValueAggregatable
		}

		override fun hashCode(): Int {
			var result = targetConstructorControl.hashCode()
			// Null fields add 0. For example, if the control hashes to 1 and the relative control
			// is null, the result here is 31 * 1 + 0 = 31.
			result = 31 * result + (relativeViewTargetConstructorControl?.hashCode() ?: 0)
			result = 31 * result + initialSelectedValue.hashCode()
			result = 31 * result + (relativeViewSelectedValue?.hashCode() ?: 0)
			result = 31 * result + isValueAggregatable.hashCode()
			return result
		}

		override fun toString(): String =
			"ActionTargetToTargetPropertyDialog(targetConstructorControl=${targetConstructorControl}, relativeViewTargetConstructorControl=${relativeViewTargetConstructorControl}, initialSelectedValue=${initialSelectedValue}, relativeViewSelectedValue=${relativeViewSelectedValue}, isValueAggregatable=${isValueAggregatable})"
	}

	private class TargetResultAction(
		private val type: TargetResultScreenType
	) : NavDirections {
		override val actionId: Int = ResourceIds.actionTargetToTargetResult

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The same declared-type check applies to the result screen type, which is stored
				// under the key "type".
				if (Parcelable::class.java.isAssignableFrom(TargetResultScreenType::class.java)) {
					result.putParcelable("type", type as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(TargetResultScreenType::class.java)) {
					result.putSerializable("type", type as Serializable)
				} else {
					throw UnsupportedOperationException(
						TargetResultScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is TargetResultAction) return false
			return type == other.type
		}

		/**
		 * The hash is taken from type alone, which matches equals comparing only type.
		 */
		override fun hashCode(): Int = type.hashCode()

		override fun toString(): String = "ActionTargetToTargetResult(type=${type})"
	}

	private class TargetSearchAction(
		private val targetId: String?
	) : NavDirections {
		override val actionId: Int = ResourceIds.actionTargetToTargetSearch

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// putString accepts null, so a missing id is passed on rather than omitted.
				result.putString("target_id", targetId)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is TargetSearchAction) return false
			return targetId == other.targetId
		}

		/**
		 * On a nullable String, Kotlin's Any?.hashCode returns 0 for null, so a null targetId does
		 * not throw here.
		 */
		override fun hashCode(): Int = targetId.hashCode()

		/**
		 * The label printed here differs from the class name, so log output shows the action name
		 * instead.
		 */
		override fun toString(): String = "ActionTargetToTargetSearch(targetId=${targetId})"
	}
}
