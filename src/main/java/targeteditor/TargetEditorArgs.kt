/*
 * Holds the two navigation arguments of the target editor, a Parcelable target state and appraisal
 * details, and rebuilds them from a Bundle. fromBundle reads the keys "target_state" and
 * "appraise_target_details", each of which must be present and non-null, and throws otherwise.
 * equals, hashCode and toString all go by these two values.
 */
package targeteditor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import java.io.Serializable

class TargetEditorArgs(
    val targetState: Parcelable,
    val appraiseTargetDetails: AppraiseTargetDetails
) : NavArgs {

    /**
     * Two instances are equal only when they share exactly the same runtime class and both fields
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TargetEditorArgs

        if (targetState != other.targetState) return false
        if (appraiseTargetDetails != other.appraiseTargetDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds both fields as 31 * hash(targetState) + hash(appraiseTargetDetails), matching the
        // fields that equals compares.
        var result = targetState.hashCode()
        result = 31 * result + appraiseTargetDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "TargetEditorFragmentArgs(targetState=$targetState, appraiseTargetDetails=$appraiseTargetDetails)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TargetEditorArgs {
            // Uses this class's loader so that stored Parcelable values can be unmarshalled when
            // they are read.
            bundle.classLoader = TargetEditorArgs::class.java.classLoader
            val __targetState : Parcelable?
            if (bundle.containsKey("target_state")) {
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) || Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    // A value under the key whose type is not Parcelable fails the cast with
                    // ClassCastException; a null value is rejected on the next line.
                    __targetState = bundle.get("target_state") as Parcelable?
                    if (__targetState == null) {
                        throw IllegalArgumentException("Argument \"target_state\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Keys are checked in order, so a bundle missing both keys reports target_state
                // first.
                throw IllegalArgumentException("Required argument \"target_state\" is missing and does not have an android:defaultValue")
            }
            val __appraiseTargetDetails : AppraiseTargetDetails?
            if (bundle.containsKey("appraise_target_details")) {
                // AppraiseTargetDetails must implement Parcelable or Serializable; otherwise
                // UnsupportedOperationException is thrown even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(AppraiseTargetDetails::class.java) || Serializable::class.java.isAssignableFrom(AppraiseTargetDetails::class.java)) {
                    __appraiseTargetDetails = bundle.get("appraise_target_details") as AppraiseTargetDetails?
                    if (__appraiseTargetDetails == null) {
                        throw IllegalArgumentException("Argument \"appraise_target_details\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AppraiseTargetDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appraise_target_details\" is missing and does not have an android:defaultValue")
            }
            return TargetEditorArgs(__targetState, __appraiseTargetDetails)
        }


    }
}
