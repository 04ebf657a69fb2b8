/*
 * Builds the navigation action from the password screen to email verification and packs the screen
 * type and email into a Bundle. The companion factory is the only way to create an instance, and
 * it returns it as NavDirections. Value equality makes two actions with the same type and email
 * compare equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import app.resources3.ResourceIds
import java.io.Serializable

abstract class PasswordFragmentDirections private constructor() {
  companion object {
    public fun actionPasswordToEmailVerification(type: EmailVerificationScreenType,
        email: String): NavDirections = ActionToEmailVerification(type, email)
  }

  private class ActionToEmailVerification(
    private val type: EmailVerificationScreenType,
    private val email: String,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.actionPasswordToEmailVerification

    /**
     * Builds a fresh Bundle on each read. The type is stored under "type" as Parcelable if its
     * class implements Parcelable, otherwise as Serializable, which covers any enum since every
     * Java enum is Serializable. Any other type throws.
     */
    public override val arguments: Bundle
      @Suppress("UNCHECKED_CAST", "DEPRECATION", "FunctionName")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(EmailVerificationScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("email", this.email)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToEmailVerification) return false

      if (type != other.type) return false
      if (email != other.email) return false

      return true
    }

    /**
     * Combines type and then email with the usual 31 multiplier, matching equals, which compares
     * the same two fields.
     */
    public override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + email.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionPasswordToEmailVerification(type=${type}, email=${email})"
    }
  }
}
