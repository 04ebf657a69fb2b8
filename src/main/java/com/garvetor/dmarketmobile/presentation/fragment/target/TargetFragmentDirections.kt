/*
 * Builds the navigation requests that lead away from the target screen. The companion's factory
 * functions wrap their arguments in private NavDirections classes, so callers only ever see the
 * NavDirections interface. Each class pairs a fixed action id with a getter that packs its fields
 * into a new Bundle under fixed string keys every time arguments is read. The outer class has a
 * private constructor and serves only as a namespace.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultScreenType
import java.io.Serializable
import androidx.navigation.NavDirections

abstract class TargetFragmentDirections private constructor() {
  /**
   * Carries the result screen type. As a data class, two instances with the same type compare
   * equal.
   */
  private data class ActionTargetToTargetResult(
    public val type: TargetResultScreenType,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_target_to_target_result

    /**
     * The receiving screen must read the same "type" key. A new Bundle is built on each read.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The branch depends only on the declared class, so every call takes the same one. A
        // Kotlin enum extends java.lang.Enum, which is Serializable, so it would go through
        // putSerializable. A type that is neither Parcelable nor Serializable fails only when
        // arguments is read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(TargetResultScreenType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(TargetResultScreenType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        else {
          throw UnsupportedOperationException(TargetResultScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries two arguments that are both put into the same Bundle, under "target_state" and
   * "appraise_target_details".
   */
  private data class ActionTargetToTargetEditor(
    public val targetState: Parcelable,
    public val appraiseTargetDetails: AppraiseTargetDetails,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_target_to_target_editor

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The declared type is Parcelable itself, so this check is always true and target_state
        // always goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putParcelable("target_state", this.targetState as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putSerializable("target_state", this.targetState as Serializable)
        }
        else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AppraiseTargetDetails::class.java)) {
          result.putParcelable("appraise_target_details", this.appraiseTargetDetails as
              Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(AppraiseTargetDetails::class.java)) {
          result.putSerializable("appraise_target_details", this.appraiseTargetDetails as
              Serializable)
        }
        else {
          throw UnsupportedOperationException(AppraiseTargetDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * These functions are the only way to build the private action classes from outside.
   */
  public companion object {
    public fun actionTargetToTargetResult(type: TargetResultScreenType): NavDirections =
        ActionTargetToTargetResult(type)

    public fun actionTargetToTargetEditor(targetState: Parcelable,
        appraiseTargetDetails: AppraiseTargetDetails): NavDirections =
        ActionTargetToTargetEditor(targetState, appraiseTargetDetails)
  }
}
