/*
 * Builds the NavDirections used by the login screen. Companion factories return either an
 * argument-free ActionOnlyNavDirections or a private class that pairs an action id with typed
 * arguments. The argument classes build a fresh Bundle each time arguments is read and define
 * value equality, so two directions with equal fields compare equal and hash alike.
 */
package com.garvetor.dmarketmobile.presentation.fragment.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import java.io.Serializable
import app.resources3.ResourceIds

/**
 * The private constructor means nothing can instantiate the class; only the companion factories
 * are used.
 */
abstract class LoginFragmentDirections private constructor() {
  companion object {
    fun toEmailVerification(type: EmailVerificationScreenType, email: String): NavDirections =
        ActionLoginToEmailVerification(type, email)

    fun toRegistrationPrompt(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_login_to_registration_prompt)

    fun toErrorDialog(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_login_to_error_dialog)

    /**
     * signInProvider and email default to null, while resultHash has no default and must always be
     * supplied.
     */
    fun toTwoFAVerification(
      signInProvider: SignInProvider? = null,
      email: String? = null,
      resultHash: String,
    ): NavDirections = ActionLoginToTwoFAVerification(signInProvider, email, resultHash)
  }

  private class ActionLoginToEmailVerification(
    private val type: EmailVerificationScreenType,
    private val email: String
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_login_to_email_verification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from the class at runtime. An enum type would take the Serializable
        // branch, since Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java))
            {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This is reached only when EmailVerificationScreenType is neither Parcelable nor
          // Serializable, and then every read of arguments throws.
          throw UnsupportedOperationException(EmailVerificationScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "type" and "email" are the names under which these values are stored in the
        // Bundle.
        result.putString("email", this.email)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLoginToEmailVerification) return false
      if (this.type != other.type) return false
      if (this.email != other.email) return false
      return true
    }

    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (email.hashCode())
      return result
    }

    override fun toString(): String =
        "ActionLoginToEmailVerification(type=${type}, email=${email})"
  }

  private class ActionLoginToTwoFAVerification(
    private val signInProvider: SignInProvider? = null,
    private val email: String? = null,
    private val resultHash: String
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_login_to_two_fa_verification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SignInProvider::class.java)) {
          // The cast is to a nullable type, so a null provider is stored as a null value under the
          // key rather than failing.
          result.putParcelable("signInProvider", this.signInProvider as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SignInProvider::class.java)) {
          result.putSerializable("signInProvider", this.signInProvider as Serializable?)
        } else {
          throw UnsupportedOperationException(SignInProvider::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("email", this.email)
        // The Bundle key is "result_hash", not the property name resultHash.
        result.putString("result_hash", this.resultHash)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLoginToTwoFAVerification) return false
      if (this.signInProvider != other.signInProvider) return false
      if (this.email != other.email) return false
      if (this.resultHash != other.resultHash) return false
      return true
    }

    override fun hashCode(): Int {
      // Null fields count as 0. For example, with signInProvider and email both null, result stays
      // 0 after two steps, and the final value equals resultHash.hashCode().
      var result = signInProvider?.hashCode() ?: 0
      result = 31 * result + (email?.hashCode() ?: 0)
      result = 31 * result + (resultHash.hashCode())
      return result
    }

    override fun toString(): String =
        "ActionLoginToTwoFAVerification(signInProvider=${signInProvider}, email=${email}, resultHash=${resultHash})"
  }
}
