/*
 * Holds five navigation arguments and rebuilds them from a Bundle. fromBundle checks each key in a
 * fixed order and throws IllegalArgumentException on the first missing key. It also throws that
 * exception on a null value for the first control or for the initial value. The two relative-view
 * values may be null, but their keys must still exist. The check that TargetConstructorControl is
 * Parcelable or Serializable runs at read time and raises UnsupportedOperationException if it
 * fails.
 */
package app.ui.targetproperty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.TargetConstructorControl
import java.io.Serializable

data class TargetPropertyFragmentArgs(
        val targetConstructorControl: TargetConstructorControl,
        val relativeViewTargetConstructorControl: TargetConstructorControl?,
        val initialSelectedValue: String,
        val relativeViewSelectedValue: String?,
        val isValueAggregatable: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TargetPropertyFragmentArgs {
            // Sets the bundle class loader so the stored TargetConstructorControl objects can be
            // unmarshalled with this app's classes.
            bundle.classLoader = TargetPropertyFragmentArgs::class.java.classLoader
            val targetConstructorControl: TargetConstructorControl?
            if (!bundle.containsKey("target_constructor_control")) {
                throw IllegalArgumentException("Required argument \"target_constructor_control\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(TargetConstructorControl::class.java) && !Serializable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
                throw UnsupportedOperationException(TargetConstructorControl::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The indexed get returns Any?, so a stored object of another type fails this cast
                // with ClassCastException rather than with the argument errors.
                targetConstructorControl = bundle["target_constructor_control"] as TargetConstructorControl?
                if (targetConstructorControl == null) {
                    throw IllegalArgumentException("Argument \"target_constructor_control\" is marked as non-null but was passed a null value.")
                } else {
                    var relativeViewTargetConstructorControl: TargetConstructorControl?
                    if (!bundle.containsKey("relative_view_target_constructor_control")) {
                        throw IllegalArgumentException("Required argument \"relative_view_target_constructor_control\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(TargetConstructorControl::class.java) && !Serializable::class.java.isAssignableFrom(TargetConstructorControl::class.java)) {
                        throw UnsupportedOperationException(TargetConstructorControl::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // Unlike the first control, a null here is accepted and kept as null.
                        relativeViewTargetConstructorControl = bundle["relative_view_target_constructor_control"] as TargetConstructorControl?
                        val initialSelectedValue: String?
                        if (!bundle.containsKey("initial_selected_value")) {
                            throw IllegalArgumentException("Required argument \"initial_selected_value\" is missing and does not have an android:defaultValue")
                        } else {
                            // getString returns null both for a stored null and for a value of
                            // another type, so either case is rejected below.
                            initialSelectedValue = bundle.getString("initial_selected_value")
                            if (initialSelectedValue == null) {
                                throw IllegalArgumentException("Argument \"initial_selected_value\" is marked as non-null but was passed a null value.")
                            } else {
                                val relativeViewSelectedValue: String?
                                if (!bundle.containsKey("relative_view_selected_value")) {
                                    throw IllegalArgumentException("Required argument \"relative_view_selected_value\" is missing and does not have an android:defaultValue")
                                } else {
                                    // Null is accepted here, but the key itself is still required.
                                    relativeViewSelectedValue = bundle.getString("relative_view_selected_value")
                                    val isValueAggregatable: Boolean
                                    if (!bundle.containsKey("is_value_aggregatable")) {
                                        throw IllegalArgumentException("Required argument \"is_value_aggregatable\" is missing and does not have an android:defaultValue")
                                    } else {
                                        // getBoolean yields false if the stored value is not a
                                        // Boolean.
                                        isValueAggregatable = bundle.getBoolean("is_value_aggregatable")
                                        // Reached only when all five keys pass their checks; for
                                        // example, a bundle with every key except
                                        // is_value_aggregatable throws at the last check, after
                                        // the earlier values were already read.
                                        return TargetPropertyFragmentArgs(targetConstructorControl, relativeViewTargetConstructorControl, initialSelectedValue, relativeViewSelectedValue, isValueAggregatable)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
